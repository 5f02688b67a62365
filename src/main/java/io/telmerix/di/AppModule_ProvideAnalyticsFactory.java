/*
 * Turns AppModule.provideAnalytics into a Provider of Analytics. get() asks the context provider
 * for a Context and passes it with the module to the static provideAnalytics. That method calls
 * the module method and rejects a null result before returning it.
 */
package io.telmerix.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.telmerix.data.analytics.Analytics;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Context context) {
    // The binding is not @Nullable, so checkNotNull throws a NullPointerException carrying this
    // message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
