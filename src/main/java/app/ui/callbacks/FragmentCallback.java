/*
 * Dispatches one-argument callbacks for several screens, view models and the application start-up
 * through a single Function1, where the integer kind picks the branch. Each instance pairs a
 * target object with a kind. invoke casts the target and the incoming value to the types that
 * branch expects. It then updates views, navigates, loads a web page, sets LiveData or configures
 * Koin, and returns Unit.INSTANCE on every path that does not throw. A kind that does not match
 * the target's class fails with a ClassCastException on the first invoke. Kinds 0 to 10 have their
 * own cases, and any other kind runs the MainActivity address branch.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velsator.mobile.a2a.PuliamoApp;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.api.models.VademecumItem;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.BarcodeScannerReportingFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaFragment;
import com.velsator.mobile.a2a.fragments.IntroFragment;
import com.velsator.mobile.a2a.fragments.MultiLangFragment;
import com.velsator.mobile.a2a.fragments.NewInfoAddressFragment;
import com.velsator.mobile.a2a.fragments.OnboardingFragment;
import com.velsator.mobile.a2a.fragments.ReservationsFragment;
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NewInfoAddressViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.ScannerReportingStatus;
import com.velsator.mobile.a2a.viewmodels.VademecumViewModel;

import app.addresses.IdleResult;
import app.addresses.LocationBlockedState;
import app.addresses.LocationStateSignal;
import app.addresses.LocationsLoaded;
import app.ui.ActivityBinding;
import app.reference.ReferenceComparator;
import app.ui.reports.DialogFactory;
import com.velsator.mobile.a2a.utils.Event;
import com.velsator.mobile.a2a.utils.ViewState;
import app.di.ModuleConstants;
import app.cities.CityRegistry;
import app.cities.RemoteCityRegistry;
import remoteconfig.MultiLangRemoteConfigData;
import remoteconfig.UrlItemRemoteConfigData;
import remoteconfig.UrlMultiLangRemoteConfigData;
import remoteconfig.CityItemRemoteConfigData;
import remoteconfig.RemoteConfigData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.lifecycle.MediatorLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

public final class FragmentCallback implements Function1 {

    /**
     * Chooses the branch in invoke; 0 to 10 select a case, and every other value runs the default
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, cast inside invoke to the fragment, view model,
     * application or activity that kind expects; most branches assert it is non-null before use.
     */
    public final Object target;

    public FragmentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @Nullable
    public final Object invoke(@Nullable Object value) {
        String url = null;
        WebView webView = null;
        Unit unitResult = Unit.INSTANCE;
        Object fragment = target;
        switch (kind) {
            case 0: {
                ScannerReportingStatus status = (ScannerReportingStatus) value;
                KProperty[] bindingProperties = BarcodeScannerReportingFragment.bindingProperties;
                BarcodeScannerReportingFragment f = (BarcodeScannerReportingFragment) fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // Turns the status into its ordinal plus one, so a null status becomes -1 and
                // matches no branch. For example, the first enum constant gives 1, which clears
                // the input error and enables submit. Any value outside 1 to 5 leaves the UI
                // unchanged.
                int type = status == null ? -1 : status.ordinal() + 1;
                if (type == 1) {
                    f.getBinding4().inputLayout.setError(null);
                    f.getBinding4().submitButton.setEnabled(true);
                } else if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                // The dialog is built once and cached on the fragment, so later
                                // status-5 values reuse it. Its two actions are
                                // ScannerReportingAction kind 0 (send the report again) and kind 1
                                // (navigate up).
                                if (f.cameraLauncher == null) {
                                    f.cameraLauncher = DialogFactory.create(f.getContext(), new ScannerReportingAction(f, 0),
                                            new ScannerReportingAction(f, 1));
                                }
                                Dialog dialog = f.cameraLauncher;
                                if (dialog != null) {
                                    // Only shows the cached dialog when it is not already on
                                    // screen.
                                    if (!dialog.isShowing()) {
                                        dialog.show();
                                    }
                                }
                                // Progress is hidden and inputs re-enabled whether or not a dialog
                                // could be built.
                                f.getBinding4().progress.setVisibility(View.GONE);
                                f.setInputsEnabled(true);
                            }
                        } else {
                            // Status 4 shows a short Snackbar (duration -1 is
                            // Snackbar.LENGTH_SHORT) and then leaves the screen by navigating up.
                            Snackbar.make(f.requireView(), f.getString(R.string.success_request), -1)
                                    .show();
                            NavHostFragment.findNavController(f).navigateUp();
                        }
                    } else {
                        // Status 3 shows progress and disables the inputs; a later status 2 or 5
                        // undoes this.
                        f.getBinding4().progress.setVisibility(View.VISIBLE);
                        f.setInputsEnabled(false);
                    }
                } else {
                    f.getBinding4().progress.setVisibility(View.GONE);
                    f.setInputsEnabled(true);
                    f.getBinding4().inputLayout.setError(f.getResources().getString(R.string.mandatory_field));
                    f.getBinding4().submitButton.setEnabled(false);
                }
                return unitResult;
            }
            case 1: {
                // The value must be a non-null Integer, because unboxing null throws a
                // NullPointerException.
                int index = ((Integer) value).intValue();
                KProperty[] bindingProperties = InfoSostaFragment.bindingProperties;
                InfoSostaFragment f = (InfoSostaFragment) fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Bundle bundle = new Bundle();
                // The clicked index travels to the detail destination as the argument
                // addressIndex.
                bundle.putInt("addressIndex", index);
                NavHostFragment.findNavController(f).navigate(R.id.action_infoSostaFragment_to_infoAddressDetailFragment, bundle, null);
                return unitResult;
            }
            case 2: {
                ViewState viewState = (ViewState) value;
                int position = IntroFragment.initialPosition;
                IntroFragment introFragment = (IntroFragment) fragment;
                Intrinsics.checkNotNullParameter(introFragment, "this$0");
                // Only an Event view state pops the back stack; any other state is ignored.
                if (viewState instanceof Event) {
                    NavHostFragment.findNavController(introFragment).popBackStack();
                }
                return unitResult;
            }
            case 3: {
                Address address = (Address) value;
                int value2 = MultiLangFragment.initialValue;
                MultiLangFragment f = (MultiLangFragment) fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // Resolves a web URL for the address's city in two steps: first the config entry
                // for the city, then the URL entry for that city's company. A miss at either step
                // leaves the web view untouched.
                String city = address.getCity();
                RemoteCityRegistry remoteCityRegistry = f.helper;
                remoteCityRegistry.getClass();
                Intrinsics.checkNotNullParameter(city, "city");
                MultiLangRemoteConfigData data = remoteCityRegistry.load();
                Object remoteCity = null;
                Iterator<Object> iterator = ((Iterable) data.citiesList).iterator();
                Object element = null;
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        String remoteCity$name = ((CityItemRemoteConfigData) next).city;
                        Intrinsics.checkNotNullParameter(remoteCity$name, "remoteCity");
                        // Before a case-insensitive compare, the address city has spaces turned
                        // into hyphens and apostrophes removed. For example, "Reggio Emilia"
                        // matches a config entry "reggio-emilia". The first matching entry wins.
                        if (remoteCity$name.equalsIgnoreCase(city.replace(" ", "-").replace("'", ""))) {
                            element = next;
                            break;
                        }
                    } else {
                        element = null;
                        break;
                    }
                }
                CityItemRemoteConfigData remoteCity$name2 = (CityItemRemoteConfigData) element;
                // When no city entry matches, companyName stays null and no URL lookup happens.
                String companyName = remoteCity$name2 != null ? remoteCity$name2.company : null;
                String urlTemplate = null;
                if (companyName != null) {
                    Iterator<Object> iterator2 = ((Iterable) data.urlList).iterator();
                    while (true) {
                        if (iterator2.hasNext()) {
                            Object next = iterator2.next();
                            // The company match ignores case, and the first URL entry with that
                            // company is used.
                            if (StringsKt.equals(((UrlMultiLangRemoteConfigData) next).company, companyName, true)) {
                                remoteCity = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    UrlMultiLangRemoteConfigData urlItem = (UrlMultiLangRemoteConfigData) remoteCity;
                    if (urlItem != null) {
                        String urlTemplateStr = urlItem.url;
                        if (urlTemplateStr != null) {
                            String processed = city.replace(" ", "-").replace("'", "");
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            String cityLower = processed.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(cityLower, "toLowerCase(...)");
                            // Fills the [nomecomune] placeholder with the same normalised city,
                            // lower-cased in the default locale. For example, "Reggio Emilia"
                            // turns the template into one containing "reggio-emilia". A null
                            // template URL leaves urlTemplate null.
                            urlTemplate = urlTemplateStr.replace("[nomecomune]", cityLower);
                        }
                    }
                }
                if (urlTemplate != null) {
                    // getView is null when the fragment has no view, so the load is skipped
                    // instead of failing.
                    View fragmentView = f.getView();
                    WebView webView2 = fragmentView != null ? fragmentView.findViewById(R.id.webview) : null;
                    // The instanceof test also rejects a null result from findViewById.
                    if (webView2 instanceof WebView) {
                        webView = webView2;
                    }
                    if (webView != null) {
                        webView.loadUrl(urlTemplate);
                    }
                }
                return unitResult;
            }
            case 4: {
                View it = (View) value;
                KProperty[] bindingProperties = NewInfoAddressFragment.bindingProperties;
                NewInfoAddressFragment f = (NewInfoAddressFragment) fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // The click resolves the lazily created view model and asks it to reverse-geocode;
                // the clicked view is only null-checked.
                Intrinsics.checkNotNullParameter(it, "it");
                ((NewInfoAddressViewModel) ((Lazy) f.viewModel).getValue()).reverseGeocodeAddress();
                return unitResult;
            }
            case 5: {
                ViewState viewState2 = (ViewState) value;
                int index$static = OnboardingFragment.initialPosition;
                OnboardingFragment f = (OnboardingFragment) fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (viewState2 instanceof Event) {
                    NavController navController = NavHostFragment.findNavController(f);
                    // The Event content must be a Pair of a destination id and a Boolean. The code
                    // navigates to the id first and then finishes the hosting activity when the
                    // flag is true.
                    Pair data2 = (Pair) ((Event) viewState2).content;
                    navController.navigate(((Number) data2.getFirst()).intValue(), null, null);
                    Pair data3 = (Pair) ((Event) viewState2).content;
                    if (((Boolean) data3.getSecond()).booleanValue()) {
                        f.requireActivity().finish();
                    }
                }
                return unitResult;
            }
            case 6: {
                Address address2 = (Address) value;
                int defaultFlag = ReservationsFragment.defaultFlag;
                ReservationsFragment f = (ReservationsFragment) fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // Same two-step lookup as case 3, with the normalisation reversed. Here the config
                // city has hyphens turned into spaces and is compared, ignoring case, with the raw
                // address city. The URL is then used as is, without placeholder substitution.
                String city$static = address2.getCity();
                CityRegistry cityRegistry = f.getCityRegistry();
                cityRegistry.getClass();
                Intrinsics.checkNotNullParameter(city$static, "city");
                RemoteConfigData data$static = cityRegistry.load();
                CityItemRemoteConfigData cityItem = null;
                Iterator<Object> iiterator = ((Iterable) data$static.cities).iterator();
                while (true) {
                    if (iiterator.hasNext()) {
                        Object next = iiterator.next();
                        CityItemRemoteConfigData iterItem = (CityItemRemoteConfigData) next;
                        if (!city$static.equalsIgnoreCase(((CityItemRemoteConfigData) next).city.replace("-", " "))) {
                            continue;
                        }
                        cityItem = iterItem;
                        break;
                    } else {
                        break;
                    }
                }
                String companyName;
                if (cityItem != null) {
                    companyName = cityItem.company;
                } else {
                    companyName = null;
                }
                if (companyName != null) {
                    Iterator<Object> iterator4 = ((Iterable) data$static.urls).iterator();
                    Object findElement = null;
                    while (true) {
                        if (iterator4.hasNext()) {
                            findElement = iterator4.next();
                            // Stops at the first URL entry whose company equals the city's
                            // company, ignoring case; if none matches, findElement is reset to
                            // null.
                            if (StringsKt.equals(((UrlItemRemoteConfigData) findElement).company, companyName, true)) {
                                break;
                            }
                        } else {
                            findElement = null;
                            break;
                        }
                    }
                    UrlItemRemoteConfigData urlItem2 = (UrlItemRemoteConfigData) findElement;
                    if (urlItem2 != null) {
                        url = urlItem2.url;
                    }
                }
                String urlItem3 = url;
                if (urlItem3 != null) {
                    View fragmentView2 = f.getView();
                    if (fragmentView2 != null) {
                        WebView webView3 = fragmentView2.findViewById(R.id.webview);
                        if (webView3 != null) {
                            // The settings are applied before loadUrl so they are in effect for
                            // the page this call loads.
                            WebSettings settings = webView3.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setDomStorageEnabled(true);
                            webView3.loadUrl(urlItem3);
                        }
                    }
                }
                return unitResult;
            }
            case 7: {
                boolean isSpecial = ((Boolean) value).booleanValue();
                BiciclamiViewModel viewModel = (BiciclamiViewModel) fragment;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A false value resets the form state to IdleResult; true leaves it as it is.
                if (!isSpecial) {
                    viewModel.formState.setValue(IdleResult.INSTANCE);
                }
                return unitResult;
            }
            case 8: {
                boolean available = ((Boolean) value).booleanValue();
                ReportingViewModel viewModel2 = (ReportingViewModel) fragment;
                // A false value posts LocationBlockedState to submitResult; true changes nothing.
                // This branch does not null-check the target.
                if (!available) {
                    viewModel2.submitResult.setValue(LocationBlockedState.INSTANCE);
                }
                return unitResult;
            }
            case 9: {
                List list = (List) value;
                VademecumViewModel viewModel3 = (VademecumViewModel) fragment;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                // A null list and an empty list both publish Unavailable.
                boolean isEmpty = list == null ? true : list.isEmpty();
                MediatorLiveData liveData = viewModel3.listMediator;
                if (isEmpty) {
                    liveData.setValue(LocationStateSignal.Unavailable);
                } else {
                    // group the sorted items by the upper-cased first letter of their name
                    Iterable sortedItems = (Iterable) CollectionsKt.sortedWith((Iterable) list, new ReferenceComparator(9));
                    // LinkedHashMap keeps the letter groups in the order they first appear in the
                    // sorted list, and each group keeps that order. For example, if the sorted
                    // order is apple, avocado, Banana, the map is {A=[apple, avocado],
                    // B=[Banana]}.
                    LinkedHashMap map = new LinkedHashMap();
                    Iterator<Object> iterator5 = sortedItems.iterator();
                    while (iterator5.hasNext()) {
                        Object obj = iterator5.next();
                        // StringsKt.first throws on an empty string, so every item needs a
                        // non-empty getOggetto value.
                        char objChar = Character.toUpperCase(StringsKt.first(((VademecumItem) obj).getOggetto()));
                        Object element2 = map.get(Character.valueOf(objChar));
                        if (element2 == null) {
                            element2 = new ArrayList();
                            map.put(Character.valueOf(objChar), element2);
                        }
                        ((List) element2).add(obj);
                    }
                    liveData.setValue(new LocationsLoaded(map));
                }
                return unitResult;
            }
            case 10: {
                KoinApplication app = (KoinApplication) value;
                // Runs as the startKoin configuration block, with the application as the target
                // and the KoinApplication as the value.
                PuliamoApp context = (PuliamoApp) fragment;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(app, "$this$startKoin");
                AndroidLogger logger = new AndroidLogger(Level.INFO);
                Koin koin = app.getKoin();
                koin.getClass();
                // The logger is installed before modules load so that the level check below and
                // Koin's own logging use it.
                koin.setupLogger(logger);
                // Registers the application as the Android context that module definitions can
                // request.
                KoinExtKt.androidContext(app, context);
                List listContaining = CollectionsKt.listOf(ModuleConstants.rootScope);
                // Loading is timed only at INFO level. Elapsed nanoseconds divided by 1,000,000
                // give milliseconds, so 2,500,000 ns is logged as 2.5 ms, together with the
                // instance registry size.
                if (koin.getLogger().isAt(Level.INFO)) {
                    long started = System.nanoTime();
                    koin.loadModules(listContaining, true, false);
                    double elapsedMs = (System.nanoTime() - started) / 1000000.0;
                    int count = koin.getInstanceRegistry().size();
                    Logger activeLogger = koin.getLogger();
                    activeLogger.info("Koin started with " + count + " definitions in " + elapsedMs + " ms");
                } else {
                    // Same module load as above, without timing or the summary log line.
                    koin.loadModules(listContaining, true, false);
                }
                return unitResult;
            }
            default: {
                Address address3 = (Address) value;
                int defaultTag = MainActivity.UNSET_FLAGS;
                MainActivity activity = (MainActivity) fragment;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every address is pushed to the view model. Navigation to the today graph and
                // closing the drawer happen only when the city differs from the one the activity
                // last recorded; a null recorded address counts as different.
                Intrinsics.checkNotNullParameter(address3, "address");
                MainViewModel viewModel4 = activity.getViewModel();
                viewModel4.getClass();
                viewModel4.selectedAddress.setValue(address3);
                Address currentAddress = activity.selectedAddress;
                if (!Intrinsics.areEqual(currentAddress != null ? currentAddress.getCity() : null, address3.getCity())) {
                    // Navigation happens before binding is checked, so it has already run if the
                    // check below throws.
                    activity.getNavController().navigate(R.id.action_global_today_graph, null, null);
                    ActivityBinding binding = activity.binding;
                    if (binding != null) {
                        DrawerLayout drawer = binding.drawerLayout;
                        if (drawer != null) {
                            drawer.closeDrawers();
                        }
                        // The recorded address is updated only on this city-change path, so a new
                        // address in the same city leaves the old one recorded.
                        activity.selectedAddress = address3;
                    } else {
                        // binding is late-initialised; reaching this point before it is set throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unitResult;
            }
        }
    }
}
