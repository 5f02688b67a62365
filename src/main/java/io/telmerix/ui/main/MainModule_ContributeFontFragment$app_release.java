/*
 * Registers FontFragment with dagger-android. The module declares a fragment-scoped subcomponent
 * and binds its Factory into the injector map under FontFragment.class, so dispatching injection
 * can resolve it by class.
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
        MainModule_ContributeFontFragment$app_release.FontFragmentSubcomponent.class
    }
)
public abstract class MainModule_ContributeFontFragment$app_release {
  private MainModule_ContributeFontFragment$app_release() {
  }

  // Abstract @Binds adds the map entry without a method body. The key must be unique in the graph.
  @Binds
  @IntoMap
  @ClassKey(FontFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FontFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FontFragmentSubcomponent extends AndroidInjector<FontFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FontFragment> {
    }
  }
}
