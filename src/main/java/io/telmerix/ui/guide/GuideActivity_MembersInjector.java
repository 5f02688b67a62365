/*
 * Injects a GuideActivity's two fields. create stores a Provider for the dispatching Android
 * injector and one for ViewModelProvider.Factory. Each injectMembers call resolves both, sets the
 * DaggerAppCompatActivity base's injector through that class's members injector, and then sets
 * viewModelFactory.
 */
package io.telmerix.ui.guide;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GuideActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GuideActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // Each Provider is asked once per injection. Calling injectMembers again fetches values anew
    // and replaces the earlier ones.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GuideActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so GuideActivity.viewModelFactory must be reachable from this
    // package. A null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
