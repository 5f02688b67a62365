/*
 * Dagger module for the main screen that generates Android injectors for four fragments, each
 * marked FragmentScoped. It also binds MainViewModel and ThemeSettingViewModel into a multibound
 * map of ViewModel keyed by their classes. A ViewModelProvider.Factory that receives that map can
 * then create either view model by class.
 */
package io.telmerix.ui.main

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import io.shared.di.FragmentScoped
import io.shared.di.ViewModelKey

@Module
abstract class MainModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFontFragment(): FontFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDecorationFragment(): DecorationFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSettingFragment(): SettingFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeThemeSettingDialogFragment(): ThemeSettingDialogFragment

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun provideMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ThemeSettingViewModel::class)
    abstract fun provideThemeSettingViewModel(viewModel: ThemeSettingViewModel): ViewModel
}
