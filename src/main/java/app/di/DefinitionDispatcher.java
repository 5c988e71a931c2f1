/*
 * Creates the object for one numbered Koin definition, picked by the selector fixed at
 * construction; values 0 to 28 each have their own branch and any other value takes the default.
 * Koin calls invoke with the resolving Scope and a ParametersHolder. Each branch casts and
 * null-checks both, never reads the parameters again, resolves any constructor dependencies from
 * the scope by class with no qualifier, and returns a new object. Many branches consume types
 * built by other branches, so the scope must hold all of those definitions, plus Context,
 * ApiManager, CityCache and ApiVademecumPagingManager, which no branch here constructs.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

// Builds one Koin definition; the selector picks which one.
public final class DefinitionDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Decides which branch invoke runs; it is read on every call and never changes, so one
     * instance always builds the same type.
     */
    public final int selector;

    /**
     * No range check is done here; an unknown selector only shows up later, when invoke sends it
     * to the default branch.
     */
    public DefinitionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // Cases are matched by value, so their order in the source has no effect on which branch
        // runs.
        switch (selector) {
            case 23:
                // A non-null argument of another type makes this cast throw ClassCastException
                // before the null checks run.
                Scope f = (Scope) scope;
                ParametersHolder p = (ParametersHolder) params;
                // A null argument raises NullPointerException with this label in its message; the
                // single, factory or viewModel wording only names the argument and does not change
                // how the instance is kept.
                Intrinsics.checkNotNullParameter(f, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p, "it");
                // ScreenTracker comes from the case 12 definition, which must be resolvable from
                // this scope.
                return new app.addresses.SettingsViewModel((app.screens.ScreenTracker) f.get(Reflection.getOrCreateKotlinClass(app.screens.ScreenTracker.class), null, null));
            case 0:
                Scope f2 = (Scope) scope;
                ParametersHolder p2 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f2, "$this$single");
                Intrinsics.checkNotNullParameter(p2, "it");
                // Takes no dependencies; this AddressTracker is what case 3 resolves for
                // AddressRepository.
                return new app.tracking.AddressTracker();
            case 7:
                Scope f3 = (Scope) scope;
                ParametersHolder p3 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f3, "$this$factory");
                Intrinsics.checkNotNullParameter(p3, "it");
                // Needs the CityLookup built by case 1; MainViewModel in case 27 in turn resolves
                // this validator.
                return new app.citydata.CityValidator((app.cities.CityLookup) f3.get(Reflection.getOrCreateKotlinClass(app.cities.CityLookup.class), null, null));
            case 4:
                Scope f4 = (Scope) scope;
                ParametersHolder p4 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f4, "$this$factory");
                Intrinsics.checkNotNullParameter(p4, "it");
                // One of the four registries that MainViewModel in case 27 resolves.
                return new app.cities.CompostingZoneRegistry();
            case 16:
                Scope f5 = (Scope) scope;
                ParametersHolder p5 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f5, "$this$factory");
                Intrinsics.checkNotNullParameter(p5, "it");
                // NewsRepository in case 17 resolves this instance.
                return new com.velsator.mobile.a2a.api.ServiceNewsNotifications();
            case 15:
                Scope f6 = (Scope) scope;
                ParametersHolder p6 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f6, "$this$single");
                Intrinsics.checkNotNullParameter(p6, "it");
                // LocatorRepository in case 13 resolves this instance.
                return new com.velsator.mobile.a2a.api.LocatorService();
            case 20:
                Scope f7 = (Scope) scope;
                ParametersHolder p7 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f7, "$this$single");
                Intrinsics.checkNotNullParameter(p7, "it");
                // No branch builds Context, so it must already be declared in the scope; cases 3,
                // 14, 19, 26 and 28 then resolve this AddressPrefs.
                return new app.storage.AddressPrefs((android.content.Context) f7.get(Reflection.getOrCreateKotlinClass(android.content.Context.class), null, null));
            case 5:
                Scope f8 = (Scope) scope;
                ParametersHolder p8 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f8, "$this$factory");
                Intrinsics.checkNotNullParameter(p8, "it");
                // MainViewModel in case 27 resolves this registry.
                return new app.cities.RemoteCityRegistry();
            case 18:
                Scope f9 = (Scope) scope;
                ParametersHolder p9 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f9, "$this$single");
                Intrinsics.checkNotNullParameter(p9, "it");
                // MainViewModel in case 27 resolves this registry as its last dependency.
                return new app.cities.CassonettoZoneRegistry();
            case 6:
                Scope f10 = (Scope) scope;
                ParametersHolder p10 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f10, "$this$factory");
                Intrinsics.checkNotNullParameter(p10, "it");
                // Among these branches, only TodayViewModel in case 28 uses CityService2.
                return new app.cities.CityService2();
            case 3:
                Scope f11 = (Scope) scope;
                ParametersHolder p11 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f11, "$this$single");
                Intrinsics.checkNotNullParameter(p11, "it");
                // Java evaluates arguments left to right. If several dependencies are missing, the
                // exception from Scope.get concerns AddressPrefs first, and no AddressRepository
                // is created. No branch here builds ApiManager.
                return new com.velsator.mobile.a2a.data.repositories.AddressRepository((app.storage.AddressPrefs) f11.get(Reflection.getOrCreateKotlinClass(app.storage.AddressPrefs.class), null, null), (com.velsator.mobile.a2a.api.ApiManager) f11.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.api.ApiManager.class), null, null), (app.tracking.AddressTracker) f11.get(Reflection.getOrCreateKotlinClass(app.tracking.AddressTracker.class), null, null), (android.content.Context) f11.get(Reflection.getOrCreateKotlinClass(android.content.Context.class), null, null));
            case 11:
                Scope f12 = (Scope) scope;
                ParametersHolder p12 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f12, "$this$factory");
                Intrinsics.checkNotNullParameter(p12, "it");
                // No other branch in this class requests CityNameResolver.
                return new app.cities.CityNameResolver();
            case 14:
                Scope f13 = (Scope) scope;
                ParametersHolder p13 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f13, "$this$single");
                Intrinsics.checkNotNullParameter(p13, "it");
                // ApiManager and CityCache must come from definitions outside this class;
                // AddressPrefs comes from case 20.
                return new com.velsator.mobile.a2a.data.repositories.CityRepository((com.velsator.mobile.a2a.api.ApiManager) f13.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.api.ApiManager.class), null, null), (app.citydata.CityCache) f13.get(Reflection.getOrCreateKotlinClass(app.citydata.CityCache.class), null, null), (app.storage.AddressPrefs) f13.get(Reflection.getOrCreateKotlinClass(app.storage.AddressPrefs.class), null, null));
            case 12:
                Scope f14 = (Scope) scope;
                ParametersHolder p14 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f14, "$this$single");
                Intrinsics.checkNotNullParameter(p14, "it");
                // Resolved by the view models in cases 23, 24, 25 and 28 and by the default
                // branch.
                return new app.screens.ScreenTracker((android.content.Context) f14.get(Reflection.getOrCreateKotlinClass(android.content.Context.class), null, null));
            case 2:
                Scope f15 = (Scope) scope;
                ParametersHolder p15 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f15, "$this$factory");
                Intrinsics.checkNotNullParameter(p15, "it");
                // MainViewModel in case 27 resolves this registry.
                return new app.cities.CityRegistry();
            case 1:
                Scope f16 = (Scope) scope;
                ParametersHolder p16 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f16, "$this$factory");
                Intrinsics.checkNotNullParameter(p16, "it");
                // CityValidator in case 7 resolves this lookup.
                return new app.cities.CityLookup();
            case 19:
                Scope f17 = (Scope) scope;
                ParametersHolder p17 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f17, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p17, "it");
                // Resolving this view model also resolves both repositories, and through them
                // AddressPrefs, AddressTracker, ApiManager, CityCache and Context.
                return new com.velsator.mobile.a2a.viewmodels.SplashViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f17.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null), (com.velsator.mobile.a2a.data.repositories.CityRepository) f17.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.CityRepository.class), null, null), (app.storage.AddressPrefs) f17.get(Reflection.getOrCreateKotlinClass(app.storage.AddressPrefs.class), null, null));
            case 13:
                Scope f18 = (Scope) scope;
                ParametersHolder p18 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f18, "$this$single");
                Intrinsics.checkNotNullParameter(p18, "it");
                // LocatorService comes from case 15.
                return new com.velsator.mobile.a2a.data.repositories.LocatorRepository((com.velsator.mobile.a2a.api.LocatorService) f18.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.api.LocatorService.class), null, null));
            case 17:
                Scope f19 = (Scope) scope;
                ParametersHolder p19 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f19, "$this$single");
                Intrinsics.checkNotNullParameter(p19, "it");
                // ServiceNewsNotifications comes from case 16.
                return new com.velsator.mobile.a2a.data.repositories.NewsRepository((com.velsator.mobile.a2a.api.ServiceNewsNotifications) f19.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.api.ServiceNewsNotifications.class), null, null));
            case 21:
                Scope f20 = (Scope) scope;
                ParametersHolder p20 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f20, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p20, "it");
                // Needs only AddressRepository from case 3.
                return new com.velsator.mobile.a2a.viewmodels.OnboardingViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f20.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null));
            case 10:
                Scope f21 = (Scope) scope;
                ParametersHolder p21 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f21, "$this$factory");
                Intrinsics.checkNotNullParameter(p21, "it");
                // No branch here builds ApiVademecumPagingManager; VademecumUseCase in case 9
                // resolves this repository.
                return new app.vademecum.VademecumRepository((com.velsator.mobile.a2a.api.ApiVademecumPagingManager) f21.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.api.ApiVademecumPagingManager.class), null, null));
            case 22:
                Scope f22 = (Scope) scope;
                ParametersHolder p22 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f22, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p22, "it");
                // AddressRepository comes from case 3 and CityRepository from case 14.
                return new com.velsator.mobile.a2a.viewmodels.FirstAddressDetailEditViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f22.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null), (com.velsator.mobile.a2a.data.repositories.CityRepository) f22.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.CityRepository.class), null, null));
            case 8:
                Scope f23 = (Scope) scope;
                ParametersHolder p23 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f23, "$this$single");
                Intrinsics.checkNotNullParameter(p23, "it");
                // Built from fixed arguments, so this definition makes no scope lookups.
                return new app.location.LocationHelper(0, false);
            case 24:
                Scope f24 = (Scope) scope;
                ParametersHolder p24 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f24, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p24, "it");
                // AddressRepository comes from case 3 and ScreenTracker from case 12.
                return new app.addresses.AddressStateViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f24.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null), (app.screens.ScreenTracker) f24.get(Reflection.getOrCreateKotlinClass(app.screens.ScreenTracker.class), null, null));
            case 25:
                Scope f25 = (Scope) scope;
                ParametersHolder p25 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f25, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p25, "it");
                // Three lookups, from cases 3, 14 and 12.
                return new com.velsator.mobile.a2a.viewmodels.AddressDetailEditViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f25.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null), (com.velsator.mobile.a2a.data.repositories.CityRepository) f25.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.CityRepository.class), null, null), (app.screens.ScreenTracker) f25.get(Reflection.getOrCreateKotlinClass(app.screens.ScreenTracker.class), null, null));
            case 9:
                Scope f26 = (Scope) scope;
                ParametersHolder p26 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f26, "$this$factory");
                Intrinsics.checkNotNullParameter(p26, "it");
                // Depends on case 10, which forms the chain of paging manager, then repository,
                // then this use case.
                return new app.vademecum.VademecumUseCase((app.vademecum.VademecumRepository) f26.get(Reflection.getOrCreateKotlinClass(app.vademecum.VademecumRepository.class), null, null));
            case 26:
                Scope f27 = (Scope) scope;
                ParametersHolder p27 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f27, "$this$single");
                Intrinsics.checkNotNullParameter(p27, "it");
                // AddressPrefs comes from case 20.
                return new app.storage.ScheduleDatabase((app.storage.AddressPrefs) f27.get(Reflection.getOrCreateKotlinClass(app.storage.AddressPrefs.class), null, null));
            case 27:
                Scope f28 = (Scope) scope;
                ParametersHolder p28 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f28, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p28, "it");
                // Six lookups: AddressRepository from case 3, CityValidator from case 7, and the
                // registries from cases 2, 5, 4 and 18; the validator lookup also resolves
                // CityLookup.
                return new com.velsator.mobile.a2a.viewmodels.MainViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f28.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null), (app.citydata.CityValidator) f28.get(Reflection.getOrCreateKotlinClass(app.citydata.CityValidator.class), null, null), (app.cities.CityRegistry) f28.get(Reflection.getOrCreateKotlinClass(app.cities.CityRegistry.class), null, null), (app.cities.RemoteCityRegistry) f28.get(Reflection.getOrCreateKotlinClass(app.cities.RemoteCityRegistry.class), null, null), (app.cities.CompostingZoneRegistry) f28.get(Reflection.getOrCreateKotlinClass(app.cities.CompostingZoneRegistry.class), null, null), (app.cities.CassonettoZoneRegistry) f28.get(Reflection.getOrCreateKotlinClass(app.cities.CassonettoZoneRegistry.class), null, null));
            case 28:
                Scope f29 = (Scope) scope;
                ParametersHolder p29 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f29, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p29, "it");
                // Five lookups, from cases 3, 14, 20, 6 and 12.
                return new com.velsator.mobile.a2a.viewmodels.TodayViewModel((com.velsator.mobile.a2a.data.repositories.AddressRepository) f29.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.AddressRepository.class), null, null), (com.velsator.mobile.a2a.data.repositories.CityRepository) f29.get(Reflection.getOrCreateKotlinClass(com.velsator.mobile.a2a.data.repositories.CityRepository.class), null, null), (app.storage.AddressPrefs) f29.get(Reflection.getOrCreateKotlinClass(app.storage.AddressPrefs.class), null, null), (app.cities.CityService2) f29.get(Reflection.getOrCreateKotlinClass(app.cities.CityService2.class), null, null), (app.screens.ScreenTracker) f29.get(Reflection.getOrCreateKotlinClass(app.screens.ScreenTracker.class), null, null));
            // Reached by any selector outside 0 to 28, for example 29 or -1, so such a selector
            // builds a CalendarViewModel instead of throwing.
            default:
                Scope f30 = (Scope) scope;
                ParametersHolder p30 = (ParametersHolder) params;
                Intrinsics.checkNotNullParameter(f30, "$this$viewModel");
                Intrinsics.checkNotNullParameter(p30, "it");
                return new com.velsator.mobile.a2a.viewmodels.CalendarViewModel((app.screens.ScreenTracker) f30.get(Reflection.getOrCreateKotlinClass(app.screens.ScreenTracker.class), null, null));
        }
    }
}
