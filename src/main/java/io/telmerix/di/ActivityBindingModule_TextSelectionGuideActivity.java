/*
 * Dagger module that maps GuideActivity to its subcomponent factory in the AndroidInjector map, so
 * each injected GuideActivity gets a subcomponent built from the parent component.
 */
package io.telmerix.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.telmerix.ui.guide.GuideActivity;

@dagger.Module(
    subcomponents = {
        ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_TextSelectionGuideActivity {
  private ActivityBindingModule_TextSelectionGuideActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(GuideActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GuideActivitySubcomponent.Factory builder);

  // No modules are listed, so the activity can use only bindings inherited from the parent
  // component.
  @Subcomponent
  public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuideActivity> {
    }
  }
}
