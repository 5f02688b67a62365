/*
 * Registers FragmentSymbol with dagger-android. The module declares a fragment-scoped subcomponent
 * and binds its Factory into a map keyed by FragmentSymbol.class, so a DispatchingAndroidInjector
 * can find that factory by the fragment's class and build a subcomponent to inject it.
 */
package io.telmerix.ui.compose;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.shared.di.FragmentScoped;

@dagger.Module(
    subcomponents = {
        ComposeModule_ContributeFragmentSymbol$app_release.FragmentSymbolSubcomponent.class
    }
)
public abstract class ComposeModule_ContributeFragmentSymbol$app_release {
  private ComposeModule_ContributeFragmentSymbol$app_release() {
  }

  // @IntoMap with @ClassKey adds one map entry, so a second binding under the same key is a
  // duplicate-key error when the graph is built.
  @Binds
  @IntoMap
  @ClassKey(FragmentSymbol.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FragmentSymbolSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FragmentSymbolSubcomponent extends AndroidInjector<FragmentSymbol> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentSymbol> {
    }
  }
}
