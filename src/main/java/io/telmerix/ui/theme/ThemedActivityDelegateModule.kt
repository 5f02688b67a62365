/*
 * Binds ThemeViewModel into the ViewModel map and provides ThemedActivityDelegateImpl as one
 * delegate instance shared within the Singleton component.
 */
package io.telmerix.ui.theme

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import io.shared.di.ViewModelKey

import javax.inject.Singleton

@Module
abstract class ThemedActivityDelegateModule {
    @Binds
    @IntoMap
    @ViewModelKey(ThemeViewModel::class)
    abstract fun provideThemeViewModel(viewModel: ThemeViewModel): ViewModel

    @Singleton
    @Binds
    abstract fun provideThemedActivityDelegate(impl: ThemedActivityDelegateImpl): ThemedActivityDelegate
}
