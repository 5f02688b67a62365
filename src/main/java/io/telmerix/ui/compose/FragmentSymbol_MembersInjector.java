/*
 * Injects a FragmentSymbol's fields. create stores two Providers, and injectMembers resolves each
 * once per call. It first sets the DaggerFragment base's Android injector through
 * DaggerFragment_MembersInjector, then sets the fragment's analytics field.
 */
package io.telmerix.ui.compose;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import io.telmerix.data.analytics.Analytics;

import javax.inject.Provider;

public final class FragmentSymbol_MembersInjector implements MembersInjector<FragmentSymbol> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FragmentSymbol_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FragmentSymbol> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Analytics> analyticsProvider) {
    return new FragmentSymbol_MembersInjector(androidInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FragmentSymbol instance) {
    // The base-class field is set before the subclass field, following the class hierarchy.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(FragmentSymbol instance, Analytics analytics) {
    // This is a plain field assignment, so analytics must be visible within the package. The field
    // is overwritten if injectMembers runs again.
    instance.analytics = analytics;
  }
}
