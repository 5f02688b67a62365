/*
 * Builds ComposeViewModel instances for Dagger. The graph supplies Providers for PreferenceStorage
 * and ThemedActivityDelegate through create. Each get() resolves both Providers and passes the
 * values to newInstance, which calls the constructor.
 */
package io.telmerix.ui.compose;

import dagger.internal.Factory;

import io.telmerix.data.prefs.PreferenceStorage;
import io.telmerix.ui.theme.ThemedActivityDelegate;

import javax.inject.Provider;

public final class ComposeViewModel_Factory implements Factory<ComposeViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ThemedActivityDelegate> themedActivityDelegateProvider;

  public ComposeViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
  }

  @Override
  public ComposeViewModel get() {
    // This returns a new ComposeViewModel on every call. Nothing is cached here, so any reuse must
    // come from the caller.
    return newInstance(preferenceStorageProvider.get(), themedActivityDelegateProvider.get());
  }

  public static ComposeViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    return new ComposeViewModel_Factory(preferenceStorageProvider, themedActivityDelegateProvider);
  }

  /**
   * Static, so the constructor can be reached with values that are already resolved and no
   * Providers.
   */
  public static ComposeViewModel newInstance(PreferenceStorage preferenceStorage,
      ThemedActivityDelegate themedActivityDelegate) {
    return new ComposeViewModel(preferenceStorage, themedActivityDelegate);
  }
}
