/*
 * Builds MainViewModel instances for Dagger from four Providers: Context, PreferenceStorage,
 * Analytics and ThemedActivityDelegate. create stores them. Each get() resolves all four in
 * constructor order and passes them to newInstance, which calls the MainViewModel constructor.
 */
package io.telmerix.ui.main;

import android.content.Context;

import dagger.internal.Factory;

import io.telmerix.data.analytics.Analytics;
import io.telmerix.data.prefs.PreferenceStorage;
import io.telmerix.ui.theme.ThemedActivityDelegate;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The Context comes from whatever binding the graph supplies for Context; this class does not
   * choose which one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ThemedActivityDelegate> themedActivityDelegateProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments are resolved left to right in constructor order. A new MainViewModel is built
    // on every call, with no caching here.
    return newInstance(contextProvider.get(), preferenceStorageProvider.get(), analyticsProvider.get(), themedActivityDelegateProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    return new MainViewModel_Factory(contextProvider, preferenceStorageProvider, analyticsProvider, themedActivityDelegateProvider);
  }

  /**
   * The parameter order must match the MainViewModel constructor exactly. Static, so callers with
   * already-resolved values can skip the Providers.
   */
  public static MainViewModel newInstance(Context context, PreferenceStorage preferenceStorage,
      Analytics analytics, ThemedActivityDelegate themedActivityDelegate) {
    return new MainViewModel(context, preferenceStorage, analytics, themedActivityDelegate);
  }
}
