/*
 * Supplies the app-wide Context, preference storage and analytics. The Context is the App itself,
 * and the other two are each built from that Context.
 */
package io.telmerix.di

import android.content.Context
import dagger.Module
import dagger.Provides
import io.telmerix.App
import io.telmerix.data.analytics.Analytics
import io.telmerix.data.prefs.PreferenceStorage

/**
 * Unscoped: each call builds a new object.
 */
@Module
class AppModule {

    @Provides
    fun provideContext(application: App): Context = application

    @Provides
    fun providePreferenceStorage(context: Context): PreferenceStorage = PreferenceStorage(context)

    @Provides
    fun provideAnalytics(context: Context): Analytics = Analytics(context)
}
