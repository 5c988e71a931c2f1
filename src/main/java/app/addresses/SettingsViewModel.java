/*
 * Supplies the settings screen with a fixed list of five SettingItem entries through the settings
 * LiveData. It also keeps the ScreenTracker it receives.
 */
package app.addresses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.screens.ScreenTracker;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.viewmodels.SettingItem;
import kotlin.collections.CollectionsKt;

public final class SettingsViewModel extends ViewModel {

    public final ScreenTracker session;
    public final MutableLiveData settings;

    public SettingsViewModel(ScreenTracker sessionManager) {
        session = sessionManager;

        // MutableLiveData.setValue must run on the main thread, so this ViewModel has to be
        // constructed there.
        settings = new MutableLiveData();

        // The list is set once here, so every observer receives it when it subscribes. Four
        // entries carry a navigation action id; the notifications entry alone has null there and
        // true as its third argument.
        settings.setValue(CollectionsKt.listOf(new SettingItem[]{
                new SettingItem(SettingItem.SettingType.ADDRESS_LIST, "I miei indirizzi", false, R.id.action_settingsFragment_to_addressListFragment),
                new SettingItem(SettingItem.SettingType.NOTIFICATIONS, "Notifiche", true, null),
                new SettingItem(SettingItem.SettingType.SUPPORT, "Scrivi al supporto", false, R.id.action_settingsFragment_to_settingsSupportDialog),
                new SettingItem(SettingItem.SettingType.INTRO, "Introduzione", false, R.id.action_settingsFragment_to_introFragment),
                new SettingItem(SettingItem.SettingType.PRIVACY, "Informativa sulla privacy", false, R.id.action_settingsFragment_to_privacyFragment)
        }));

    }

}
