/*
 * Injects a SettingFragment's fields. create keeps Providers for the dispatching Android injector
 * and the ViewModelProvider.Factory. injectMembers resolves both on each call, sets the
 * DaggerFragment base's injector through DaggerFragment_MembersInjector, and then assigns
 * viewModelFactory through the static helper.
 */
package io.telmerix.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The base-class injector is set before the fragment's own field. Both Providers are queried
    // anew each call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so viewModelFactory must be accessible from this package. A
    // null or repeated value simply replaces the field.
    instance.viewModelFactory = viewModelFactory;
  }
}
