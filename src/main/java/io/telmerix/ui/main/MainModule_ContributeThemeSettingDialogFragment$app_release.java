/*
 * Dagger module that maps ThemeSettingDialogFragment to its subcomponent factory in the
 * AndroidInjector map. Injecting the dialog builds that subcomponent from the activity's
 * component, so it can reach MainActivity's bindings and the app-wide ones.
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
        MainModule_ContributeThemeSettingDialogFragment$app_release.ThemeSettingDialogFragmentSubcomponent.class
    }
)
public abstract class MainModule_ContributeThemeSettingDialogFragment$app_release {
  private MainModule_ContributeThemeSettingDialogFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ThemeSettingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeSettingDialogFragmentSubcomponent.Factory builder);

  // Every injected dialog gets a new subcomponent, so @FragmentScoped bindings are shared within
  // one dialog only.
  @Subcomponent
  @FragmentScoped
  public interface ThemeSettingDialogFragmentSubcomponent extends AndroidInjector<ThemeSettingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeSettingDialogFragment> {
    }
  }
}
