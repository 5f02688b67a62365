/*
 * Dagger module registering ProcessTextActivity's subcomponent factory under the activity class in
 * the AndroidInjector factory map. When the activity is injected, a subcomponent with
 * ProcessTextModule's bindings is created from the parent component and fills the activity's
 * fields.
 */
package io.telmerix.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.telmerix.ui.processText.ProcessTextActivity;
import io.telmerix.ui.processText.ProcessTextModule;

@dagger.Module(
    subcomponents = {
        ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_ProcessTextActivity {
  private ActivityBindingModule_ProcessTextActivity() {
  }

  // Binds the factory interface as the map value; the key comes from the class literal, not from
  // the method name.
  @Binds
  @IntoMap
  @ClassKey(ProcessTextActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProcessTextActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ProcessTextModule.class)
  public interface ProcessTextActivitySubcomponent extends AndroidInjector<ProcessTextActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProcessTextActivity> {
    }
  }
}
