/*
 * Dagger module for the compose screen. It generates a fragment-scoped injector for
 * `FragmentSymbol` and puts `ComposeViewModel` into the ViewModel map under its class key, where
 * the injected factory finds it.
 */
package io.telmerix.ui.compose

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import io.shared.di.FragmentScoped
import io.shared.di.ViewModelKey

@Module
abstract class ComposeModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFragmentSymbol(): FragmentSymbol

    @Binds
    @IntoMap
    @ViewModelKey(ComposeViewModel::class)
    abstract fun provideComposeViewModel(viewModel: ComposeViewModel): ViewModel
}
