/*
 * Builds ProcessTextViewModel instances for Dagger. get asks the stored provider for a
 * ThemedActivityDelegate on every call and passes it to a new view model, so each call yields a
 * separate instance.
 */
package io.telmerix.ui.processText;

import dagger.internal.Factory;

import io.telmerix.ui.theme.ThemedActivityDelegate;

import javax.inject.Provider;

public final class ProcessTextViewModel_Factory implements Factory<ProcessTextViewModel> {
  private final Provider<ThemedActivityDelegate> themedActivityDelegateProvider;

  public ProcessTextViewModel_Factory(
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
  }

  @Override
  public ProcessTextViewModel get() {
    return new ProcessTextViewModel(themedActivityDelegateProvider.get());
  }

  public static ProcessTextViewModel_Factory create(
      Provider<ThemedActivityDelegate> themedActivityDelegateProvider) {
    return new ProcessTextViewModel_Factory(themedActivityDelegateProvider);
  }

  /**
   * Builds a view model from a delegate already in hand, without consulting the provider.
   */
  public static ProcessTextViewModel newInstance(ThemedActivityDelegate themedActivityDelegate) {
    return new ProcessTextViewModel(themedActivityDelegate);
  }
}
