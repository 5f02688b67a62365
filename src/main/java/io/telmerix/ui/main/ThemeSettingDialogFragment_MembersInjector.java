/*
 * Injects a ThemeSettingDialogFragment's fields. It has the same two-Provider shape as the
 * fragment injectors, but the base-class injector is set through
 * DaggerAppCompatDialogFragment_MembersInjector, because this class's injectMembers hands the
 * instance to that helper. viewModelFactory is then assigned through the static helper.
 */
package io.telmerix.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ThemeSettingDialogFragment_MembersInjector implements MembersInjector<ThemeSettingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ThemeSettingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemeSettingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ThemeSettingDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeSettingDialogFragment instance) {
    // The dialog base's helper is used instead of DaggerFragment's; it must match the actual
    // superclass or this call would not compile. The base field is set before the subclass field.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ThemeSettingDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A package-visible field write with no null check; repeated injection overwrites it.
    instance.viewModelFactory = viewModelFactory;
  }
}
