/*
 * Supplies ThemeViewModel objects the same way. get resolves a ThemedActivityDelegate from the
 * stored provider on each call and constructs a new view model around it.
 */
package io.telmerix.ui.theme;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<ThemedActivityDelegate> themedActivityDelegateProvider;

  public ThemeViewModel_Factory(Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
  }

  @Override
  public ThemeViewModel get() {
    return new ThemeViewModel(themedActivityDelegateProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    return new ThemeViewModel_Factory(themedActivityDelegateProvider);
  }

  /**
   * Constructs directly from a given delegate without consulting any provider.
   */
  public static ThemeViewModel newInstance(ThemedActivityDelegate themedActivityDelegate) {
    return new ThemeViewModel(themedActivityDelegate);
  }
}
