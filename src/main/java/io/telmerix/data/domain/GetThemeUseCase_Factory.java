/*
 * Dagger factory for GetThemeUseCase. It holds a provider of PreferenceStorage, and get() or the
 * static newInstance builds the use case around one storage. create() wraps a provider for the
 * component.
 */
package io.telmerix.data.domain;

import dagger.internal.Factory;

import io.telmerix.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class GetThemeUseCase_Factory implements Factory<GetThemeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public GetThemeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetThemeUseCase get() {
    // The provider is asked on every call, so each new use case gets whatever storage it returns
    // at that moment.
    return newInstance(preferenceStorageProvider.get());
  }

  public static GetThemeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GetThemeUseCase_Factory(preferenceStorageProvider);
  }

  public static GetThemeUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new GetThemeUseCase(preferenceStorage);
  }
}
