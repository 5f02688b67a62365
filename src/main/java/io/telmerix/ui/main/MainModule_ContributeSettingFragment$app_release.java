/*
 * Registers SettingFragment with dagger-android. A fragment-scoped subcomponent is declared, and
 * its Factory is placed into the class-keyed injector map under SettingFragment.class, for use by
 * a DispatchingAndroidInjector.
 */
package io.telmerix.ui.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.shared.di.FragmentScoped;

@dagger.Module(
    subcomponents = {
        MainModule_ContributeSettingFragment$app_release.SettingFragmentSubcomponent.class
    }
)
public abstract class MainModule_ContributeSettingFragment$app_release {
  private MainModule_ContributeSettingFragment$app_release() {
  }

  // Adds one entry to the map, so a second binding with the SettingFragment.class key would clash.
  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingFragment> {
    }
  }
}
