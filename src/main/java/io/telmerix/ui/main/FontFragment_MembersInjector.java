/*
 * Injects a FontFragment's fields. create stores two Providers. injectMembers resolves them per
 * call, sets the DaggerFragment base's Android injector through its members injector, and then
 * assigns the view-model factory.
 */
package io.telmerix.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FontFragment_MembersInjector implements MembersInjector<FontFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FontFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FontFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FontFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FontFragment instance) {
    // The base-class field is set first. Each get() is a fresh Provider call, so repeated
    // injection may yield different instances unless the binding is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FontFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A package-visible field write; an earlier value is replaced without a check.
    instance.viewModelFactory = viewModelFactory;
  }
}
