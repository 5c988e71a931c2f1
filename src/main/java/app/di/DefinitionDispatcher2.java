package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import Q8.p_2;
import Q8.s_2;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Geocoder;

import app.addresses.AddressListViewModel;
import app.addresses.EmptyViewModel;
import app.addresses.NotificationsViewModel;
import app.addresses.PairedLiveDataViewModel;
import app.addresses.ScreenTrackedViewModel;
import app.addresses.SessionViewModel;
import app.addresses.SimpleViewModel;
import app.addresses.SingleLiveDataViewModel;
import app.addresses.SostaListState;
import app.addresses.TutorialViewModel;

import app.cities.CityValidator;

import app.koin.BicycleApi;
import app.koin.CityInfoApi;
import app.koin.HttpErrorInterceptor;
import app.koin.JunkerApi;
import app.koin.MunicipalityApi;

import app.local.LocalStore;

import app.screens.ScreenTracker;

import app.storage.AddressPrefs;
import app.storage.ScheduleDatabase;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.ApiFuaManager;
import com.velsator.mobile.a2a.api.ApiJunkerManager;
import com.velsator.mobile.a2a.api.ApiManager;
import com.velsator.mobile.a2a.api.ApiReportingManager;
import com.velsator.mobile.a2a.api.ApiUtilsKt;
import com.velsator.mobile.a2a.api.ApiVademecumSearchManager;
import com.velsator.mobile.a2a.api.ServiceSegnalazioni;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.data.repositories.CityRepository;
import com.velsator.mobile.a2a.data.repositories.NewsRepository;
import com.velsator.mobile.a2a.helper.LocationProviderImpl;
import com.velsator.mobile.a2a.utils.CityGeocoder;
import com.velsator.mobile.a2a.viewmodels.AddressEditReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerViewModel;
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel;
import com.velsator.mobile.a2a.viewmodels.InfoSostaDetailViewModel;
import com.velsator.mobile.a2a.viewmodels.NewInfoAddressViewModel;
import com.velsator.mobile.a2a.viewmodels.NewNeighboringAddressViewModel;
import com.velsator.mobile.a2a.viewmodels.NewsViewModel;
import com.velsator.mobile.a2a.viewmodels.RemindersViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.ServiceMapViewModel;
import com.velsator.mobile.a2a.viewmodels.VademecumServiceMapViewModel;
import com.velsator.mobile.a2a.viewmodels.VademecumViewModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Reflection;

import okhttp3.CertificatePinner;

import org.koin.core.scope.Scope;

import app.ui.reports.z4_2;

import x6.q_2;

import y4.k3_2;

/**
 * Koin definition factories; {@code kind} selects which definition is built.
 */
public final class DefinitionDispatcher2 implements Function2 {
    /**
     * Chosen once at construction and never changed. Each instance therefore always builds the
     * same definition. Values 0 to 28 have their own case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;

    /**
     * The same class serves every definition. The registration site pairs each kind number with
     * the type it expects back, so renumbering a case changes what that registration receives.
     */
    public DefinitionDispatcher2(int kind) {
        this.kind = kind;
    }

    /**
     * Builds one instance per call. Cases whose label is "$this$single" build the shared API
     * managers, the scheduler and ServiceSegnalazioni. The rest build view models. The parameters
     * argument is checked in every case but never read, so definitions cannot take call-time
     * arguments.
     */
    @Override
    public final Object h(Object scope, Object params) {
        // Several cases resolve objects that other cases here build. View models built here rely
        // on those definitions also being registered in the same graph.
        switch (kind) {
            case 0:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new VademecumViewModel((ApiVademecumSearchManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiVademecumSearchManager.class), null), (LocalStore) koinScope.a(null, Reflection.getOrCreateKotlinClass(LocalStore.class), null), (CityValidator) koinScope.a(null, Reflection.getOrCreateKotlinClass(CityValidator.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 1:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // AlarmScheduler is resolved by case 11, so RemindersViewModel depends on this
                    // definition and on Context, AlarmManager and ScheduleDatabase all being
                    // available.
                    return new AlarmScheduler((Context) koinScope.a(null, Reflection.getOrCreateKotlinClass(Context.class), null), (AlarmManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(AlarmManager.class), null), (ScheduleDatabase) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScheduleDatabase.class), null));
                }
            case 2:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new AddressListViewModel((AddressRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressRepository.class), null));
                }
            case 3:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new NewNeighboringAddressViewModel((AddressRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressRepository.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 4:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolves the same three dependencies as case 5. ApiManager comes from case
                    // 20.
                    return new ServiceMapViewModel((ApiManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiManager.class), null), (Geocoder) koinScope.a(null, Reflection.getOrCreateKotlinClass(Geocoder.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 5:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Same dependencies as case 4. The two view models share the single
                    // ApiManager.
                    return new VademecumServiceMapViewModel((ApiManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiManager.class), null), (Geocoder) koinScope.a(null, Reflection.getOrCreateKotlinClass(Geocoder.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 6:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new SostaListState((AddressRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressRepository.class), null));
                }
            case 7:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new InfoSostaDetailViewModel((AddressRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressRepository.class), null));
                }
            case 8:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // This manager is resolved by case 10, so changing its service type affects
                    // BiciclamiViewModel.
                    ApiReportingManager reportingManager = new ApiReportingManager();
                    Pattern mediaTypePattern = p_2.d;
                    p_2 jsonMediaType = z4_2.a("application/json");
                    q_2 retrofitBuilder = new q_2(27);
                    retrofitBuilder.d("https://service-one.example/o/Puliamo/puliamo.svg/v1.0/");
                    retrofitBuilder.b(k3_2.a(N8.b_2.d, jsonMediaType));
                    s_2 clientBuilder = new s_2();
                    clientBuilder.a(new HttpErrorInterceptor());
                    // The host given here must match the host of the base URL set above, or the
                    // pin never applies to these requests.
                    CertificatePinner pinner = ApiUtilsKt.certificatePinnerFor("service-one.example");
                    // When no pinner is returned for the host, the builder keeps whatever pinner
                    // it already had.
                    if (pinner != null) {
                        pinner.equals(clientBuilder.q);
                        clientBuilder.q = pinner;
                    }
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.b(unit);
                    clientBuilder.e(unit);
                    clientBuilder.d(unit);
                    // Same single connection spec as the other API clients built in this class.
                    List list = Collections.singletonList(ApiUtilsKt.connectionSpecBuilder().a());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.c(list);
                    retrofitBuilder.b = new Q8.t_2(clientBuilder);
                    // The service is assigned after construction, and the manager is returned only
                    // once it is set.
                    reportingManager.service = (BicycleApi) retrofitBuilder.h().m(BicycleApi.class);
                    return reportingManager;
                }
            case 9:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new NewInfoAddressViewModel((AddressRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressRepository.class), null));
                }
            case 10:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ApiReportingManager comes from case 8, so building this view model also
                    // builds that HTTP client.
                    return new BiciclamiViewModel((ApiReportingManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiReportingManager.class), null), (LocationProviderImpl) koinScope.a(null, Reflection.getOrCreateKotlinClass(LocationProviderImpl.class), null), (AddressPrefs) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressPrefs.class), null), (CityGeocoder) koinScope.a(null, Reflection.getOrCreateKotlinClass(CityGeocoder.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 11:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // AlarmScheduler comes from case 1, and it pulls in Context, AlarmManager and
                    // ScheduleDatabase.
                    return new RemindersViewModel((AddressRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressRepository.class), null), (AlarmScheduler) koinScope.a(null, Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null), (CityRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(CityRepository.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 12:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // This manager is resolved by case 13 for ReportingVademecumViewModel.
                    ApiFuaManager fuaManager = new ApiFuaManager();
                    Pattern mediaTypePattern = p_2.d;
                    p_2 jsonMediaType = z4_2.a("application/json");
                    q_2 retrofitBuilder = new q_2(27);
                    retrofitBuilder.d("https://service-two.example/");
                    retrofitBuilder.b(k3_2.a(N8.b_2.d, jsonMediaType));
                    s_2 clientBuilder = new s_2();
                    clientBuilder.a(new HttpErrorInterceptor());
                    // The host must stay in step with the base URL above, or the pin never applies
                    // to these requests.
                    CertificatePinner pinner = ApiUtilsKt.certificatePinnerFor("service-two.example");
                    // When no pinner is returned, the client keeps the builder's existing pinner.
                    if (pinner != null) {
                        pinner.equals(clientBuilder.q);
                        clientBuilder.q = pinner;
                    }
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.b(unit);
                    clientBuilder.e(unit);
                    clientBuilder.d(unit);
                    List list = Collections.singletonList(ApiUtilsKt.connectionSpecBuilder().a());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.c(list);
                    retrofitBuilder.b = new Q8.t_2(clientBuilder);
                    // The service is set before the manager is returned.
                    fuaManager.service = (CityInfoApi) retrofitBuilder.h().m(CityInfoApi.class);
                    return fuaManager;
                }
            case 13:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ApiFuaManager comes from case 12.
                    return new ReportingVademecumViewModel((ApiFuaManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiFuaManager.class), null));
                }
            case 14:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ServiceSegnalazioni comes from case 23.
                    return new ReportingViewModel((ServiceSegnalazioni) koinScope.a(null, Reflection.getOrCreateKotlinClass(ServiceSegnalazioni.class), null), (LocationProviderImpl) koinScope.a(null, Reflection.getOrCreateKotlinClass(LocationProviderImpl.class), null), (CityRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(CityRepository.class), null), (CityGeocoder) koinScope.a(null, Reflection.getOrCreateKotlinClass(CityGeocoder.class), null), (AddressPrefs) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressPrefs.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 15:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new AddressEditReportingViewModel((CityRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(CityRepository.class), null));
                }
            case 16:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // This case resolves nothing from the scope, so it works even in a scope with
                    // no other definitions.
                    return new SimpleViewModel();
                }
            case 17:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new SingleLiveDataViewModel();
                }
            case 18:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ApiJunkerManager comes from the default branch.
                    return new BarcodeScannerViewModel((ApiJunkerManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiJunkerManager.class), null), (AddressPrefs) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressPrefs.class), null), (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 19:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new SessionViewModel((ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 20:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The base URL for this client comes from a resource, so Context is resolved
                    // first.
                    Context context = (Context) koinScope.a(null, Reflection.getOrCreateKotlinClass(Context.class), null);
                    // ApiManager is resolved by cases 4 and 5.
                    ApiManager apiManager = new ApiManager();
                    Pattern mediaTypePattern = p_2.d;
                    p_2 jsonMediaType = z4_2.a("application/json");
                    q_2 retrofitBuilder = new q_2(27);
                    // The resource value needs the same trailing "/" as the literal base URLs.
                    retrofitBuilder.d(context.getString(R.string.puliamo_base_url));
                    retrofitBuilder.b(k3_2.a(N8.b_2.d, jsonMediaType));
                    s_2 clientBuilder = new s_2();
                    clientBuilder.a(new HttpErrorInterceptor());
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.b(unit);
                    clientBuilder.e(unit);
                    clientBuilder.d(unit);
                    // The pin lookup uses a literal host name, but the base URL comes from a
                    // resource. If the resource's host is changed, this name must be changed with
                    // it, because OkHttp applies pins only to matching host names.
                    CertificatePinner pinner = ApiUtilsKt.certificatePinnerFor("service-three.example");
                    // When no pinner is returned for the host, the builder keeps whatever pinner
                    // it already had.
                    if (pinner != null) {
                        pinner.equals(clientBuilder.q);
                        clientBuilder.q = pinner;
                    }
                    List list = Collections.singletonList(ApiUtilsKt.connectionSpecBuilder().a());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.c(list);
                    retrofitBuilder.b = new Q8.t_2(clientBuilder);
                    // The service is set before the manager is returned, as in cases 8 and 12.
                    apiManager.service = (MunicipalityApi) retrofitBuilder.h().m(MunicipalityApi.class);
                    return apiManager;
                }
            case 21:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ApiJunkerManager comes from the default branch. Unlike case 18, no
                    // ScreenTracker is resolved here.
                    return new BarcodeScannerReportingViewModel((ApiJunkerManager) koinScope.a(null, Reflection.getOrCreateKotlinClass(ApiJunkerManager.class), null), (AddressPrefs) koinScope.a(null, Reflection.getOrCreateKotlinClass(AddressPrefs.class), null));
                }
            case 22:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolved but not passed to the view model.
                    ScreenTracker screenTracker = (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null);
                    return new EmptyViewModel();
                }
            case 23:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // This is built with no dependencies and is resolved by case 14.
                    return new ServiceSegnalazioni();
                }
            case 24:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolved but not passed to the view model.
                    ScreenTracker screenTracker = (ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null);
                    return new TutorialViewModel();
                }
            case 25:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new NewsViewModel((NewsRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(NewsRepository.class), null));
                }
            case 26:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new NotificationsViewModel((NewsRepository) koinScope.a(null, Reflection.getOrCreateKotlinClass(NewsRepository.class), null));
                }
            case 27:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new ScreenTrackedViewModel((ScreenTracker) koinScope.a(null, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null));
                }
            case 28:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new PairedLiveDataViewModel();
                }
            // This branch covers kind 29 and any unmatched value. It builds the ApiJunkerManager
            // that cases 18 and 21 resolve.
            default:
                {
                    Scope koinScope = (Scope) scope;
                    t9.a_2 parameters = (t9.a_2) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Context context = (Context) koinScope.a(null, Reflection.getOrCreateKotlinClass(Context.class), null);
                    ApiJunkerManager junkerManager = new ApiJunkerManager();
                    Pattern mediaTypePattern = p_2.d;
                    p_2 jsonMediaType = z4_2.a("application/json");
                    q_2 retrofitBuilder = new q_2(27);
                    // The base URL comes from a string resource, so it needs a Context from the
                    // scope. The value should end in "/" like the literal URLs in cases 8 and 12.
                    retrofitBuilder.d(context.getString(R.string.junker_endpoint));
                    retrofitBuilder.b(k3_2.a(N8.b_2.d, jsonMediaType));
                    s_2 clientBuilder = new s_2();
                    clientBuilder.a(new HttpErrorInterceptor());
                    // This client pins its certificates inline instead of through
                    // certificatePinnerFor. There is no null branch, so it is never left unpinned.
                    E.N_2 pinnerBuilder = new E.N_2();
                    // OkHttp accepts a connection when any one listed pin matches a key in the
                    // served chain. Keeping several pins lets one key be replaced without breaking
                    // requests. Dropping every pin that still matches makes all requests to this
                    // endpoint fail.
                    pinnerBuilder.a("sha256/ASuhnHhuTWUbiL+zZNselFxXkTkOLnCiw/BxDRukT2E=");
                    pinnerBuilder.a("sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=");
                    pinnerBuilder.a("sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=");
                    pinnerBuilder.a("sha256/8ypxr8VldjEJQpd0Z3r1B29Cuu1ovMLUuGLYH2hu9h0=");
                    CertificatePinner pinner = new CertificatePinner(b8.h_2.O(pinnerBuilder.a), null);
                    pinner.equals(clientBuilder.q);
                    clientBuilder.q = pinner;
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.b(unit);
                    clientBuilder.e(unit);
                    clientBuilder.d(unit);
                    // This is a one-element immutable list, so the client is given exactly one
                    // connection spec.
                    List list = Collections.singletonList(ApiUtilsKt.connectionSpecBuilder().a());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.c(list);
                    // The client settings must all be applied before this line. Builder changes
                    // made afterwards do not reach the service created below.
                    retrofitBuilder.b = new Q8.t_2(clientBuilder);
                    // The manager's service is assigned after construction, and the manager is
                    // returned only once it is set.
                    junkerManager.service = (JunkerApi) retrofitBuilder.h().m(JunkerApi.class);
                    return junkerManager;
                }
        }
    }
}
