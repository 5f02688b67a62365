/*
 * Builds ThemedActivityDelegateImpl objects for a dependency-injection graph. The constructor, or
 * the static create, stores two Providers. Each get() asks them for an ObserveThemeModeUseCase and
 * a GetThemeUseCase and passes both to newInstance, which calls the delegate's constructor.
 * newInstance can also be called directly with ready use cases, without any providers.
 */
package io.telmerix.ui.theme;

import dagger.internal.Factory;

import io.telmerix.data.domain.GetThemeUseCase;
import io.telmerix.data.domain.ObserveThemeModeUseCase;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new delegate, which starts its own observation.
 */
public final class ThemedActivityDelegateImpl_Factory implements Factory<ThemedActivityDelegateImpl> {
  private final Provider<ObserveThemeModeUseCase> observeThemeUseCaseProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  public ThemedActivityDelegateImpl_Factory(
      Provider<ObserveThemeModeUseCase> observeThemeUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider) {
    this.observeThemeUseCaseProvider = observeThemeUseCaseProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
  }

  @Override
  public ThemedActivityDelegateImpl get() {
    // The providers are asked for the two use cases on every call. Whether they hand back shared
    // or new objects depends on how each provider is scoped.
    return newInstance(observeThemeUseCaseProvider.get(), getThemeUseCaseProvider.get());
  }

  public static ThemedActivityDelegateImpl_Factory create(
      Provider<ObserveThemeModeUseCase> observeThemeUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider) {
    return new ThemedActivityDelegateImpl_Factory(observeThemeUseCaseProvider, getThemeUseCaseProvider);
  }

  public static ThemedActivityDelegateImpl newInstance(ObserveThemeModeUseCase observeThemeUseCase,
      GetThemeUseCase getThemeUseCase) {
    return new ThemedActivityDelegateImpl(observeThemeUseCase, getThemeUseCase);
  }
}
