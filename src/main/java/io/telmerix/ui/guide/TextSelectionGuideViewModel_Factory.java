/*
 * Builds TextSelectionGuideViewModel instances from a single ThemedActivityDelegate Provider.
 * get() resolves the Provider and passes the result to newInstance, which calls the constructor.
 */
package io.telmerix.ui.guide;

import dagger.internal.Factory;

import io.telmerix.ui.theme.ThemedActivityDelegate;

import javax.inject.Provider;

public final class TextSelectionGuideViewModel_Factory implements Factory<TextSelectionGuideViewModel> {
  private final Provider<ThemedActivityDelegate> themedActivityDelegateProvider;

  public TextSelectionGuideViewModel_Factory(
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
  }

  @Override
  public TextSelectionGuideViewModel get() {
    // Every call creates a new view model; the delegate's sharing depends on the Provider's
    // binding.
    return newInstance(themedActivityDelegateProvider.get());
  }

  public static TextSelectionGuideViewModel_Factory create(
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    return new TextSelectionGuideViewModel_Factory(themedActivityDelegateProvider);
  }

  public static TextSelectionGuideViewModel newInstance(
      ThemedActivityDelegate themedActivityDelegate) {
    return new TextSelectionGuideViewModel(themedActivityDelegate);
  }
}
