/*
 * Dagger factory for ObserveThemeModeUseCase. create() wraps a PreferenceStorage provider, and
 * get() pulls one storage from it and hands it to newInstance, which the component can also call
 * directly with a storage it already holds.
 */
package io.telmerix.data.domain;

import dagger.internal.Factory;

import io.telmerix.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class ObserveThemeModeUseCase_Factory implements Factory<ObserveThemeModeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public ObserveThemeModeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ObserveThemeModeUseCase get() {
    // No caching here: every get() builds a separate use case with the storage the provider
    // returns then.
    return newInstance(preferenceStorageProvider.get());
  }

  public static ObserveThemeModeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new ObserveThemeModeUseCase_Factory(preferenceStorageProvider);
  }

  public static ObserveThemeModeUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new ObserveThemeModeUseCase(preferenceStorage);
  }
}
