/*
 * Registers DecorationFragment with dagger-android. A fragment-scoped subcomponent is declared
 * here, and its Factory is bound into the class-keyed injector map under DecorationFragment.class,
 * where a DispatchingAndroidInjector finds it to inject that fragment.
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
        MainModule_ContributeDecorationFragment$app_release.DecorationFragmentSubcomponent.class
    }
)
public abstract class MainModule_ContributeDecorationFragment$app_release {
  private MainModule_ContributeDecorationFragment$app_release() {
  }

  // There is one map entry per key, so binding DecorationFragment.class again elsewhere in the
  // same graph fails as a duplicate key.
  @Binds
  @IntoMap
  @ClassKey(DecorationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DecorationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DecorationFragmentSubcomponent extends AndroidInjector<DecorationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DecorationFragment> {
    }
  }
}
