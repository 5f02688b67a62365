/*
 * Application entry point that builds the Dagger component used for Android injection and, on
 * creation, routes Timber logging to Crashlytics.
 */
package io.telmerix

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.telmerix.di.DaggerAppComponent
import timber.log.Timber

class App : DaggerApplication() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder().create(this)
    }
}
