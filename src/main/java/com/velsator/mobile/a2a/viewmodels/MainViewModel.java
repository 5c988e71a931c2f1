/*
 * Keeps the main screen's shared state: the selected address, the current date, the drawer menu
 * and requests to the hosting activity. The constructor picks the starting address from the
 * repository's main label, or else the first saved address, and stores its city and society in
 * preferences if either is missing. It then feeds selectedAddress into addressMediator through
 * addressSelectionHandler and starts loading the extra cities on viewModelScope. buildMenuItems
 * turns an address into the list of drawer entries using the city rules and remote-config
 * registries. selectMenuItem maps a navigation destination to its position in menuItems.
 */
package com.velsator.mobile.a2a.viewmodels;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.NotificationDetailResponse;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;

import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;
import app.storage.AddressPrefs;
import app.ui.reports.AppUtils;
import app.ui.reports.UrlOpener;
import app.citydata.CityValidator;
import remoteconfig.CassonettiServices;
import remoteconfig.City;
import remoteconfig.CityItemRemoteConfigData;
import app.cities.CassonettoZoneRegistry;
import app.cities.CityRegistry;
import app.cities.CompostingZoneRegistry;
import app.cities.RemoteCityRegistry;
import app.tracking.AddressTracker;
import app.addresses.AddressSelectionHandler;
import app.addresses.DrawerItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.context.GlobalContext;

public final class MainViewModel extends ViewModel {
    /**
     * Not set in this class, so it stays null until something assigns it; while it is null,
     * buildMenuItems adds no bulk-pickup entry.
     */
    public List<String> extraCities;
    public final CassonettoZoneRegistry cassonettoZones;
    public final CityValidator cityValidator;
    public final CityRegistry cityRegistry;
    public final RemoteCityRegistry remoteCityRegistry;
    public final CompostingZoneRegistry compostingZones;
    public final AddressRepository repository;
    /**
     * Receives every change of selectedAddress through addressSelectionHandler, wired at the end
     * of the constructor.
     */
    public final MediatorLiveData<Address> addressMediator = new MediatorLiveData<>();
    public final MutableLiveData<Address> selectedAddress = new MutableLiveData<>();
    public final MutableLiveData<Date> currentDate = new MutableLiveData<>();
    /**
     * The same LiveData instance as repository.addressesLiveData, so updates the repository makes
     * show up here directly.
     */
    public final MutableLiveData<List<Address>> addresses;
    /**
     * An index into the current menuItems list, written only by selectMenuItem.
     */
    public final MutableLiveData<Integer> selectedMenuIndex = new MutableLiveData<>();
    public final AddressSelectionHandler addressSelectionHandler = new AddressSelectionHandler(this, 0);

    // Menu items
    public final DrawerItem todayItem = new DrawerItem("Oggi", R.id.action_global_today_graph, R.drawable.ic_ico_menu_today);
    /**
     * Assigned in the constructor because its subtitle has to be set after the item is built.
     */
    public final DrawerItem calendarItem;
    public final DrawerItem whereToDisposeItem = new DrawerItem("Dove lo butto?", R.id.action_global_doveLoButtoFragment, R.drawable.ic_ico_menu_where);
    public final DrawerItem servicesAroundItem = new DrawerItem("I servizi attorno a te", R.id.action_global_serviceMapFragment, R.drawable.ic_ico_menu_around);
    public final DrawerItem remindersItem = new DrawerItem("Promemoria", R.id.action_global_remindersFragment, R.drawable.ic_alert);
    public final DrawerItem infoSostaItem = new DrawerItem("Info Sosta", R.id.action_global_infoSostaFragment, R.drawable.ic_ico_menu_infososta);
    public final DrawerItem reportsItem = new DrawerItem("Segnalazioni e Richieste", R.id.action_global_go_to_reports_disambiguation, R.drawable.ic_ico_menu_signal);
    public final DrawerItem bicycleItem = new DrawerItem("BiciclaMi", R.id.action_global_biciclamiFragment, R.drawable.ic_ico_menu_bike);
    public final DrawerItem bulkPickupItem = new DrawerItem("Ritiro ingombranti", R.id.action_global_reservationsFragment, R.drawable.ic_ico_menu_truck);
    public final DrawerItem newsItem = new DrawerItem("Ultime comunicazioni", R.id.action_global_newsFragment, R.drawable.ic_ico_menu_news);
    public final DrawerItem settingsItem = new DrawerItem("Impostazioni", R.id.action_global_settingsFragment, R.drawable.ic_ico_menu_settings);
    public final DrawerItem multiLangItem = new DrawerItem("Other Languages", R.id.action_global_multiLangFragment, R.drawable.ic_ico_menu_multilang);
    public final DrawerItem compostingItem = new DrawerItem("Compostaggio", R.id.action_global_compostaggio_junker, R.drawable.ic_trash_leaf);
    /**
     * Added by buildMenuItems only for cities found in cassonettoZones; a match also writes a deep
     * link onto the address.
     */
    public final DrawerItem containersItem = new DrawerItem("Contenitori informatizzati", R.id.action_global_cassonetti, R.drawable.big_trash_1);

    /**
     * selectMenuItem looks up positions with indexOf on this list, so it must hold the same item
     * instances as the fields above.
     */
    public final MutableLiveData<List<DrawerItem>> menuItems = new MutableLiveData<>();

    // Requests to the hosting activity: open the user's profile, and show the notice with this id.
    public final MutableLiveData<Boolean> openProfile = new MutableLiveData<>();
    /**
     * The dialog id passed to onOpenDialog.
     */
    public final MutableLiveData<Integer> openDialog = new MutableLiveData<>();

    /**
     * Runs on the main thread because it calls LiveData.setValue, which throws on any other
     * thread.
     */
    public MainViewModel(@NotNull AddressRepository repository, @NotNull CityValidator cityValidator, @NotNull CityRegistry cityRegistry, @NotNull RemoteCityRegistry remoteCityRegistry, @NotNull CompostingZoneRegistry compostingZones, @NotNull CassonettoZoneRegistry cassonettoZones) {
        this.repository = repository;
        this.cityValidator = cityValidator;
        this.cityRegistry = cityRegistry;
        this.remoteCityRegistry = remoteCityRegistry;
        this.compostingZones = compostingZones;
        this.cassonettoZones = cassonettoZones;
        this.addresses = repository.addressesLiveData;
        DrawerItem calendar = new DrawerItem("Calendario", R.id.action_global_calendarFragment2, R.drawable.ic_calendar);
        calendar.subtitle = "CALENDAR";
        this.calendarItem = calendar;
        // Seeds currentDate with the time the view model is created.
        setCurrentDate(new Date());
        // Read once. If the repository's LiveData has no value yet, no address is selected here.
        String mainLabel = (String) repository.mainAddressLiveData.getValue();
        if (mainLabel != null) {
            List addressList = (List) this.addresses.getValue();
            Address address = null;
            if (addressList != null) {
                // Keeps every address whose label equals the main label; Objects.equals lets a
                // null label match without throwing.
                ArrayList matching = new ArrayList();
                for (Object element : addressList) {
                    Address candidate = (Address) element;
                    if (Objects.equals(candidate.getLabel(), mainLabel)) {
                        matching.add(candidate);
                    }
                }
                address = (Address) CollectionsKt.firstOrNull(matching);
            }
            if (address == null) {
                // Fall back to the repository's address list when no label matches
                List fallbackList = (List) this.repository.addressesLiveData.getValue();
                if (fallbackList != null) {
                    address = (Address) CollectionsKt.firstOrNull(fallbackList);
                } else {
                    address = null;
                }
            }
            Address firstAddress = address;
            if (firstAddress != null) {
                AddressRepository addressRepository = this.repository;
                SharedPreferences preferences = addressRepository.storage.preferences;
                String savedCity = preferences.getString("MAIN_ADDRESS_CITY", null);
                String savedSociety;
                // Both values have to be present and non-empty to skip the write. If either one is
                // missing, both are overwritten with this address's city and society. The address
                // is tracked on both paths.
                if (savedCity != null && savedCity.length() != 0
                        && (savedSociety = preferences.getString("MAIN_CITY_SOCIETY", null)) != null && savedSociety.length() != 0) {
                    AddressTracker.trackAddress(firstAddress.getCity(), firstAddress.getSociety());
                } else {
                    AddressTracker.trackAddress(firstAddress.getCity(), firstAddress.getSociety());
                    // Store the main city and society when they are not saved yet
                    String city = firstAddress.getCity();
                    SharedPreferences.Editor cityEditor = preferences.edit();
                    cityEditor.putString("MAIN_ADDRESS_CITY", city);
                    cityEditor.apply();
                    String society = firstAddress.getSociety();
                    SharedPreferences.Editor societyEditor = preferences.edit();
                    societyEditor.putString("MAIN_CITY_SOCIETY", society);
                    societyEditor.apply();
                }
                // Only set when an address was found. Otherwise selectedAddress keeps no value and
                // the mediator receives nothing from it.
                this.selectedAddress.setValue(firstAddress);
            }
        }
        // Added after the selection above. Once the mediator has an active observer, the address
        // already chosen is passed to the handler too, not only later changes.
        addressMediator.addSource(selectedAddress, addressSelectionHandler::invoke);
        // Runs on viewModelScope, so it is cancelled when the view model is cleared. The block
        // calls loadExtraCities directly and returns without suspending.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            MainViewModelExtraCitiesKt.loadExtraCities(this);
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds a new list and does not write menuItems. The order is: today, calendar,
     * where-to-dispose, services, reminders, optional info-sosta, reports, optional bike, bulk
     * pickup for each matching extra city, news, languages for each matching remote city,
     * composting for each matching zone, containers for each matching service, and settings last.
     * With city "Milano" and no registry matches, that gives 9 items. The address must be
     * non-null. An item can appear more than once if several entries match.
     */
    public final ArrayList buildMenuItems(Address address, boolean refreshDrivingBans) {
        ArrayList items = new ArrayList();
        items.add(todayItem);
        items.add(calendarItem);
        DrawerItem whereToDispose = whereToDisposeItem;
        // The flag is stored on the shared whereToDisposeItem. When refreshDrivingBans is false,
        // the value from an earlier call is kept. It becomes true only when the validator finds
        // the city and reports it valid.
        if (refreshDrivingBans) {
            String city = address.getCity();
            whereToDispose.selected = cityValidator.findCity(city) != null && cityValidator.isValid(address.getCity());
        }
        items.add(whereToDispose);
        items.add(servicesAroundItem);
        items.add(remindersItem);
        // This test and the one for the bike item ignore case.
        if (StringsKt.equals(address.getCity(), "brescia", true)) {
            items.add(infoSostaItem);
        }
        items.add(reportsItem);
        if (StringsKt.equals(address.getCity(), "milano", true)) {
            items.add(bicycleItem);
        }
        if (extraCities != null) {
            for (String str : extraCities) {
                // Entries use hyphens for spaces, so "nuova-citta" matches the city "Nuova Citta".
                if (StringsKt.equals(address.getCity(), StringsKt.replace(str, "-", " ", false), true)) {
                    items.add(bulkPickupItem);
                }
            }
        }
        items.add(newsItem);
        // The registry is loaded on every call.
        Iterable remoteCities = (Iterable) this.remoteCityRegistry.load().citiesList;
        ArrayList remoteCityNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(remoteCities, 10));
        for (Object item : remoteCities) {
            CityItemRemoteConfigData remoteCity = (CityItemRemoteConfigData) item;
            remoteCityNames.add(remoteCity.city);
        }
        for (Object element : remoteCityNames) {
            String remoteCityName = (String) element;
            String cityCompare = address.getCity();
            // This comparison is normalised the other way: in the address city, spaces become
            // hyphens and apostrophes are dropped. So "Sant'Elia Nord" is compared as
            // "SantElia-Nord", ignoring case, against each remote name.
            if (remoteCityName.equalsIgnoreCase(StringsKt.replace(StringsKt.replace(cityCompare, " ", "-", false), "'", "", false))) {
                items.add(multiLangItem);
            }
        }
        // A null zones list adds nothing, and zones with a null city are skipped. Zone names get
        // hyphens turned into spaces before a case-insensitive compare.
        List zones = this.compostingZones.load().zones;
        if (zones != null) {
            for (Object element : zones) {
                City zone = (City) element;
                String zoneCity = zone.city;
                if (zoneCity != null && StringsKt.equals(address.getCity(), StringsKt.replace(zoneCity, "-", " ", false), true)) {
                    items.add(compostingItem);
                }
            }
        }

        List services = this.cassonettoZones.load().cities;
        if (services != null) {
            for (Object element : services) {
                CassonettiServices service = (CassonettiServices) element;
                String serviceCity = service.city;
                String compactCity;
                if (serviceCity != null) {
                    // Both sides go through the same AppUtils.toKeyName before a case-insensitive
                    // compare. Services with a null city are skipped.
                    compactCity = AppUtils.toKeyName(serviceCity);
                } else {
                    compactCity = null;
                }

                if (compactCity != null && AppUtils.toKeyName(address.getCity()).equalsIgnoreCase(compactCity)) {
                    items.add(containersItem);
                    // Changes the address passed in. If several services match, the deep link of
                    // the last one stays on the address.
                    address.setCassonettoAppId(service.deepLink);
                }
            }
        }

        items.add(settingsItem);
        return items;
    }

    /**
     * Matches fragment destination ids, not the action ids stored in the drawer items. A null id,
     * an id not listed, or a null menuItems value leaves selectedMenuIndex unchanged. If the item
     * is not in the current list, indexOf returns -1 and that value is stored. For example, the
     * info-sosta screen with a non-Brescia menu stores -1.
     */
    public final void selectMenuItem(Integer destinationId) {
        Integer index = null;
        if (destinationId != null) {
            Integer found;
            int position;
            if (destinationId == R.id.todayFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.todayItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.doveLoButtoFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.whereToDisposeItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.infoSostaFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.infoSostaItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.serviceMapFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.servicesAroundItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.biciclamiFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.bicycleItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.settingsFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.settingsItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.newsFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.newsItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.reservationsFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.bulkPickupItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.multiLangFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.multiLangItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.reportingFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.reportsItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.remindersFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.remindersItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.calendarFragment2) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.calendarItem);
                    found = position;
                } else {
                    found = null;
                }

                index = found;
            } else if (destinationId == R.id.compostaggioJunkerFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.compostingItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            } else if (destinationId == R.id.cassonettiFragment) {
                List items = this.menuItems.getValue();
                if (items != null) {
                    position = items.indexOf(this.containersItem);
                    found = position;
                } else {
                    found = null;
                }
                index = found;
            }
        }
        // Only a resolved index is published, so destinations outside the drawer keep the earlier
        // selection.
        if (index != null) {
            int selectedIndex = index;
            this.selectedMenuIndex.setValue(selectedIndex);
        }
    }

    /**
     * Must be called on the main thread, like any LiveData.setValue.
     */
    public final void setCurrentDate(@NotNull Date date) {
        this.currentDate.setValue(date);
    }

    /**
     * The app's stored settings, the same store the address repository keeps.
     */
    public final AddressPrefs getPrefs() {
        return this.repository.storage;
    }

    /**
     * Reloads the saved addresses and the main address label from storage into the repository's
     * LiveData; a change of the addresses re-selects the address with the same label.
     */
    public final void initDatabase() {
        this.repository.updateLiveData();
    }

    public final void onOpenProfile() {
        // Sets TRUE on every call, and nothing in this class resets it to false.
        this.openProfile.setValue(Boolean.TRUE);
    }

    public final void onOpenDialog(int dialogId) {
        this.openDialog.setValue(dialogId);
    }

    /**
     * Opens the payment page that a notification's detail links to, and logs the read with the
     * company the notification came from. With no link the read is still logged.
     */
    public final void openPayment(@NotNull Context context, @NotNull NotificationDetailResponse detail, String company) {
        // Resolved from Koin's global container on each call, so Koin must be started with a
        // ScreenTracker definition.
        ScreenTracker tracker = (ScreenTracker) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ScreenTracker.class), null, null);
        // Only the company, the detail's URL, id and title are filled in; every other event field
        // is left null.
        AnalyticsKt.logEvent(tracker, "readWebNotification", company, null, null, null, null, null, null, null, null, null, null, detail.getUrl(), null, null, null, null, null, null, null, detail.getId(), detail.getTitle(), null);
        // Runs after the event is logged, so the read is recorded before the page opens.
        UrlOpener.openUrl(context, detail.getUrl());
    }
}
