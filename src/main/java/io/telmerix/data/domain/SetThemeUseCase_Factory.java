/*
 * Dagger factory for SetThemeUseCase. get() takes a PreferenceStorage from the wrapped provider
 * and passes it to the static newInstance. The component either keeps this factory from create()
 * or calls newInstance itself.
 */
package io.telmerix.data.domain;

import dagger.internal.Factory;

import io.telmerix.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class SetThemeUseCase_Factory implements Factory<SetThemeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public SetThemeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public SetThemeUseCase get() {
    // A new use case on every call; the factory keeps only the provider, never a built instance.
    return newInstance(preferenceStorageProvider.get());
  }

  public static SetThemeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new SetThemeUseCase_Factory(preferenceStorageProvider);
  }

  public static SetThemeUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new SetThemeUseCase(preferenceStorage);
  }
}
