/*
 * Fills a ComposeActivity's injected fields once the activity exists. The Dagger graph passes
 * three Providers to create, and injectMembers takes one value from each and writes it into the
 * activity. The Android injector is set through DaggerAppCompatActivity's own members injector,
 * then the view-model factory and analytics through the static helpers below, which other Dagger
 * code can also call with values it already holds.
 */
package io.telmerix.ui.compose;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import io.telmerix.data.analytics.Analytics;

import javax.inject.Provider;

public final class ComposeActivity_MembersInjector implements MembersInjector<ComposeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ComposeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ComposeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ComposeActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ComposeActivity instance) {
    // The base-class field is set first, then this class's own fields. Each get() is a separate
    // Provider call, so whether instances are shared depends on how each binding is scoped.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModelFactory(ComposeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so viewModelFactory cannot be private in ComposeActivity. No
    // null check is made, and a second injection overwrites the field.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ComposeActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
