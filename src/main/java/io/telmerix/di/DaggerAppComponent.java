/*
 * Wires the app's object graph with Dagger: a root component built from an App instance, plus one
 * child component per activity and per fragment. Injecting the App installs a dispatcher that maps
 * each activity class to a factory; when an activity or fragment asks to be injected, that factory
 * makes a child component, which fills in the object's injector and its ViewModel factory (and,
 * for two classes, Analytics). The root owns the shared providers, chained App to Context to
 * PreferenceStorage to the theme use cases and a single memoized ThemedActivityDelegate, and every
 * child reads them through the enclosing instance. Bindings are resolved when inject is called,
 * not when the component is built.
 */
package io.telmerix.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.shared.di.AppViewModelFactory;
import io.telmerix.App;
import io.telmerix.data.analytics.Analytics;
import io.telmerix.data.domain.GetAvailableThemesUseCase_Factory;
import io.telmerix.data.domain.GetThemeUseCase;
import io.telmerix.data.domain.GetThemeUseCase_Factory;
import io.telmerix.data.domain.ObserveThemeModeUseCase;
import io.telmerix.data.domain.ObserveThemeModeUseCase_Factory;
import io.telmerix.data.domain.SetThemeUseCase;
import io.telmerix.data.domain.SetThemeUseCase_Factory;
import io.telmerix.data.prefs.PreferenceStorage;
import io.telmerix.ui.compose.ComposeActivity;
import io.telmerix.ui.compose.ComposeActivity_MembersInjector;
import io.telmerix.ui.compose.ComposeModule_ContributeFragmentSymbol$app_release;
import io.telmerix.ui.compose.ComposeViewModel;
import io.telmerix.ui.compose.ComposeViewModel_Factory;
import io.telmerix.ui.compose.FragmentSymbol;
import io.telmerix.ui.compose.FragmentSymbol_MembersInjector;
import io.telmerix.ui.guide.GuideActivity;
import io.telmerix.ui.guide.GuideActivity_MembersInjector;
import io.telmerix.ui.guide.TextSelectionGuideViewModel;
import io.telmerix.ui.guide.TextSelectionGuideViewModel_Factory;
import io.telmerix.ui.main.DecorationFragment;
import io.telmerix.ui.main.DecorationFragment_MembersInjector;
import io.telmerix.ui.main.FontFragment;
import io.telmerix.ui.main.FontFragment_MembersInjector;
import io.telmerix.ui.main.MainActivity;
import io.telmerix.ui.main.MainActivity_MembersInjector;
import io.telmerix.ui.main.MainModule_ContributeDecorationFragment$app_release;
import io.telmerix.ui.main.MainModule_ContributeFontFragment$app_release;
import io.telmerix.ui.main.MainModule_ContributeSettingFragment$app_release;
import io.telmerix.ui.main.MainModule_ContributeThemeSettingDialogFragment$app_release;
import io.telmerix.ui.main.MainViewModel;
import io.telmerix.ui.main.MainViewModel_Factory;
import io.telmerix.ui.main.SettingFragment;
import io.telmerix.ui.main.SettingFragment_MembersInjector;
import io.telmerix.ui.main.ThemeSettingDialogFragment;
import io.telmerix.ui.main.ThemeSettingDialogFragment_MembersInjector;
import io.telmerix.ui.main.ThemeSettingViewModel;
import io.telmerix.ui.main.ThemeSettingViewModel_Factory;
import io.telmerix.ui.processText.ProcessTextActivity;
import io.telmerix.ui.processText.ProcessTextActivity_MembersInjector;
import io.telmerix.ui.processText.ProcessTextViewModel;
import io.telmerix.ui.processText.ProcessTextViewModel_Factory;
import io.telmerix.ui.theme.ThemeViewModel;
import io.telmerix.ui.theme.ThemeViewModel_Factory;
import io.telmerix.ui.theme.ThemedActivityDelegate;
import io.telmerix.ui.theme.ThemedActivityDelegateImpl;
import io.telmerix.ui.theme.ThemedActivityDelegateImpl_Factory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component returned by Builder.build; one instance should exist per App, because the
 * memoized theme delegate below is shared only among objects injected through the same instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The App given to Builder.seedInstance, kept so getContext can call the module directly
     * without going through a Provider.
     */
    private final App seedInstance;

    /**
     * Module created with no arguments in Builder.build; each binding method on it is invoked
     * against this one instance.
     */
    private final AppModule appModule;

    /**
     * Wraps seedInstance so factories that want a Provider<App> get the same App back on every
     * get().
     */
    private Provider<App> seedInstanceProvider;

    /**
     * Unscoped: every get() calls the module's context method again with the App from
     * seedInstanceProvider.
     */
    private Provider<Context> provideContextProvider;

    private Provider<GetThemeUseCase> getThemeUseCaseProvider;

    /**
     * Each get() builds a fresh factory; the factory holds no state, so it does not matter how
     * many are made.
     */
    private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<PreferenceStorage> providePreferenceStorageProvider;

    private Provider<ObserveThemeModeUseCase> observeThemeModeUseCaseProvider;

    private Provider<ThemedActivityDelegateImpl> themedActivityDelegateImplProvider;

    /**
     * Memoized with DoubleCheck, so the first get() creates the ThemedActivityDelegateImpl and
     * later calls return that same object; every ViewModel below that takes a delegate shares it.
     */
    private Provider<ThemedActivityDelegate> provideThemedActivityDelegateProvider;

    /**
     * Read by every activity child component, so ThemeViewModel appears in each ViewModel map; the
     * provider is unscoped, but all of its instances share the one delegate.
     */
    private Provider<ThemeViewModel> themeViewModelProvider;

    private Provider<ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent.Factory> processTextActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent.Factory> composeActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent.Factory> guideActivitySubcomponentFactoryProvider;

    /**
     * Only MainViewModel gets Analytics through this provider; ComposeActivity and FragmentSymbol
     * get it from getAnalytics instead.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Private so construction goes through Builder, which guarantees seedInstanceParam is
     * non-null; the fields are assigned before initialize, although initialize reads only its
     * parameters.
     */
    private DaggerAppComponent(AppModule appModuleParam, App seedInstanceParam) {
        this.seedInstance = seedInstanceParam;
        this.appModule = appModuleParam;
        initialize(appModuleParam, seedInstanceParam);
    }

    /**
     * Entry point: callers set the App with seedInstance and then call build, or build fails.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * Four keys, one per activity class. DispatchingAndroidInjector matches the exact class of the
     * object being injected, so a class not listed here (for example a fragment) cannot be
     * dispatched through this map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
    ) {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
                .put(ProcessTextActivity.class,
                        (Provider) processTextActivitySubcomponentFactoryProvider)
                .put(ComposeActivity.class, (Provider) composeActivitySubcomponentFactoryProvider)
                .put(GuideActivity.class, (Provider) guideActivitySubcomponentFactoryProvider)
                .build();
    }

    /**
     * Builds a new dispatcher on each call from the four-entry class map and an empty map keyed by
     * class name, so only lookups by Class can succeed. Activity child components that define no
     * map of their own, ProcessText and Guide, also reach this method through the enclosing
     * instance.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory
                .newInstance(
                        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Calls the module method each time instead of reading provideContextProvider; both routes end
     * at the same module method and the same App.
     */
    private Context getContext() {
        return AppModule_ProvideContextFactory.provideContext(appModule, seedInstance);
    }

    /**
     * Builds Analytics from a fresh getContext() call every time; nothing here caches the result,
     * so each injection target gets whatever the module method returns on that call.
     */
    private Analytics getAnalytics() {
        return AppModule_ProvideAnalyticsFactory.provideAnalytics(appModule, getContext());
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppModule appModuleParam, App seedInstanceParam) {
        // Anonymous providers are used so that nothing is built for an activity until the
        // dispatcher looks up its class and calls get().
        this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory();
            }
        };
        this.processTextActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent.Factory get() {
                return new ProcessTextActivitySubcomponentFactory();
            }
        };
        this.composeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent.Factory get() {
                return new ComposeActivitySubcomponentFactory();
            }
        };
        this.guideActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent.Factory get() {
                return new GuideActivitySubcomponentFactory();
            }
        };
        // Must come first, because the context provider on the next statement is built from it.
        this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);
        this.provideContextProvider =
                AppModule_ProvideContextFactory.create(appModuleParam, seedInstanceProvider);
        // PreferenceStorage depends only on Context; it feeds both theme use cases here, and the
        // MainViewModel, ComposeViewModel and SetThemeUseCase factories in the child components.
        this.providePreferenceStorageProvider =
                AppModule_ProvidePreferenceStorageFactory.create(
                        appModuleParam, provideContextProvider);
        // Both use cases read the same PreferenceStorage provider, so they must be created after
        // it and before the delegate implementation that takes them.
        this.observeThemeModeUseCaseProvider =
                ObserveThemeModeUseCase_Factory.create(providePreferenceStorageProvider);
        this.getThemeUseCaseProvider =
                GetThemeUseCase_Factory.create(providePreferenceStorageProvider);
        this.themedActivityDelegateImplProvider =
                ThemedActivityDelegateImpl_Factory.create(
                        observeThemeModeUseCaseProvider, getThemeUseCaseProvider);
        // The raw cast lets the Impl provider serve as a ThemedActivityDelegate provider;
        // DoubleCheck then memoizes it. Example: MainViewModel and ThemeViewModel, injected for
        // the same activity, both receive the identical delegate object.
        this.provideThemedActivityDelegateProvider =
                DoubleCheck.provider((Provider) themedActivityDelegateImplProvider);
        this.themeViewModelProvider =
                ThemeViewModel_Factory.create(provideThemedActivityDelegateProvider);
        // Assigned last because only MainActivitySubcomponentImpl reads it, when its own
        // initialize runs inside create, after this constructor has finished.
        this.provideAnalyticsProvider =
                AppModule_ProvideAnalyticsFactory.create(appModuleParam, provideContextProvider);
    }

    /**
     * Must run before any activity is injected: it gives the App the dispatcher that activities
     * reach when they request injection.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Sets the injector on the DaggerApplication base class; the dispatcher is built from the
     * four-entry activity map at this moment.
     */
    private App injectApp(App instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(
                instance, getDispatchingAndroidInjectorOfObject());
        return instance;
    }

    /**
     * Called by the root dispatcher when a MainActivity is injected; each call yields a separate
     * child component bound to that activity.
     */
    private final class MainActivitySubcomponentFactory
            implements ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_MainActivity.MainActivitySubcomponent create(
                MainActivity activity) {
            // A null activity throws NullPointerException here, before any child state is built.
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same pattern for ProcessTextActivity: null check, then a new child component per call.
     */
    private final class ProcessTextActivitySubcomponentFactory
            implements ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent
                    .Factory {
        @Override
        public ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent create(
                ProcessTextActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProcessTextActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same pattern for ComposeActivity.
     */
    private final class ComposeActivitySubcomponentFactory
            implements ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent
                    .Factory {
        @Override
        public ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent create(
                ComposeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComposeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same pattern for GuideActivity.
     */
    private final class GuideActivitySubcomponentFactory
            implements ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent
                    .Factory {
        @Override
        public ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent create(
                GuideActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GuideActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Child component for one MainActivity; it also acts as the parent for the activity's four
     * fragment kinds, whose factories are looked up in this component's own dispatch map.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
        private Provider<MainModule_ContributeFontFragment$app_release.FontFragmentSubcomponent.Factory>
                fontFragmentSubcomponentFactoryProvider;

        private Provider<MainModule_ContributeDecorationFragment$app_release.DecorationFragmentSubcomponent.Factory>
                decorationFragmentSubcomponentFactoryProvider;

        private Provider<MainModule_ContributeSettingFragment$app_release.SettingFragmentSubcomponent.Factory>
                settingFragmentSubcomponentFactoryProvider;

        private Provider<MainModule_ContributeThemeSettingDialogFragment$app_release.ThemeSettingDialogFragmentSubcomponent.Factory>
                themeSettingDialogFragmentSubcomponentFactoryProvider;

        /**
         * Created per MainActivity child component; MainViewModel receives the root's context,
         * storage, analytics and shared delegate providers.
         */
        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<SetThemeUseCase> setThemeUseCaseProvider;

        private Provider<ThemeSettingViewModel> themeSettingViewModelProvider;

        /**
         * The activity argument is passed on to initialize, which does not use it.
         */
        private MainActivitySubcomponentImpl(MainActivity activity) {
            initialize(activity);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Eight entries: the four activity factories read from the enclosing root plus four
            // fragment factories local to this child. Fragments attached to MainActivity dispatch
            // through this map, so a fragment class missing here cannot be injected from this
            // activity.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
                    .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
                    .put(
                            ProcessTextActivity.class,
                            (Provider) processTextActivitySubcomponentFactoryProvider)
                    .put(
                            ComposeActivity.class,
                            (Provider) composeActivitySubcomponentFactoryProvider)
                    .put(GuideActivity.class, (Provider) guideActivitySubcomponentFactoryProvider)
                    .put(FontFragment.class, (Provider) fontFragmentSubcomponentFactoryProvider)
                    .put(
                            DecorationFragment.class,
                            (Provider) decorationFragmentSubcomponentFactoryProvider)
                    .put(
                            SettingFragment.class,
                            (Provider) settingFragmentSubcomponentFactoryProvider)
                    .put(
                            ThemeSettingDialogFragment.class,
                            (Provider) themeSettingDialogFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * New dispatcher per call, as in the root; used for the activity itself and, through the
         * enclosing instance, by each fragment child below.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(
                            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                            Collections
                                    .<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Three ViewModels: the shared ThemeViewModel plus MainViewModel and
         * ThemeSettingViewModel. The raw casts widen typed providers to Provider<ViewModel> to fit
         * the map's value type.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
                getMapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
                    .put(
                            ThemeViewModel.class,
                            (Provider)
                                    DaggerAppComponent.this.themeViewModelProvider)
                    .put(MainViewModel.class, (Provider) mainViewModelProvider)
                    .put(ThemeSettingViewModel.class, (Provider) themeSettingViewModelProvider)
                    .build();
        }

        /**
         * A new AppViewModelFactory is built on each call, so the activity and each fragment get
         * their own factory over the same three providers.
         */
        private AppViewModelFactory getAppViewModelFactory() {
            return new AppViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainActivity activity) {
            this.fontFragmentSubcomponentFactoryProvider =
                    new Provider<MainModule_ContributeFontFragment$app_release
                            .FontFragmentSubcomponent.Factory>() {
                        @Override
                        public MainModule_ContributeFontFragment$app_release
                                .FontFragmentSubcomponent.Factory
                                get() {
                            return new FontFragmentSubcomponentFactory();
                        }
                    };
            this.decorationFragmentSubcomponentFactoryProvider =
                    new Provider<MainModule_ContributeDecorationFragment$app_release
                            .DecorationFragmentSubcomponent.Factory>() {
                        @Override
                        public MainModule_ContributeDecorationFragment$app_release
                                .DecorationFragmentSubcomponent.Factory
                                get() {
                            return new DecorationFragmentSubcomponentFactory();
                        }
                    };
            this.settingFragmentSubcomponentFactoryProvider =
                    new Provider<MainModule_ContributeSettingFragment$app_release
                            .SettingFragmentSubcomponent.Factory>() {
                        @Override
                        public MainModule_ContributeSettingFragment$app_release
                                .SettingFragmentSubcomponent.Factory
                                get() {
                            return new SettingFragmentSubcomponentFactory();
                        }
                    };
            this.themeSettingDialogFragmentSubcomponentFactoryProvider =
                    new Provider<MainModule_ContributeThemeSettingDialogFragment$app_release
                            .ThemeSettingDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public MainModule_ContributeThemeSettingDialogFragment$app_release
                                .ThemeSettingDialogFragmentSubcomponent.Factory
                                get() {
                            return new ThemeSettingDialogFragmentSubcomponentFactory();
                        }
                    };
            // All four arguments are root providers; the delegate one is memoized, so this
            // activity's MainViewModel shares the delegate with every other ViewModel.
            this.mainViewModelProvider =
                    MainViewModel_Factory.create(
                            DaggerAppComponent.this.provideContextProvider,
                            DaggerAppComponent.this.providePreferenceStorageProvider,
                            DaggerAppComponent.this.provideAnalyticsProvider,
                            DaggerAppComponent.this.provideThemedActivityDelegateProvider);
            // Unscoped and local to this child; only ThemeSettingViewModel uses it.
            this.setThemeUseCaseProvider =
                    SetThemeUseCase_Factory.create(
                            DaggerAppComponent.this.providePreferenceStorageProvider);
            // GetAvailableThemesUseCase is built with no dependencies, while the other two inputs
            // come from this child and the root.
            this.themeSettingViewModelProvider =
                    ThemeSettingViewModel_Factory.create(
                            setThemeUseCaseProvider,
                            DaggerAppComponent.this.getThemeUseCaseProvider,
                            GetAvailableThemesUseCase_Factory.create());
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Installs the eight-entry dispatcher first and then the three-entry ViewModel factory;
         * both are fresh objects for this activity.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            MainActivity_MembersInjector.injectViewModelFactory(
                    instance, getAppViewModelFactory());
            return instance;
        }

        /**
         * Looked up under FontFragment.class in this child's map; a null fragment throws
         * NullPointerException.
         */
        private final class FontFragmentSubcomponentFactory
                implements MainModule_ContributeFontFragment$app_release
                        .FontFragmentSubcomponent.Factory {
            @Override
            public MainModule_ContributeFontFragment$app_release.FontFragmentSubcomponent
                    create(FontFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FontFragmentSubcomponentImpl(fragment);
            }
        }

        private final class DecorationFragmentSubcomponentFactory
                implements MainModule_ContributeDecorationFragment$app_release
                        .DecorationFragmentSubcomponent.Factory {
            @Override
            public MainModule_ContributeDecorationFragment$app_release
                            .DecorationFragmentSubcomponent
                    create(DecorationFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DecorationFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SettingFragmentSubcomponentFactory
                implements MainModule_ContributeSettingFragment$app_release
                        .SettingFragmentSubcomponent.Factory {
            @Override
            public MainModule_ContributeSettingFragment$app_release
                            .SettingFragmentSubcomponent
                    create(SettingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SettingFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ThemeSettingDialogFragmentSubcomponentFactory
                implements MainModule_ContributeThemeSettingDialogFragment$app_release
                        .ThemeSettingDialogFragmentSubcomponent.Factory {
            @Override
            public MainModule_ContributeThemeSettingDialogFragment$app_release
                            .ThemeSettingDialogFragmentSubcomponent
                    create(ThemeSettingDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ThemeSettingDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Fragment-level child with no bindings of its own; it reuses the dispatcher and ViewModel
         * factory of the enclosing MainActivity child.
         */
        private final class FontFragmentSubcomponentImpl
                implements MainModule_ContributeFontFragment$app_release
                        .FontFragmentSubcomponent {
            /**
             * The fragment is not stored; the instance to inject arrives again through inject.
             */
            private FontFragmentSubcomponentImpl(FontFragment fragment) {}

            @Override
            public void inject(FontFragment fragment) {
                injectFontFragment(fragment);
            }

            /**
             * Both helpers resolve to the enclosing MainActivity child, so this fragment gets the
             * eight-entry dispatcher and the three-ViewModel factory, the same set the activity
             * sees.
             */
            private FontFragment injectFontFragment(FontFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, getDispatchingAndroidInjectorOfObject());
                FontFragment_MembersInjector.injectViewModelFactory(
                        instance, getAppViewModelFactory());
                return instance;
            }
        }

        /**
         * Same shape as the font fragment child: no own state, enclosing child's dispatcher and
         * ViewModel factory.
         */
        private final class DecorationFragmentSubcomponentImpl
                implements MainModule_ContributeDecorationFragment$app_release
                        .DecorationFragmentSubcomponent {
            private DecorationFragmentSubcomponentImpl(DecorationFragment fragment) {}

            @Override
            public void inject(DecorationFragment fragment) {
                injectDecorationFragment(fragment);
            }

            private DecorationFragment injectDecorationFragment(DecorationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, getDispatchingAndroidInjectorOfObject());
                DecorationFragment_MembersInjector.injectViewModelFactory(
                        instance, getAppViewModelFactory());
                return instance;
            }
        }

        /**
         * Same shape again, for SettingFragment.
         */
        private final class SettingFragmentSubcomponentImpl
                implements MainModule_ContributeSettingFragment$app_release
                        .SettingFragmentSubcomponent {
            private SettingFragmentSubcomponentImpl(SettingFragment fragment) {}

            @Override
            public void inject(SettingFragment fragment) {
                injectSettingFragment(fragment);
            }

            private SettingFragment injectSettingFragment(SettingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, getDispatchingAndroidInjectorOfObject());
                SettingFragment_MembersInjector.injectViewModelFactory(
                        instance, getAppViewModelFactory());
                return instance;
            }
        }

        /**
         * Same shape for the theme-setting dialog, whose injector is set through the dialog
         * fragment base class.
         */
        private final class ThemeSettingDialogFragmentSubcomponentImpl
                implements MainModule_ContributeThemeSettingDialogFragment$app_release
                        .ThemeSettingDialogFragmentSubcomponent {
            private ThemeSettingDialogFragmentSubcomponentImpl(ThemeSettingDialogFragment fragment) {}

            @Override
            public void inject(ThemeSettingDialogFragment fragment) {
                injectThemeSettingDialogFragment(fragment);
            }

            private ThemeSettingDialogFragment injectThemeSettingDialogFragment(
                    ThemeSettingDialogFragment instance) {
                // DaggerAppCompatDialogFragment's injector is used here instead of
                // DaggerFragment's, matching the dialog's base class; the map it receives is the
                // same eight-entry one.
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
                        instance, getDispatchingAndroidInjectorOfObject());
                ThemeSettingDialogFragment_MembersInjector.injectViewModelFactory(
                        instance, getAppViewModelFactory());
                return instance;
            }
        }
    }

    /**
     * Child for ProcessTextActivity; it defines no dispatch map, so its own dispatcher comes from
     * the root's four-activity map.
     */
    private final class ProcessTextActivitySubcomponentImpl
            implements ActivityBindingModule_ProcessTextActivity.ProcessTextActivitySubcomponent {
        /**
         * Unscoped; its only input is the root's memoized delegate.
         */
        private Provider<ProcessTextViewModel> processTextViewModelProvider;

        private ProcessTextActivitySubcomponentImpl(ProcessTextActivity activity) {
            initialize(activity);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
                getMapOfClassOfAndProviderOfViewModel() {
            // Two entries: the shared ThemeViewModel and ProcessTextViewModel; a request for any
            // other ViewModel class finds no provider in this map.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                    .put(
                            ThemeViewModel.class,
                            (Provider)
                                    DaggerAppComponent.this.themeViewModelProvider)
                    .put(ProcessTextViewModel.class, (Provider) processTextViewModelProvider)
                    .build();
        }

        private AppViewModelFactory getAppViewModelFactory() {
            return new AppViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ProcessTextActivity activity) {
            // Reads the root's delegate provider, which is already set because the root's
            // initialize finished before any child can be created.
            this.processTextViewModelProvider =
                    ProcessTextViewModel_Factory.create(
                            DaggerAppComponent.this.provideThemedActivityDelegateProvider);
        }

        @Override
        public void inject(ProcessTextActivity activity) {
            injectProcessTextActivity(activity);
        }

        /**
         * getDispatchingAndroidInjectorOfObject has no definition in this class, so the call goes
         * to the root method and the activity receives the four-activity dispatcher.
         */
        private ProcessTextActivity injectProcessTextActivity(ProcessTextActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            ProcessTextActivity_MembersInjector.injectViewModelFactory(
                    instance, getAppViewModelFactory());
            return instance;
        }
    }

    /**
     * Child for ComposeActivity, parent of FragmentSymbol; besides the usual two fields it injects
     * Analytics into both the activity and the fragment.
     */
    private final class ComposeActivitySubcomponentImpl
            implements ActivityBindingModule_TextSelectionComposeActivity.ComposeActivitySubcomponent {
        private Provider<ComposeModule_ContributeFragmentSymbol$app_release
                .FragmentSymbolSubcomponent.Factory>
                fragmentSymbolSubcomponentFactoryProvider;

        /**
         * ComposeViewModel takes the root's PreferenceStorage and the shared delegate.
         */
        private Provider<ComposeViewModel> composeViewModelProvider;

        private ComposeActivitySubcomponentImpl(ComposeActivity activity) {
            initialize(activity);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Five entries: the root's four activity factories plus FragmentSymbol's local one,
            // giving newMapBuilder(5).
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
                    .put(
                            MainActivity.class,
                            (Provider)
                                    DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
                    .put(
                            ProcessTextActivity.class,
                            (Provider)
                                    DaggerAppComponent
                                            .this.processTextActivitySubcomponentFactoryProvider)
                    .put(
                            ComposeActivity.class,
                            (Provider)
                                    DaggerAppComponent
                                            .this.composeActivitySubcomponentFactoryProvider)
                    .put(
                            GuideActivity.class,
                            (Provider)
                                    DaggerAppComponent.this.guideActivitySubcomponentFactoryProvider)
                    .put(
                            FragmentSymbol.class,
                            (Provider) fragmentSymbolSubcomponentFactoryProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(
                            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                            Collections
                                    .<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
                getMapOfClassOfAndProviderOfViewModel() {
            // Two entries: the shared ThemeViewModel and ComposeViewModel.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                    .put(
                            ThemeViewModel.class,
                            (Provider)
                                    DaggerAppComponent.this.themeViewModelProvider)
                    .put(ComposeViewModel.class, (Provider) composeViewModelProvider)
                    .build();
        }

        private AppViewModelFactory getAppViewModelFactory() {
            return new AppViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ComposeActivity activity) {
            // Must be set before injectComposeActivity builds the five-entry map; the
            // constructor's call to initialize ensures that.
            this.fragmentSymbolSubcomponentFactoryProvider =
                    new Provider<ComposeModule_ContributeFragmentSymbol$app_release
                            .FragmentSymbolSubcomponent.Factory>() {
                        @Override
                        public ComposeModule_ContributeFragmentSymbol$app_release
                                .FragmentSymbolSubcomponent.Factory
                                get() {
                            return new FragmentSymbolSubcomponentFactory();
                        }
                    };
            this.composeViewModelProvider =
                    ComposeViewModel_Factory.create(
                            DaggerAppComponent.this.providePreferenceStorageProvider,
                            DaggerAppComponent.this.provideThemedActivityDelegateProvider);
        }

        @Override
        public void inject(ComposeActivity activity) {
            injectComposeActivity(activity);
        }

        /**
         * Three steps: the five-entry dispatcher, then the two-ViewModel factory, then Analytics
         * from the root's getAnalytics, which calls the module again for this injection.
         */
        private ComposeActivity injectComposeActivity(ComposeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            ComposeActivity_MembersInjector.injectViewModelFactory(
                    instance, getAppViewModelFactory());
            ComposeActivity_MembersInjector.injectAnalytics(instance, getAnalytics());
            return instance;
        }

        /**
         * Reached through the five-entry map when a FragmentSymbol inside ComposeActivity asks to
         * be injected; null throws NullPointerException.
         */
        private final class FragmentSymbolSubcomponentFactory
                implements ComposeModule_ContributeFragmentSymbol$app_release
                        .FragmentSymbolSubcomponent.Factory {
            @Override
            public ComposeModule_ContributeFragmentSymbol$app_release
                            .FragmentSymbolSubcomponent
                    create(FragmentSymbol symbol) {
                Preconditions.checkNotNull(symbol);
                return new FragmentSymbolSubcomponentImpl(symbol);
            }
        }

        /**
         * Holds no state; the symbol argument is discarded and the instance comes back through
         * inject.
         */
        private final class FragmentSymbolSubcomponentImpl
                implements ComposeModule_ContributeFragmentSymbol$app_release
                        .FragmentSymbolSubcomponent {
            private FragmentSymbolSubcomponentImpl(FragmentSymbol symbol) {}

            @Override
            public void inject(FragmentSymbol symbol) {
                injectFragmentSymbol(symbol);
            }

            /**
             * Gets the enclosing Compose child's five-entry dispatcher and a separate Analytics
             * from getAnalytics; unlike the fragments under MainActivity, it is given no ViewModel
             * factory.
             */
            private FragmentSymbol injectFragmentSymbol(FragmentSymbol instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, getDispatchingAndroidInjectorOfObject());
                FragmentSymbol_MembersInjector.injectAnalytics(instance, getAnalytics());
                return instance;
            }
        }
    }

    /**
     * Child for GuideActivity; like ProcessText it has no dispatch map of its own and falls back
     * to the root's.
     */
    private final class GuideActivitySubcomponentImpl
            implements ActivityBindingModule_TextSelectionGuideActivity.GuideActivitySubcomponent {
        private Provider<TextSelectionGuideViewModel> textSelectionGuideViewModelProvider;

        private GuideActivitySubcomponentImpl(GuideActivity activity) {
            initialize(activity);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
                getMapOfClassOfAndProviderOfViewModel() {
            // Two entries: the shared ThemeViewModel and TextSelectionGuideViewModel.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                    .put(
                            ThemeViewModel.class,
                            (Provider)
                                    DaggerAppComponent.this.themeViewModelProvider)
                    .put(
                            TextSelectionGuideViewModel.class,
                            (Provider) textSelectionGuideViewModelProvider)
                    .build();
        }

        private AppViewModelFactory getAppViewModelFactory() {
            return new AppViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final GuideActivity activity) {
            // Depends only on the root's memoized delegate.
            this.textSelectionGuideViewModelProvider =
                    TextSelectionGuideViewModel_Factory.create(
                            DaggerAppComponent.this.provideThemedActivityDelegateProvider);
        }

        @Override
        public void inject(GuideActivity activity) {
            injectGuideActivity(activity);
        }

        /**
         * The dispatcher comes from the root method (four activity entries) and the ViewModel
         * factory from this child's two-entry map.
         */
        private GuideActivity injectGuideActivity(GuideActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            GuideActivity_MembersInjector.injectViewModelFactory(
                    instance, getAppViewModelFactory());
            return instance;
        }
    }

    /**
     * Collects the one required input; build may be called only after seedInstance.
     */
    private static final class Builder extends AppComponent.Builder {
        private App seedInstance;

        @Override
        public void seedInstance(App app) {
            // Rejects null at once with NullPointerException, so a stored value is never null.
            this.seedInstance = Preconditions.checkNotNull(app);
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if seedInstance was never called, before any component
            // state is created.
            Preconditions.checkBuilderRequirement(seedInstance, App.class);
            // A new AppModule is made on each build, so two built components share neither the
            // module nor the memoized delegate.
            return new DaggerAppComponent(new AppModule(), seedInstance);
        }
    }
}
