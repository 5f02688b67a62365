/*
 * Root Dagger component for the app, annotated @Singleton. It injects App, and
 * AndroidSupportInjectionModule lets activities and fragments find their injector factories
 * through the bound modules.
 */
package io.telmerix.di

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import io.telmerix.App
import io.telmerix.ui.theme.ThemedActivityDelegateModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ThemedActivityDelegateModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {
    /**
     * create(app) calls seedInstance(app) and then build().
     */
    @Suppress("DEPRECATION")
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<App>() {
        /**
         * Narrows build() so it returns AppComponent rather than the plain AndroidInjector<App>.
         */
        abstract override fun build(): AppComponent
    }
}
