/*
 * Runs one of thirteen numbered deferred actions, or a fallback, against a single stored target
 * and returns the action's result to the caller. The constructor stores the target and the kind,
 * and invoke() switches on the kind, casts the target to the type that branch expects and acts on
 * it. Most branches return Unit, case 0 returns an analytics instance, case 7 returns a list, and
 * some paths return null. Passing a target whose type doesn't match the kind fails with a
 * ClassCastException when invoke runs.
 */
package app.screens;

import app.ui.callbacks.ObserverAdapter;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.ActivityBinding;
import com.velsator.mobile.a2a.databinding.FragmentStartAddressBinding;

import app.ui.callbacks.CallbackDispatcher;
import app.ui.callbacks.InfoSostaObserver;
import app.ui.callbacks.ServiceMapCallback;

import app.notice.DismissSheetAction;
import app.notice.NotificationClickAction;

import app.addresses.LocationData;
import app.addresses.Result2;
import app.addresses.SuccessResult;
import app.addresses.OnboardingItem;

import app.location.MapCameraController;

import kotlin.Lazy;
import kotlin.Unit;

import app.storage.MarkerClickHandler;

import android.content.Context;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.m4b.maps.GoogleMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.fragments.AddressSelectionRifiutiamoDisclaimerDialogFragment;
import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaDetailFragment;
import com.velsator.mobile.a2a.fragments.ServiceMapFragment;
import com.velsator.mobile.a2a.fragments.SettingsFragment;
import com.velsator.mobile.a2a.fragments.VademecumFragment;
import com.velsator.mobile.a2a.fragments.WalkthroughFragment;
import com.velsator.mobile.a2a.viewmodels.ImagePosition;
import com.velsator.mobile.a2a.viewmodels.InfoSostaDetailViewModel;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NotificationsViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class ClickDispatcher implements Function0 {

    /**
     * Selects the branch in invoke(): 0 through 12 have their own case, and any other value falls
     * to the default branch, which expects a MainActivity.
     */
    public final int kind;
    /**
     * Object the chosen action works on, cast in invoke() to the type that matches kind.
     */
    public final Object target;

    public ClickDispatcher(Object self, int kind) {
        this.kind = kind;
        this.target = self;
    }

    /**
     * Called with no arguments by whoever holds this object as a Function0, so every input has to
     * come from the fields set at construction.
     */
    @Override
    public final Object invoke() {
        // Shared return value for the branches that only cause side effects.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            
            case 0:
            {
                ScreenTracker this$0 = (ScreenTracker) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Returns the analytics instance bound to the tracker's context rather than Unit,
                // so callers of kind 0 get a FirebaseAnalytics object back.
                return FirebaseAnalytics.getInstance(this$0.context);
            }
            
            case 1:
            {
                AddressSelectionRifiutiamoDisclaimerDialogFragment this$02 = (AddressSelectionRifiutiamoDisclaimerDialogFragment) obj;
                // The check sits inside a null test, so it only runs, and throws, when the
                // fragment is null, before dismiss() would be reached.
                if (this$02 == null) {
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                }
                this$02.dismiss();
                return unit;
            }
            
            case 2:
            {
                FirstAddressDetailEditFragment this$03 = (FirstAddressDetailEditFragment) obj;
                if (this$03 == null) {
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                }
                // Starts the city lookup first and then shows the spinner, so the loading view is
                // visible while the request is in flight.
                this$03.getAddressViewModel().retrieveCityInfo();
                FragmentStartAddressBinding fragmentBinding = this$03.binding;
                // Reading binding before the view is created throws rather than returning null, so
                // this kind must only run while the fragment's view exists.
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE.
                fragmentBinding.loadingView.setVisibility(0);
                return unit;
            }
            case 3:
            {
                InfoSostaDetailFragment this$04 = (InfoSostaDetailFragment) obj;
                
                KProperty[] delegatedProperties = InfoSostaDetailFragment.delegatedProperties;
                if (this$04 == null) {
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                }
                ((InfoSostaDetailViewModel) ((Lazy) this$04.viewModel).getValue()).selectedAddress.observe(this$04.getViewLifecycleOwner(), new InfoSostaObserver(this$04, 1));
                return unit;
            }
            
            case 4:
            {
                ServiceMapFragment this$05 = (ServiceMapFragment) obj;
                if (this$05 == null) {
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                }
                // Each use of map below repeats the uninitialized check, so this kind must run
                // only after the controller's map has been set.
                MapCameraController mapCameraController = this$05.mapView;
                GoogleMap googleMap = mapCameraController.map;
                int i = 0;
                if (googleMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                // Bottom map padding copies the pager's bottom padding, so map controls and the
                // camera centre stay clear of the cards. Example: a pager padding of 120 px gives
                // setPadding(0, 0, 0, 120).
                ViewPager2 viewPager2 = this$05.viewPager;
                // When the pager is absent, the padding step and the page-change callback are both
                // skipped, and the marker listener and observers are still installed.
                if (viewPager2 != null) {
                    int paddingBottom = viewPager2.getPaddingBottom();
                    GoogleMap googleMap2 = mapCameraController.map;
                    if (googleMap2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("map");
                        throw null;
                    }
                    googleMap2.setPadding(0, 0, 0, paddingBottom);
                }
                ViewPager2 viewPager22 = this$05.viewPager;
                if (viewPager22 != null) {
                    // i stays 0 here, so this is always the kind-0 page-change callback.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this$05, i);
                    viewPager22.registerOnPageChangeCallback(callbackDispatcher);
                }
                ServiceMapCallback serviceMapCallback = new ServiceMapCallback(this$05, 1);
                GoogleMap googleMap3 = mapCameraController.map;
                if (googleMap3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                // Marker taps are routed through the kind-1 map callback, wrapped in a marker
                // click handler of kind 7.
                googleMap3.setOnMarkerClickListener(new MarkerClickHandler(serviceMapCallback, 7));
                // Each of the four observers below wraps a different ServiceMapCallback kind (2 to
                // 5) in an ObserverAdapter of kind 9. Each is bound to the view lifecycle owner,
                // so it detaches when the view is destroyed.
                androidx.lifecycle.LiveData selectedAddress = ((MainViewModel) ((kotlin.Lazy) this$05.addressViewModel).getValue()).selectedAddress;
                LifecycleOwner viewLifecycleOwner = this$05.getViewLifecycleOwner();
                ServiceMapCallback serviceMapCallback2 = new ServiceMapCallback(this$05, 2);
                selectedAddress.observe(viewLifecycleOwner, new ObserverAdapter(9, serviceMapCallback2));

                androidx.lifecycle.LiveData live = this$05.getServicesViewModel().services;
                LifecycleOwner viewLifecycleOwner2 = this$05.getViewLifecycleOwner();
                ServiceMapCallback serviceMapCallback3 = new ServiceMapCallback(this$05, 3);
                live.observe(viewLifecycleOwner2, new ObserverAdapter(9, serviceMapCallback3));

                androidx.lifecycle.LiveData live2 = this$05.getServicesViewModel().selectedService;
                LifecycleOwner viewLifecycleOwner3 = this$05.getViewLifecycleOwner();
                ServiceMapCallback serviceMapCallback4 = new ServiceMapCallback(this$05, 4);
                live2.observe(viewLifecycleOwner3, new ObserverAdapter(9, serviceMapCallback4));

                androidx.lifecycle.LiveData live3 = this$05.getServicesViewModel().visibleServices;
                LifecycleOwner viewLifecycleOwner4 = this$05.getViewLifecycleOwner();
                ServiceMapCallback serviceMapCallback5 = new ServiceMapCallback(this$05, 5);
                live3.observe(viewLifecycleOwner4, new ObserverAdapter(9, serviceMapCallback5));
                return unit;
            }
            case 5:
            {
                KProperty[] delegatedProperties = SettingsFragment.delegatedProperties;
                SettingsFragment this$06 = (SettingsFragment) obj;
                if (this$06 == null) {
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                }
                Intent intent = new Intent();

                // getActivity can be null when the fragment is detached, and then no intent is
                // started and the method still returns Unit.
                Context requireContext = (Context) this$06.getActivity();
                if (requireContext != null) {
                    // Puts the package name under both the short keys and the platform's
                    // EXTRA_APP_PACKAGE key, so notification settings screens that read either
                    // form find the app.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", requireContext.getPackageName());
                        intent.putExtra("app_uid", requireContext.getApplicationInfo().uid);
                        intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext.getPackageName());
                        this$06.startActivity(intent);
                }
                return unit;
            }
            
            case 6:
            {
                KProperty[] delegatedProperties = VademecumFragment.delegatedProperties;
                VademecumFragment this$07 = (VademecumFragment) obj;
                if (this$07 == null) {
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                }
                // Navigates using an action id defined in the navigation graph, so this only works
                // while the current destination owns that action.
                NavHostFragment.findNavController(this$07).navigate(R.id.action_doveLoButtoFragment_to_reportingVademecumFragment, null, null);
                return unit;
            }
            
            case 7:
            {
                KProperty[] delegatedProperties = WalkthroughFragment.delegatedProperties;
                WalkthroughFragment this$08 = (WalkthroughFragment) obj;
                if (this$08 == null) {
                    Intrinsics.checkNotNullParameter(this$08, "this$0");
                }
                // Each getString result is checked for null before it is used to build an item.
                String title = this$08.getString(R.string.intro_title_promemoria);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String description = this$08.getString(R.string.intro_message_promemoria);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                // Only this first item places its image at START, and the others use END.
                OnboardingItem introItem = new OnboardingItem(title, description, R.drawable.artwork_intro_promemoria, ImagePosition.START, R.color.azure_intro_bg);
                String title2 = this$08.getString(R.string.intro_title_calendario);
                Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                String description2 = this$08.getString(R.string.intro_message_calendario);
                Intrinsics.checkNotNullExpressionValue(description2, "getString(...)");
                OnboardingItem introItem2 = new OnboardingItem(title2, description2, R.drawable.artwork_intro_calendario, ImagePosition.END, R.color.azure_intro_bg);
                String title3 = this$08.getString(R.string.intro_title_dove_lo_butto);
                Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
                String description3 = this$08.getString(R.string.intro_message_dove_lo_butto);
                Intrinsics.checkNotNullExpressionValue(description3, "getString(...)");
                OnboardingItem introItem3 = new OnboardingItem(title3, description3, R.drawable.artwork_intro_dove_lo_butto, ImagePosition.END, R.color.azure_intro_bg);
                String title4 = this$08.getString(R.string.intro_title_servizi_intorno_a_te);
                Intrinsics.checkNotNullExpressionValue(title4, "getString(...)");
                String description4 = this$08.getString(R.string.intro_message_servizi_intorno_a_te);
                Intrinsics.checkNotNullExpressionValue(description4, "getString(...)");
                OnboardingItem introItem4 = new OnboardingItem(title4, description4, R.drawable.artwork_intro_servizi_intorno_a_te, ImagePosition.END, R.color.azure_intro_bg);
                String title5 = this$08.getString(R.string.intro_title_segnalazioni);
                Intrinsics.checkNotNullExpressionValue(title5, "getString(...)");
                String description5 = this$08.getString(R.string.intro_message_segnalazioni);
                Intrinsics.checkNotNullExpressionValue(description5, "getString(...)");
                // Returns the five onboarding pages in a fixed order, and the last uses a
                // different background colour from the first four.
                return CollectionsKt.listOf(new OnboardingItem[]{introItem, introItem2, introItem3, introItem4, new OnboardingItem(title5, description5, R.drawable.artwork_intro_segnalazioni, ImagePosition.END, R.color.azure500)});
            }
            case 8:
            {
                NotificationsViewModel this$09 = (NotificationsViewModel) obj;
                MutableStateFlow stateFlow;
                Object value;
                LocationData newData;
                // Retry until the new state is set without a concurrent change in between.
                do {
                    stateFlow = this$09._state;
                    value = stateFlow.getValue();
                    LocationData locationData = (LocationData) ((Result2) value).getData();
                    // Keeps the existing notifications and detail when data is present. When the
                    // current result has no data, it starts from a LocationData with both fields
                    // null.
                    newData = locationData != null ? locationData.copy(locationData.getNotifications(), locationData.getNotificationDetailResponse()) : new LocationData(null, null);
                } while (!stateFlow.compareAndSet(value, new SuccessResult(newData)));
                return unit;
            }
            
            case 9:
            {
                ((DismissSheetAction) obj).invoke();
                return unit;
            }
            case 10:
            {
                ((NotificationClickAction) obj).invoke("Leggi l’articolo completo");
                return unit;
            }
            case 11:
            {
                ((ClickDispatcher) obj).invoke();
                return unit;
            }
            
            case 12:
                
                ((FragmentActivity) obj).reportFullyDrawn();
            break;

            default:
            {
                // Loads the MainActivity class before this$0 is cast and used.
                int i5 = MainActivity.UNSET_FLAGS;
                MainActivity this$0 = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Navigates first and then closes the drawer.
                this$0.getNavController().navigate(com.velsator.mobile.a2a.R.id.action_global_addressDetailEditFragment, null, null);
                ActivityBinding activityBinding = this$0.binding;
                if (activityBinding != null) {
                    DrawerLayout drawerLayout = activityBinding.drawerLayout;
                    // When the binding is present but its drawer is null, nothing is closed and
                    // control falls through to return null.
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawers();
                        return unit;
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return null;
    }
}
