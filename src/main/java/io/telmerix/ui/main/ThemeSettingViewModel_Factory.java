/*
 * Builds ThemeSettingViewModel instances from three theme use-case Providers for set, get and
 * available themes. create stores them. Each get() resolves all three and passes them, in
 * constructor order, to newInstance, which calls the constructor.
 */
package io.telmerix.ui.main;

import dagger.internal.Factory;

import io.telmerix.data.domain.GetAvailableThemesUseCase;
import io.telmerix.data.domain.GetThemeUseCase;
import io.telmerix.data.domain.SetThemeUseCase;

import javax.inject.Provider;

public final class ThemeSettingViewModel_Factory implements Factory<ThemeSettingViewModel> {
  private final Provider<SetThemeUseCase> setThemeUseCaseProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private final Provider<GetAvailableThemesUseCase> getAvailableThemesUseCaseProvider;

  public ThemeSettingViewModel_Factory(Provider<SetThemeUseCase> setThemeUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetAvailableThemesUseCase> getAvailableThemesUseCaseProvider) {
    this.setThemeUseCaseProvider = setThemeUseCaseProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.getAvailableThemesUseCaseProvider = getAvailableThemesUseCaseProvider;
  }

  @Override
  public ThemeSettingViewModel get() {
    // The three Providers are resolved left to right on every call, and a new view model is
    // returned each time. Whether the use cases are shared between view models depends on their
    // bindings.
    return newInstance(setThemeUseCaseProvider.get(), getThemeUseCaseProvider.get(), getAvailableThemesUseCaseProvider.get());
  }

  public static ThemeSettingViewModel_Factory create(
      Provider<SetThemeUseCase> setThemeUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetAvailableThemesUseCase> getAvailableThemesUseCaseProvider) {
    return new ThemeSettingViewModel_Factory(setThemeUseCaseProvider, getThemeUseCaseProvider, getAvailableThemesUseCaseProvider);
  }

  /**
   * The argument order is set, get, then available, matching the ThemeSettingViewModel
   * constructor. Swapping the two use-case types would not compile, since they differ.
   */
  public static ThemeSettingViewModel newInstance(SetThemeUseCase setThemeUseCase,
      GetThemeUseCase getThemeUseCase, GetAvailableThemesUseCase getAvailableThemesUseCase) {
    return new ThemeSettingViewModel(setThemeUseCase, getThemeUseCase, getAvailableThemesUseCase);
  }
}
