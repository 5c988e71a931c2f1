/*
 * Builds the objects for a set of Koin definitions, with the branch fixed by an integer chosen
 * when the instance is created. Koin calls invoke with the resolving Scope and a ParametersHolder,
 * and the switch on kind returns one object. The view-model branches fetch their collaborators
 * from that scope by Kotlin class, with no qualifier and no parameters. The singleton branches
 * either construct a plain object or assemble a Retrofit-backed API manager, which gets a JSON
 * converter, an OkHttp client with an error interceptor, certificate pinning, 30-second timeouts
 * and one connection spec, and then has the generated service interface stored in its service
 * field. Several managers built here are later resolved by the view-model branches, so they must
 * be registered in the same graph.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Geocoder;

import app.addresses.AddressListViewModel;
import app.addresses.AddressResultViewModel;
import app.addresses.EmptyViewModel;
import com.velsator.mobile.a2a.viewmodels.NotificationsViewModel;
import app.addresses.PairedLiveDataViewModel;
import app.addresses.ScreenTrackedViewModel;
import app.addresses.SessionViewModel;
import app.addresses.SimpleViewModel;
import app.addresses.SingleLiveDataViewModel;
import com.velsator.mobile.a2a.viewmodels.InfoSostaListViewModel;
import app.addresses.TutorialViewModel;

import app.citydata.CityValidator;

import app.koin.BicycleApi;
import app.koin.CityInfoApi;
import app.koin.HttpErrorInterceptor;
import app.koin.JunkerApi;
import app.koin.MunicipalityApi;

import app.vademecum.VademecumRepository;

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

import kotlin.jvm.internal.Reflection;

import okhttp3.CertificatePinner;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

/**
 * Koin definition factories; {@code kind} selects which definition is built.
 */
public final class DefinitionDispatcher2 implements Function2 {
    /**
     * Fixed for the life of the instance, so one dispatcher always builds the same definition.
     * Values 0 through 28 and 30 each have their own case, and every other value, including 29 and
     * negatives, reaches the default branch.
     */
    public final int kind;

    /**
     * The only state is the index, so one instance can be invoked any number of times and each
     * call builds a fresh object. Whether that object is shared depends on how Koin registered the
     * definition, not on this class.
     */
    public DefinitionDispatcher2(int kind) {
        this.kind = kind;
    }

    /**
     * Implements the raw Function2 that Koin's definition lambdas compile to, (Scope,
     * ParametersHolder) -> T, so both arguments arrive as Object and are cast below. Passing any
     * other types throws ClassCastException before a definition is built.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        // Every case ends in a return, so no branch falls through to the next one.
        switch (kind) {
            case 0:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    // The label only names the DSL receiver in the failure message:
                    // "$this$viewModel" marks a viewModel block and "$this$single" a single block.
                    // A null scope or null parameters throws here, before anything is resolved.
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Dependencies are resolved left to right by class through koinScope.get. If
                    // any of the four types has no definition reachable from this scope,
                    // resolution throws and no view model is created.
                    return new VademecumViewModel((ApiVademecumSearchManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiVademecumSearchManager.class), null, null), (VademecumRepository) koinScope.get(Reflection.getOrCreateKotlinClass(VademecumRepository.class), null, null), (CityValidator) koinScope.get(Reflection.getOrCreateKotlinClass(CityValidator.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 1:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    // Single definition: Koin keeps the returned scheduler and hands the same
                    // instance to every later request, including the RemindersViewModel built for
                    // kind 11.
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Context is itself resolved from the graph, so the module setup must have
                    // supplied an Android context. AlarmScheduler is not imported, so it lives in
                    // this package.
                    return new AlarmScheduler((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AlarmManager) koinScope.get(Reflection.getOrCreateKotlinClass(AlarmManager.class), null, null), (ScheduleDatabase) koinScope.get(Reflection.getOrCreateKotlinClass(ScheduleDatabase.class), null, null));
                }
            case 2:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Like most view-model branches, this one needs only repository access, here
                    // AddressRepository.
                    return new AddressListViewModel((AddressRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null));
                }
            case 3:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Needs the same AddressRepository type as kinds 2, 6, 7 and 9, plus
                    // ScreenTracker.
                    return new NewNeighboringAddressViewModel((AddressRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 4:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ApiManager is the type the kind 20 branch builds, so this view model talks
                    // to the service configured there. Geocoder must also be defined in the graph.
                    return new ServiceMapViewModel((ApiManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiManager.class), null, null), (Geocoder) koinScope.get(Reflection.getOrCreateKotlinClass(Geocoder.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 5:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Takes the same three dependency types in the same order as the kind 4
                    // branch.
                    return new VademecumServiceMapViewModel((ApiManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiManager.class), null, null), (Geocoder) koinScope.get(Reflection.getOrCreateKotlinClass(Geocoder.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 6:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new InfoSostaListViewModel((AddressRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null));
                }
            case 7:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Shares the AddressRepository dependency with the list view model of kind 6.
                    return new InfoSostaDetailViewModel((AddressRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null));
                }
            case 8:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The manager is created empty and its service field is filled only at the end
                    // of this branch. Because it is returned only after that assignment, callers
                    // never see it without a service.
                    ApiReportingManager reportingManager = new ApiReportingManager();
                    // The JSON media type is given to the serialization converter, which uses it
                    // as the content type of the request bodies it encodes.
                    MediaType jsonMediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // serverUrl's result must still end in '/', because Retrofit's baseUrl rejects
                    // a base path without a trailing slash, and relative endpoint paths in
                    // BicycleApi resolve against it.
                    retrofitBuilder.baseUrl(ApiUtilsKt.serverUrl("https://service-one.example/o/Puliamo/puliamo.svg/v1.0/"));
                    // Json.Default uses the library's default settings, so the converter follows
                    // those defaults when decoding response fields.
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, jsonMediaType));
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Added as an application interceptor, so it sees every call made through this
                    // client, including failed responses, before Retrofit converts them.
                    clientBuilder.addInterceptor(new HttpErrorInterceptor());
                    // buildCertificatePinner may return null for this host name. In that case the
                    // client is left with OkHttp's default, which pins nothing.
                    CertificatePinner pinner = ApiUtilsKt.buildCertificatePinner("service-one.example");
                    if (pinner != null) {
                        clientBuilder.certificatePinner(pinner);
                    }
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Connect, write and read each get 30 seconds. A call that waits longer on any
                    // one phase fails with a timeout instead of hanging.
                    clientBuilder.connectTimeout(30, unit);
                    clientBuilder.writeTimeout(30, unit);
                    clientBuilder.readTimeout(30, unit);
                    // The single spec replaces OkHttp's default list, so a server that cannot
                    // negotiate this spec fails to connect rather than falling back to another
                    // configuration. The null check that follows is Kotlin interop and cannot fail
                    // for singletonList.
                    List list = Collections.singletonList(ApiUtilsKt.buildConnectionSpec().build());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.connectionSpecs(list);
                    // The client must be set before build(), otherwise Retrofit builds its own
                    // default OkHttpClient without the interceptor, pins, timeouts or connection
                    // spec above.
                    retrofitBuilder.client(clientBuilder.build());
                    // create returns a dynamic proxy implementing BicycleApi. BiciclamiViewModel,
                    // kind 10, reaches it through this manager.
                    reportingManager.service = (BicycleApi) retrofitBuilder.build().create(BicycleApi.class);
                    return reportingManager;
                }
            case 9:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new NewInfoAddressViewModel((AddressRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null));
                }
            case 10:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolves the ApiReportingManager built by kind 8, the location provider, the
                    // stored address preferences, the city geocoder and the tracker, in that
                    // order.
                    return new BiciclamiViewModel((ApiReportingManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiReportingManager.class), null, null), (LocationProviderImpl) koinScope.get(Reflection.getOrCreateKotlinClass(LocationProviderImpl.class), null, null), (AddressPrefs) koinScope.get(Reflection.getOrCreateKotlinClass(AddressPrefs.class), null, null), (CityGeocoder) koinScope.get(Reflection.getOrCreateKotlinClass(CityGeocoder.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 11:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // AlarmScheduler is the single from kind 1, so every reminders view model
                    // schedules through the same instance.
                    return new RemindersViewModel((AddressRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (AlarmScheduler) koinScope.get(Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, null), (CityRepository) koinScope.get(Reflection.getOrCreateKotlinClass(CityRepository.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 12:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Same assembly as kind 8, but with a different base URL and pinned host, and
                    // with CityInfoApi as the service interface. The kind 13 view model consumes
                    // it.
                    ApiFuaManager fuaManager = new ApiFuaManager();
                    MediaType jsonMediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // The base path is only the root '/', so CityInfoApi's endpoint paths carry
                    // the full route.
                    retrofitBuilder.baseUrl(ApiUtilsKt.serverUrl("https://service-two.example/"));
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, jsonMediaType));
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(new HttpErrorInterceptor());
                    // Pinning is looked up for this branch's own host name; a null result leaves
                    // the client unpinned, exactly as in kind 8.
                    CertificatePinner pinner = ApiUtilsKt.buildCertificatePinner("service-two.example");
                    if (pinner != null) {
                        clientBuilder.certificatePinner(pinner);
                    }
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(30, unit);
                    clientBuilder.writeTimeout(30, unit);
                    clientBuilder.readTimeout(30, unit);
                    List list = Collections.singletonList(ApiUtilsKt.buildConnectionSpec().build());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.connectionSpecs(list);
                    retrofitBuilder.client(clientBuilder.build());
                    // The proxy is stored on the manager, which is returned only after this
                    // assignment.
                    fuaManager.service = (CityInfoApi) retrofitBuilder.build().create(CityInfoApi.class);
                    return fuaManager;
                }
            case 13:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Receives the ApiFuaManager single from kind 12.
                    return new ReportingVademecumViewModel((ApiFuaManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiFuaManager.class), null, null));
                }
            case 14:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ServiceSegnalazioni comes from the kind 23 single, which is constructed with
                    // no arguments. The other five dependencies are resolved in argument order.
                    return new ReportingViewModel((ServiceSegnalazioni) koinScope.get(Reflection.getOrCreateKotlinClass(ServiceSegnalazioni.class), null, null), (LocationProviderImpl) koinScope.get(Reflection.getOrCreateKotlinClass(LocationProviderImpl.class), null, null), (CityRepository) koinScope.get(Reflection.getOrCreateKotlinClass(CityRepository.class), null, null), (CityGeocoder) koinScope.get(Reflection.getOrCreateKotlinClass(CityGeocoder.class), null, null), (AddressPrefs) koinScope.get(Reflection.getOrCreateKotlinClass(AddressPrefs.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 15:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new AddressEditReportingViewModel((CityRepository) koinScope.get(Reflection.getOrCreateKotlinClass(CityRepository.class), null, null));
                }
            case 16:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Built with no dependencies, but the scope and parameters are still
                    // null-checked like every other branch.
                    return new SimpleViewModel();
                }
            case 17:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new SingleLiveDataViewModel();
                }
            case 18:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ApiJunkerManager is the type the default branch builds, so scanning results
                    // travel over the client configured there.
                    return new BarcodeScannerViewModel((ApiJunkerManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiJunkerManager.class), null, null), (AddressPrefs) koinScope.get(Reflection.getOrCreateKotlinClass(AddressPrefs.class), null, null), (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 19:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new SessionViewModel((ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 20:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolved first because the base URL comes from a string resource rather than
                    // a literal.
                    Context context = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                    ApiManager apiManager = new ApiManager();
                    MediaType jsonMediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // getString throws if the resource is missing. The stored value must form a
                    // base URL whose path ends in '/', or Retrofit's baseUrl rejects it.
                    retrofitBuilder.baseUrl(ApiUtilsKt.serverUrl(context.getString(R.string.puliamo_base_url)));
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, jsonMediaType));
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(new HttpErrorInterceptor());
                    // The timeouts are set before the pinner here, unlike kinds 8 and 12. The
                    // order makes no difference, because the builder applies its settings only
                    // when build() runs.
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(30, unit);
                    clientBuilder.writeTimeout(30, unit);
                    clientBuilder.readTimeout(30, unit);
                    // The pinned host is a literal, separate from the resource-based URL. OkHttp
                    // applies pins only to connections whose host name matches, so both values
                    // have to name the same host for pinning to take effect.
                    CertificatePinner pinner = ApiUtilsKt.buildCertificatePinner("service-three.example");
                    if (pinner != null) {
                        clientBuilder.certificatePinner(pinner);
                    }
                    List list = Collections.singletonList(ApiUtilsKt.buildConnectionSpec().build());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.connectionSpecs(list);
                    retrofitBuilder.client(clientBuilder.build());
                    // Kinds 4 and 5 resolve this manager, so both map view models share the
                    // MunicipalityApi proxy held here.
                    apiManager.service = (MunicipalityApi) retrofitBuilder.build().create(MunicipalityApi.class);
                    return apiManager;
                }
            case 21:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Uses the same manager and preferences as kind 18, but takes no
                    // ScreenTracker.
                    return new BarcodeScannerReportingViewModel((ApiJunkerManager) koinScope.get(Reflection.getOrCreateKotlinClass(ApiJunkerManager.class), null, null), (AddressPrefs) koinScope.get(Reflection.getOrCreateKotlinClass(AddressPrefs.class), null, null));
                }
            case 22:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolved but not passed to the view model.
                    ScreenTracker screenTracker = (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null);
                    return new EmptyViewModel();
                }
            case 23:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Plain construction with no dependencies resolved from the scope. As a
                    // single, the same instance reaches every ReportingViewModel built by kind 14.
                    return new ServiceSegnalazioni();
                }
            case 24:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Resolved but not passed to the view model.
                    ScreenTracker screenTracker = (ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null);
                    return new TutorialViewModel();
                }
            case 25:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Kinds 25 and 26 both resolve NewsRepository, so news and notifications read
                    // through whatever single definition that type has.
                    return new NewsViewModel((NewsRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
                }
            case 26:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new NotificationsViewModel((NewsRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
                }
            case 27:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // ScreenTracker is resolved by class, so this view model gets the same tracker
                    // instance as the other branches whenever the tracker is defined as a single.
                    return new ScreenTrackedViewModel((ScreenTracker) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));
                }
            case 28:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Takes no constructor arguments, so nothing is resolved from the scope.
                    return new PairedLiveDataViewModel();
                }
            case 30:
                {
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The address result the report forms share through their activity.
                    return new AddressResultViewModel();
                }
            default:
                {
                    // Reached for every kind without its own case, and it builds ApiJunkerManager
                    // as a single.
                    Scope koinScope = (Scope) scope;
                    ParametersHolder parameters = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Context context = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                    ApiJunkerManager junkerManager = new ApiJunkerManager();
                    MediaType jsonMediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // Both the base URL and the pinned host come from one resource string, so the
                    // pins always follow whichever host that string names.
                    String junkerEndpoint = context.getString(R.string.junker_endpoint);
                    // HttpUrl.get throws IllegalArgumentException if the resource is not an
                    // absolute http or https URL, which fails the definition before any client is
                    // built.
                    String junkerHost = HttpUrl.get(junkerEndpoint).host();
                    // Retrofit gets the URL as returned by serverUrl, while the pins above use the
                    // host parsed from the raw resource string.
                    retrofitBuilder.baseUrl(ApiUtilsKt.serverUrl(junkerEndpoint));
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, jsonMediaType));
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(new HttpErrorInterceptor());
                    // Unlike the other client branches, this one always installs a pinner built
                    // from fixed hashes, so there is no unpinned fallback.
                    CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
                    // All four hashes are registered for the same host, and OkHttp accepts a
                    // connection when any one of them matches a certificate in the server's chain.
                    // A chain matching none of them fails the handshake.
                    pinnerBuilder.add(junkerHost, "sha256/ASuhnHhuTWUbiL+zZNselFxXkTkOLnCiw/BxDRukT2E=");
                    pinnerBuilder.add(junkerHost, "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=");
                    pinnerBuilder.add(junkerHost, "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=");
                    pinnerBuilder.add(junkerHost, "sha256/8ypxr8VldjEJQpd0Z3r1B29Cuu1ovMLUuGLYH2hu9h0=");
                    clientBuilder.certificatePinner(pinnerBuilder.build());
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Same 30-second limits for connect, write and read as in the other client
                    // branches.
                    clientBuilder.connectTimeout(30, unit);
                    clientBuilder.writeTimeout(30, unit);
                    clientBuilder.readTimeout(30, unit);
                    // As in the other branches, this single spec is the only connection
                    // configuration the client will attempt.
                    List list = Collections.singletonList(ApiUtilsKt.buildConnectionSpec().build());
                    Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
                    clientBuilder.connectionSpecs(list);
                    retrofitBuilder.client(clientBuilder.build());
                    // The generated JunkerApi proxy is stored before return. Kinds 18 and 21
                    // receive this manager through the scope.
                    junkerManager.service = (JunkerApi) retrofitBuilder.build().create(JunkerApi.class);
                    return junkerManager;
                }
        }
    }
}
