/*
 * Dagger module that maps ComposeActivity to its subcomponent factory in the AndroidInjector map.
 * Injecting a ComposeActivity looks up that entry by class and builds a subcomponent with
 * ComposeModule's bindings added to the parent component's.
 */
package io.telmerix.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.telmerix.ui.compose.ComposeActivity;
import io.telmerix.ui.compose.ComposeModule;

@dagger.Module(
    subcomponents = {
        ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_TextSelectionComposeActivity {
  private ActivityBindingModule_TextSelectionComposeActivity() {
  }

  // The class key must match the activity's runtime class exactly, or no injector is found for it.
  @Binds
  @IntoMap
  @ClassKey(ComposeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ComposeActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ComposeModule.class)
  public interface ComposeActivitySubcomponent extends AndroidInjector<ComposeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposeActivity> {
    }
  }
}
