/*
 * Dagger module that puts MainActivity's subcomponent factory into the AndroidInjector factory
 * map, keyed by the activity class. Injecting a MainActivity then builds that subcomponent, which
 * brings MainModule's bindings on top of the parent component's.
 */
package io.telmerix.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.telmerix.ui.main.MainActivity;
import io.telmerix.ui.main.MainModule;

@dagger.Module(
    subcomponents = {
        ActivityBindingModule_MainActivity.MainActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_MainActivity {
  // The private constructor keeps this abstract module from ever being instantiated.
  private ActivityBindingModule_MainActivity() {
  }

  // Any second map entry under the MainActivity key would make the Dagger graph fail to build.
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
