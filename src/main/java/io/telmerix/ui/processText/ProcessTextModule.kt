/*
 * Adds ProcessTextViewModel to Dagger's ViewModel map under its class key, so a map-backed factory
 * can create it.
 */
package io.telmerix.ui.processText

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import io.shared.di.ViewModelKey

@Module
abstract class ProcessTextModule {
    @Binds
    @IntoMap
    @ViewModelKey(ProcessTextViewModel::class)
    abstract fun provideProcessTextViewModel(viewModel: ProcessTextViewModel): ViewModel
}
