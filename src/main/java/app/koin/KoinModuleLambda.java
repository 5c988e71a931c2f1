/*
 * Packs several one-argument Kotlin lambdas into one Function1 class. The int given to the
 * constructor fixes which body invoke runs. Most bodies adjust a kotlinx.serialization
 * JsonBuilder, either ignoring unknown keys alone or also writing default values. Two bodies pull
 * a value out of a notification response or a service, a few only check their argument's type, and
 * one fills the app's Koin module with its singleton and factory definitions. Each caller passes
 * its receiver or element as the single argument. Every branch returns Unit except selector 2,
 * which returns the result of a delegated JSON setup call, and the two extractors, which return
 * the value they read.
 */
package app.koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.citydata.CityCache;
import app.citydata.CityValidator;

import app.addresses.AddressListViewModel;
import app.addresses.AddressResultViewModel;
import app.addresses.AddressStateViewModel;
import app.addresses.ScreenTrackedViewModel;
import app.addresses.TutorialViewModel;
import com.velsator.mobile.a2a.viewmodels.NotificationsViewModel;
import app.addresses.PairedLiveDataViewModel;
import app.addresses.SimpleViewModel;
import app.addresses.EmptyViewModel;
import app.addresses.SessionViewModel;
import app.addresses.SettingsViewModel;
import app.addresses.SingleLiveDataViewModel;
import com.velsator.mobile.a2a.viewmodels.InfoSostaListViewModel;

import app.di.AlarmScheduler;
import app.di.DefinitionDispatcher;
import app.di.DefinitionDispatcher2;
import app.di.ModuleUtils;
import app.di.ServiceDefinitions;

import app.location.LocationHelper;

import app.storage.AddressPrefs;
import app.storage.ScheduleDatabase;

import app.tracking.AddressTracker;

import app.screens.ScreenTracker;

import app.vademecum.VademecumRepository;
import app.vademecum.VademecumUseCase;

import app.cities.CassonettoZoneRegistry;
import app.cities.CityRegistry;
import app.cities.CityService2;
import app.cities.CompostingZoneRegistry;
import app.cities.RemoteCityRegistry;
import app.cities.CityNameResolver;
import app.cities.CityLookup;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import kotlinx.serialization.json.JsonBuilder;

import timber.log.Timber;

import com.velsator.mobile.a2a.api.ApiFuaManager;
import com.velsator.mobile.a2a.api.ApiJunkerManager;
import com.velsator.mobile.a2a.api.ApiManager;
import com.velsator.mobile.a2a.api.ApiReportingManager;
import com.velsator.mobile.a2a.api.ApiVademecumPagingManager;
import com.velsator.mobile.a2a.api.ApiVademecumSearchManager;
import com.velsator.mobile.a2a.api.LocatorService;
import com.velsator.mobile.a2a.api.ServiceNewsNotifications;
import com.velsator.mobile.a2a.api.ServiceSegnalazioni;

import com.velsator.mobile.a2a.api.models.A2ANewsNotificationsDTOKt;
import com.velsator.mobile.a2a.api.models.NotificationResponse;
import com.velsator.mobile.a2a.api.models.Service;

import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.data.repositories.CityRepository;
import com.velsator.mobile.a2a.data.repositories.LocatorRepository;
import com.velsator.mobile.a2a.data.repositories.NewsRepository;

import com.velsator.mobile.a2a.fragments.TodayFragment;

import com.velsator.mobile.a2a.helper.LocationProviderImpl;

import com.velsator.mobile.a2a.utils.CityGeocoder;

import com.velsator.mobile.a2a.viewmodels.AddressDetailEditViewModel;
import com.velsator.mobile.a2a.viewmodels.AddressEditReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerViewModel;
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel;
import com.velsator.mobile.a2a.viewmodels.CalendarViewModel;
import com.velsator.mobile.a2a.viewmodels.FirstAddressDetailEditViewModel;
import com.velsator.mobile.a2a.viewmodels.InfoSostaDetailViewModel;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NewInfoAddressViewModel;
import com.velsator.mobile.a2a.viewmodels.NewNeighboringAddressViewModel;
import com.velsator.mobile.a2a.viewmodels.NewsViewModel;
import com.velsator.mobile.a2a.viewmodels.OnboardingViewModel;
import com.velsator.mobile.a2a.viewmodels.RemindersViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.ServiceMapViewModel;
import com.velsator.mobile.a2a.viewmodels.SplashViewModel;
import com.velsator.mobile.a2a.viewmodels.TodayViewModel;
import com.velsator.mobile.a2a.viewmodels.VademecumServiceMapViewModel;
import com.velsator.mobile.a2a.viewmodels.VademecumViewModel;

import android.app.AlarmManager;
import android.location.Geocoder;

import kotlin.collections.EmptyList;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

/**
 * Because it implements the raw Function1, one instance can be used wherever Kotlin expects a
 * one-parameter lambda, such as a Json builder block, a module declaration or a mapping step.
 * Since invoke takes and returns Object, each branch casts its own argument, and a wrong argument
 * type only shows up as a ClassCastException when that branch runs.
 */
public final class KoinModuleLambda implements Function1 {
    // Selects which lambda body j runs.
    public final int selector;

    /**
     * The selector is stored without any range check. Values that match no case are not rejected
     * here; they reach the default branch when invoke is called.
     */
    public KoinModuleLambda(int arg) {
        // Nothing else is initialised, so creating an instance is cheap and has no side effects;
        // all work happens later in invoke.
        selector = arg;
    }

    @Override
    public final Object invoke(Object arg) {
        // A Kotlin lambda typed to return Unit must hand back this shared object. Every
        // side-effect-only branch below returns it, so callers expecting Unit never receive null.
        Unit output = Unit.INSTANCE;
        // The switch reads only the final selector, never the argument, so an argument of the
        // wrong type for the chosen branch is not redirected anywhere else; it fails inside that
        // branch.
        switch (selector) {
            // Selector 0 configures a serializer that writes default-valued properties and also
            // tolerates fields it does not recognise.
            case 0: {
                // The cast runs before the null check. A non-JsonBuilder argument therefore fails
                // with ClassCastException first, while null passes the cast and is then rejected
                // by checkNotNullParameter, whose message names the receiver $this$Json.
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // With encodeDefaults on, properties that still hold their declared default are
                // written into the output instead of being left out, so the receiving side sees
                // every field even when the app never assigned it.
                jsonBuilder.setEncodeDefaults(true);
                // Incoming JSON keys with no matching property are skipped instead of making
                // decoding throw, so an added server field does not break parsing of an otherwise
                // known object.
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            // Selector 1 applies the same two settings as selector 0, but as a separate copy.
            // Editing one branch does not change the other, so both must be updated if the two
            // serializers are to stay alike.
            case 1: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setEncodeDefaults(true);
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            // Selector 2 passes the builder to configureJson and returns whatever that call
            // returns, not Unit. This branch makes no null check of its own; the cast lets null
            // through to that function unchanged.
            case 2: {
                return A2ANewsNotificationsDTOKt.configureJson((JsonBuilder) arg);
            }
            // Selector 3 takes an Integer it does not otherwise read. Calling getClass on the cast
            // value makes a null argument throw NullPointerException and a non-Integer throw
            // ClassCastException, so only a real Integer gets through to the Unit return.
            case 3: {
                ((Integer) arg).getClass();
                KProperty[] properties = TodayFragment.delegatedProperties;
                return output;
            }
            // Selector 4 behaves like a success callback with a Boolean result. The cast rejects
            // any other type, but a null still passes because a cast of null succeeds.
            case 4: {
                Boolean bool = (Boolean) arg;
                // The debug line goes through Timber, which prints only if a logging tree has been
                // planted. In builds without one, this branch returns Unit with no visible effect.
                Timber.d("addOnSuccessListener");
                return output;
            }
            // Selectors 5 through 12 each make one change: unknown keys are ignored.
            // encodeDefaults keeps whatever value the builder started from, so properties at their
            // default stay out of encoded output unless that starting configuration says
            // otherwise.
            case 5: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // This is the only setting changed in this group. Decoding stays strict about
                // everything else the builder already enforces, such as types and, unless set
                // elsewhere, lenient parsing.
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            // Same body as selector 5. Each selector in this group holds its own copy of the
            // setting, so a change meant for all of them has to be repeated in every one of these
            // branches.
            case 6: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            case 7: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            case 8: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            // Selector 9 repeats the unknown-keys-only setup. Which Json instance uses which
            // selector is decided where the instances are created, not here.
            case 9: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            case 10: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            case 11: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            // Selector 12 is the last JsonBuilder branch with a real setting. The selectors that
            // follow take other argument types, apart from the default branch.
            case 12: {
                JsonBuilder jsonBuilder = (JsonBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return output;
            }
            // Selector 13 is a mapper rather than a side-effect block. Given a
            // NotificationResponse, it returns that response's services value, so the Function1
            // result is data rather than Unit.
            case 13: {
                NotificationResponse notificationResponse = (NotificationResponse) arg;
                // The null check comes before getServices, so a null element fails with an
                // exception naming it instead of a bare NullPointerException from the call.
                Intrinsics.checkNotNullParameter(notificationResponse, "it");
                return notificationResponse.getServices();
            }
            // Selector 14 maps a Service to the value of its getId. As in selector 13, the
            // argument is cast first and a null Service is rejected before the getter is reached.
            case 14: {
                Service service = (Service) arg;
                Intrinsics.checkNotNullParameter(service, "it");
                return service.getId();
            }
            // Selector 15 only requires a non-null Boolean. The getClass call on the cast value
            // throws for null or for another type, and otherwise the branch returns Unit with no
            // other effect.
            case 15: {
                ((Boolean) arg).getClass();
                return output;
            }
            // Selector 16 is the body of a Koin module declaration. The argument is the Module
            // being filled, every definition below is added to it in one pass, and nothing is
            // constructed except the eager queue entries.
            case 16: {
                // Koin module: singletons may be queued for eager creation, factories are only declared.
                Module $this$module = (Module) arg;
                // The null check runs before any definition is added, so a null receiver fails at
                // once and no partial registration is left behind.
                Intrinsics.checkNotNullParameter($this$module, "$this$module");
                // Singleton definitions give one shared instance per Koin application. It is
                // created when first requested, or at startup when the module is eager.
                Kind p1 = Kind.Singleton;
                // Factory definitions build a new object on each request, so no state carries from
                // one caller to the next.
                Kind p5 = Kind.Factory;
                // This empty list is passed as every definition's secondary types. Each class
                // below is registered only under itself, and asking Koin for an interface or
                // superclass it implements will not find it through these definitions.
                EmptyList p7 = EmptyList.INSTANCE;
                // Every definition goes into the root scope. All of them are resolvable from the
                // global Koin context without opening a narrower scope first.
                Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();

                // The null third argument means no qualifier, so each class is looked up by type
                // alone. A second definition of the same class in this scope would share that
                // lookup key.
                DefinitionDispatcher definition1 = new DefinitionDispatcher(20);
                // Each BeanDefinition pairs a class key with the builder passed as its fourth
                // argument. Koin calls that builder when the instance is needed, so the key and
                // the builder must agree on the type produced.
                BeanDefinition beanDefinition1 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressPrefs.class), null, definition1, p1, p7);
                // Every singleton here goes through this helper, which gets both the definition
                // and the module. The factory it returns is what may be queued for eager creation.
                // Factory definitions skip it and are indexed directly further down.
                SingleInstanceFactory factory1 = ModuleUtils.createInstance(beanDefinition1, $this$module);
                // The module's createdAtStart flag is read once and reused for every singleton in
                // this block, so the singletons here are either all eager or all lazy together.
                boolean isEagerInstance = $this$module.get_createdAtStart();
                // When the flag is set, Koin builds this instance during startup instead of at the
                // first get, so a failure in its construction shows up at launch. When it is not
                // set, nothing is created now.
                if (isEagerInstance) $this$module.getEagerInstances().add(factory1);

                DefinitionDispatcher definition2 = new DefinitionDispatcher(3);
                // A single AddressRepository is shared, so any state it holds in memory is the
                // same for every consumer that resolves it.
                BeanDefinition beanDefinition2 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressRepository.class), null, definition2, p1, p7);
                SingleInstanceFactory factory2 = ModuleUtils.createInstance(beanDefinition2, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory2);

                DefinitionDispatcher definition3 = new DefinitionDispatcher(14);
                BeanDefinition beanDefinition3 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityRepository.class), null, definition3, p1, p7);
                SingleInstanceFactory factory3 = ModuleUtils.createInstance(beanDefinition3, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory3);

                DefinitionDispatcher definition4 = new DefinitionDispatcher(26);
                // As a singleton, one ScheduleDatabase object serves the whole Koin application.
                // Declaring it as a factory would give every caller its own instance.
                BeanDefinition beanDefinition4 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ScheduleDatabase.class), null, definition4, p1, p7);
                SingleInstanceFactory factory4 = ModuleUtils.createInstance(beanDefinition4, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory4);

                // The builders in this block come from three classes, DefinitionDispatcher,
                // DefinitionDispatcher2 and ServiceDefinitions, each given an integer. Only the
                // class named in the paired BeanDefinition shows what the builder is expected to
                // produce.
                DefinitionDispatcher2 definition5 = new DefinitionDispatcher2(8);
                BeanDefinition beanDefinition5 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiReportingManager.class), null, definition5, p1, p7);
                SingleInstanceFactory factory5 = ModuleUtils.createInstance(beanDefinition5, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory5);

                DefinitionDispatcher2 definition6 = new DefinitionDispatcher2(20);
                // ApiManager is a singleton, so every type that receives it from Koin shares one
                // instance.
                BeanDefinition beanDefinition6 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiManager.class), null, definition6, p1, p7);
                SingleInstanceFactory factory6 = ModuleUtils.createInstance(beanDefinition6, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory6);

                DefinitionDispatcher2 definition7 = new DefinitionDispatcher2(29);
                BeanDefinition beanDefinition7 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiJunkerManager.class), null, definition7, p1, p7);
                SingleInstanceFactory factory7 = ModuleUtils.createInstance(beanDefinition7, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory7);

                ServiceDefinitions definition8 = new ServiceDefinitions(0);
                // As a singleton, whatever CityCache holds lasts as long as the Koin application
                // and is seen by every type that depends on it.
                BeanDefinition beanDefinition8 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityCache.class), null, definition8, p1, p7);
                SingleInstanceFactory factory8 = ModuleUtils.createInstance(beanDefinition8, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory8);

                ServiceDefinitions definition9 = new ServiceDefinitions(1);
                // The platform Geocoder is registered under its own class as a singleton, so every
                // lookup that resolves it from Koin reuses one object.
                BeanDefinition beanDefinition9 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(Geocoder.class), null, definition9, p1, p7);
                SingleInstanceFactory factory9 = ModuleUtils.createInstance(beanDefinition9, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory9);

                ServiceDefinitions definition10 = new ServiceDefinitions(2);
                // Registering the platform AlarmManager by class lets other definitions receive it
                // by type, like any app class.
                BeanDefinition beanDefinition10 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AlarmManager.class), null, definition10, p1, p7);
                SingleInstanceFactory factory10 = ModuleUtils.createInstance(beanDefinition10, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory10);

                DefinitionDispatcher2 definition11 = new DefinitionDispatcher2(1);
                // AlarmScheduler is shared, so every caller that resolves it gets the same
                // scheduler object.
                BeanDefinition beanDefinition11 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, definition11, p1, p7);
                SingleInstanceFactory factory11 = ModuleUtils.createInstance(beanDefinition11, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory11);

                DefinitionDispatcher2 definition12 = new DefinitionDispatcher2(12);
                BeanDefinition beanDefinition12 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiFuaManager.class), null, definition12, p1, p7);
                SingleInstanceFactory factory12 = ModuleUtils.createInstance(beanDefinition12, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory12);

                DefinitionDispatcher2 definition13 = new DefinitionDispatcher2(23);
                BeanDefinition beanDefinition13 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ServiceSegnalazioni.class), null, definition13, p1, p7);
                SingleInstanceFactory factory13 = ModuleUtils.createInstance(beanDefinition13, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory13);

                ServiceDefinitions definition14 = new ServiceDefinitions(3);
                // The paging and search managers are separate singletons, each under its own
                // class, so neither can be resolved by asking for the other.
                BeanDefinition beanDefinition14 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiVademecumPagingManager.class), null, definition14, p1, p7);
                SingleInstanceFactory factory14 = ModuleUtils.createInstance(beanDefinition14, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory14);

                ServiceDefinitions definition15 = new ServiceDefinitions(4);
                BeanDefinition beanDefinition15 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiVademecumSearchManager.class), null, definition15, p1, p7);
                SingleInstanceFactory factory15 = ModuleUtils.createInstance(beanDefinition15, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory15);

                ServiceDefinitions definition16 = new ServiceDefinitions(5);
                // The implementation class itself is the key. Because secondary types are empty,
                // code that asks for an interface it implements is not served by this definition.
                BeanDefinition beanDefinition16 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LocationProviderImpl.class), null, definition16, p1, p7);
                SingleInstanceFactory factory16 = ModuleUtils.createInstance(beanDefinition16, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory16);

                ServiceDefinitions definition17 = new ServiceDefinitions(6);
                BeanDefinition beanDefinition17 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityGeocoder.class), null, definition17, p1, p7);
                SingleInstanceFactory factory17 = ModuleUtils.createInstance(beanDefinition17, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory17);

                DefinitionDispatcher definition18 = new DefinitionDispatcher(0);
                // AddressTracker closes the first run of singletons. From here on the kind changes
                // per line, so check each definition's fifth argument before assuming a lifetime.
                BeanDefinition beanDefinition18 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressTracker.class), null, definition18, p1, p7);
                SingleInstanceFactory factory18 = ModuleUtils.createInstance(beanDefinition18, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory18);

                DefinitionDispatcher definition19 = new DefinitionDispatcher(1);
                // CityLookup is the first factory.
                BeanDefinition beanDefinition19 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityLookup.class), null, definition19, p5, p7);
                // This definition never reaches createInstance or the eager list. indexPrimaryType
                // files the FactoryInstanceFactory under CityLookup's class in the root scope, and
                // each get builds a fresh object.
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition19));

                DefinitionDispatcher definition20 = new DefinitionDispatcher(2);
                BeanDefinition beanDefinition20 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityRegistry.class), null, definition20, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition20));

                DefinitionDispatcher definition21 = new DefinitionDispatcher(4);
                BeanDefinition beanDefinition21 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CompostingZoneRegistry.class), null, definition21, p5, p7);
                // CompostingZoneRegistry is a factory, while CassonettoZoneRegistry further down
                // is a singleton, so only the latter keeps its state between requests.
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition21));

                DefinitionDispatcher definition22 = new DefinitionDispatcher(5);
                BeanDefinition beanDefinition22 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(RemoteCityRegistry.class), null, definition22, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition22));

                DefinitionDispatcher definition23 = new DefinitionDispatcher(6);
                BeanDefinition beanDefinition23 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityService2.class), null, definition23, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition23));

                DefinitionDispatcher definition24 = new DefinitionDispatcher(7);
                BeanDefinition beanDefinition24 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityValidator.class), null, definition24, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition24));

                DefinitionDispatcher definition25 = new DefinitionDispatcher(8);
                // The kind switches back to singleton here, so LocationHelper is shared even
                // though its neighbours are factories, and it joins the eager queue when the
                // module is created at start.
                BeanDefinition beanDefinition25 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LocationHelper.class), null, definition25, p1, p7);
                SingleInstanceFactory factory25 = ModuleUtils.createInstance(beanDefinition25, $this$module);
                // Factories never take this step, so even in a module created at start they are
                // built only when requested.
                if (isEagerInstance) $this$module.getEagerInstances().add(factory25);

                DefinitionDispatcher definition26 = new DefinitionDispatcher(9);
                // VademecumUseCase and VademecumRepository are both factories, so each request for
                // either builds a new instance.
                BeanDefinition beanDefinition26 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(VademecumUseCase.class), null, definition26, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition26));

                DefinitionDispatcher definition27 = new DefinitionDispatcher(10);
                BeanDefinition beanDefinition27 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(VademecumRepository.class), null, definition27, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition27));

                DefinitionDispatcher definition28 = new DefinitionDispatcher(11);
                BeanDefinition beanDefinition28 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CityNameResolver.class), null, definition28, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition28));

                DefinitionDispatcher definition29 = new DefinitionDispatcher(12);
                // ScreenTracker is shared across the application, so every screen that resolves it
                // reaches the same object.
                BeanDefinition beanDefinition29 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, definition29, p1, p7);
                SingleInstanceFactory factory29 = ModuleUtils.createInstance(beanDefinition29, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory29);

                DefinitionDispatcher definition30 = new DefinitionDispatcher(13);
                // LocatorRepository and LocatorService are both singletons and are queued together
                // when the module is eager.
                BeanDefinition beanDefinition30 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LocatorRepository.class), null, definition30, p1, p7);
                SingleInstanceFactory factory30 = ModuleUtils.createInstance(beanDefinition30, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory30);

                DefinitionDispatcher definition31 = new DefinitionDispatcher(15);
                BeanDefinition beanDefinition31 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LocatorService.class), null, definition31, p1, p7);
                SingleInstanceFactory factory31 = ModuleUtils.createInstance(beanDefinition31, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory31);

                DefinitionDispatcher definition32 = new DefinitionDispatcher(16);
                // Unlike the Api manager classes above, this service is a factory, so each request
                // yields a separate instance.
                BeanDefinition beanDefinition32 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ServiceNewsNotifications.class), null, definition32, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition32));

                DefinitionDispatcher definition33 = new DefinitionDispatcher(17);
                BeanDefinition beanDefinition33 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(NewsRepository.class), null, definition33, p1, p7);
                // NewsRepository is a singleton, so whatever it receives when first built stays
                // with that one instance for the life of the Koin application.
                SingleInstanceFactory factory33 = ModuleUtils.createInstance(beanDefinition33, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory33);

                DefinitionDispatcher definition34 = new DefinitionDispatcher(18);
                // CassonettoZoneRegistry is registered as a singleton and is the last definition
                // in this block that can be queued for eager creation.
                BeanDefinition beanDefinition34 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CassonettoZoneRegistry.class), null, definition34, p1, p7);
                SingleInstanceFactory factory34 = ModuleUtils.createInstance(beanDefinition34, $this$module);
                if (isEagerInstance) $this$module.getEagerInstances().add(factory34);

                DefinitionDispatcher definition35 = new DefinitionDispatcher(19);
                // Every ViewModel from here to the end of the block is a factory. Koin hands a new
                // object to each request, and any retention across configuration changes is up to
                // the code that requests it.
                BeanDefinition beanDefinition35 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, definition35, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition35));

                DefinitionDispatcher definition36 = new DefinitionDispatcher(21);
                BeanDefinition beanDefinition36 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, definition36, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition36));

                DefinitionDispatcher definition37 = new DefinitionDispatcher(22);
                BeanDefinition beanDefinition37 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(FirstAddressDetailEditViewModel.class), null, definition37, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition37));

                DefinitionDispatcher definition38 = new DefinitionDispatcher(23);
                BeanDefinition beanDefinition38 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, definition38, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition38));

                DefinitionDispatcher definition39 = new DefinitionDispatcher(24);
                BeanDefinition beanDefinition39 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressStateViewModel.class), null, definition39, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition39));

                DefinitionDispatcher definition40 = new DefinitionDispatcher(25);
                BeanDefinition beanDefinition40 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressDetailEditViewModel.class), null, definition40, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition40));

                DefinitionDispatcher definition41 = new DefinitionDispatcher(27);
                BeanDefinition beanDefinition41 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, definition41, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition41));

                DefinitionDispatcher definition42 = new DefinitionDispatcher(28);
                BeanDefinition beanDefinition42 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(TodayViewModel.class), null, definition42, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition42));

                DefinitionDispatcher definition43 = new DefinitionDispatcher(29);
                BeanDefinition beanDefinition43 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CalendarViewModel.class), null, definition43, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition43));

                DefinitionDispatcher2 definition44 = new DefinitionDispatcher2(0);
                // The remaining builders come from DefinitionDispatcher2, and these definitions
                // follow the same factory pattern as the ones just above.
                BeanDefinition beanDefinition44 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(VademecumViewModel.class), null, definition44, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition44));

                DefinitionDispatcher2 definition45 = new DefinitionDispatcher2(2);
                BeanDefinition beanDefinition45 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressListViewModel.class), null, definition45, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition45));

                DefinitionDispatcher2 definition46 = new DefinitionDispatcher2(3);
                BeanDefinition beanDefinition46 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(NewNeighboringAddressViewModel.class), null, definition46, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition46));

                DefinitionDispatcher2 definition47 = new DefinitionDispatcher2(4);
                BeanDefinition beanDefinition47 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ServiceMapViewModel.class), null, definition47, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition47));

                DefinitionDispatcher2 definition48 = new DefinitionDispatcher2(5);
                BeanDefinition beanDefinition48 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(VademecumServiceMapViewModel.class), null, definition48, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition48));

                DefinitionDispatcher2 definition49 = new DefinitionDispatcher2(6);
                BeanDefinition beanDefinition49 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(InfoSostaListViewModel.class), null, definition49, p5, p7);
                // InfoSostaListViewModel and InfoSostaDetailViewModel are separate factories, so a
                // list screen and a detail screen each get their own instance.
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition49));

                DefinitionDispatcher2 definition50 = new DefinitionDispatcher2(7);
                BeanDefinition beanDefinition50 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(InfoSostaDetailViewModel.class), null, definition50, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition50));

                DefinitionDispatcher2 definition51 = new DefinitionDispatcher2(9);
                BeanDefinition beanDefinition51 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(NewInfoAddressViewModel.class), null, definition51, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition51));

                DefinitionDispatcher2 definition52 = new DefinitionDispatcher2(10);
                BeanDefinition beanDefinition52 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BiciclamiViewModel.class), null, definition52, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition52));

                DefinitionDispatcher2 definition53 = new DefinitionDispatcher2(11);
                BeanDefinition beanDefinition53 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(RemindersViewModel.class), null, definition53, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition53));

                DefinitionDispatcher2 definition54 = new DefinitionDispatcher2(13);
                BeanDefinition beanDefinition54 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ReportingVademecumViewModel.class), null, definition54, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition54));

                DefinitionDispatcher2 definition55 = new DefinitionDispatcher2(14);
                BeanDefinition beanDefinition55 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ReportingViewModel.class), null, definition55, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition55));

                DefinitionDispatcher2 definition56 = new DefinitionDispatcher2(15);
                BeanDefinition beanDefinition56 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressEditReportingViewModel.class), null, definition56, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition56));

                DefinitionDispatcher2 definition57 = new DefinitionDispatcher2(16);
                BeanDefinition beanDefinition57 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SimpleViewModel.class), null, definition57, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition57));

                DefinitionDispatcher2 definition58 = new DefinitionDispatcher2(17);
                BeanDefinition beanDefinition58 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SingleLiveDataViewModel.class), null, definition58, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition58));

                DefinitionDispatcher2 definition59 = new DefinitionDispatcher2(18);
                BeanDefinition beanDefinition59 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BarcodeScannerViewModel.class), null, definition59, p5, p7);
                // The barcode scanner ViewModel and its reporting variant are registered under
                // different classes, so each is resolved only by its own type.
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition59));

                DefinitionDispatcher2 definition60 = new DefinitionDispatcher2(19);
                BeanDefinition beanDefinition60 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SessionViewModel.class), null, definition60, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition60));

                DefinitionDispatcher2 definition61 = new DefinitionDispatcher2(21);
                BeanDefinition beanDefinition61 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BarcodeScannerReportingViewModel.class), null, definition61, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition61));

                DefinitionDispatcher2 definition62 = new DefinitionDispatcher2(22);
                // Even a ViewModel class that carries no dependencies of its own needs a
                // definition here, or any request for it from Koin would fail.
                BeanDefinition beanDefinition62 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EmptyViewModel.class), null, definition62, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition62));

                DefinitionDispatcher2 definition63 = new DefinitionDispatcher2(24);
                BeanDefinition beanDefinition63 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(TutorialViewModel.class), null, definition63, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition63));

                DefinitionDispatcher2 definition64 = new DefinitionDispatcher2(25);
                BeanDefinition beanDefinition64 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(NewsViewModel.class), null, definition64, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition64));

                DefinitionDispatcher2 definition65 = new DefinitionDispatcher2(26);
                // NotificationsViewModel is a factory like its neighbours, so a new instance is
                // built on every request.
                BeanDefinition beanDefinition65 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, definition65, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition65));

                DefinitionDispatcher2 definition66 = new DefinitionDispatcher2(27);
                BeanDefinition beanDefinition66 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ScreenTrackedViewModel.class), null, definition66, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition66));

                DefinitionDispatcher2 definition67 = new DefinitionDispatcher2(28);
                BeanDefinition beanDefinition67 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(PairedLiveDataViewModel.class), null, definition67, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition67));
                DefinitionDispatcher2 definition68 = new DefinitionDispatcher2(30);
                // AddressResultViewModel is the last definition; a type added after it follows the
                // same pattern, choosing either createInstance for a singleton or indexPrimaryType
                // for a factory.
                BeanDefinition beanDefinition68 = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AddressResultViewModel.class), null, definition68, p5, p7);
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition68));
                // The module is changed in place and Unit is returned, so the caller keeps using
                // the same Module object it passed in.
                return output;
            }
            // Any selector outside 0 to 16 ends up here. The argument must be a non-null
            // JsonBuilder, yet no setting is changed, so the Json it builds keeps whatever
            // configuration the builder started with.
            default: {
                // The cast runs before the check, so a non-JsonBuilder argument throws
                // ClassCastException even though this branch makes no changes at all.
                Intrinsics.checkNotNullParameter((JsonBuilder) arg, "$this$Json");
                return output;
            }
        }
    }
}
