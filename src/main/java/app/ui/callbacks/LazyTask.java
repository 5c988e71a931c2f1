/*
 * Packs several unrelated no-argument UI callbacks into one Function0. The type code picks a
 * branch, target is the receiver the branch acts on, and argument is the captured value it needs.
 * The branches navigate to the scanner reporting screen with a prefilled Bundle, build a paging
 * source, clear an error before retrying, forward a clicked item, flip a stored disclaimer flag,
 * or open a web page for the selected address. Each caller must pass a target and an argument of
 * the types its branch casts to, or invoke throws ClassCastException. Every branch except the
 * paging one returns Unit.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.A2AProduct;
import com.velsator.mobile.a2a.api.models.NewsResponseItem;
import com.velsator.mobile.a2a.api.models.NotificationResponse;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.models.CityInfo;
import com.velsator.mobile.a2a.fragments.BarcodeScannerFragment;
import com.velsator.mobile.a2a.fragments.BarcodeScannerSuccessFragment;
import com.velsator.mobile.a2a.paging.VademecumPagingSource;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NotFoundProductException;
import com.velsator.mobile.a2a.viewmodels.ScannerReportingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.storage.AddressPrefs;
import app.vademecum.VademecumRepository;
import com.velsator.mobile.a2a.utils.ErrorState;
import com.velsator.mobile.a2a.utils.ViewState;
import app.addresses.PairedLiveDataViewModel;

public final class LazyTask implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 7 have their own cases, and any other value
     * falls through to the default web-page branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public LazyTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        String societyName;
        String lowerCase = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.type) {
            case 0: {
                KProperty[] properties = BarcodeScannerFragment.properties;
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) obj2;
                Intrinsics.checkNotNullParameter(barcodeScannerFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("title", barcodeScannerFragment.getString(R.string.title_product_not_found));
                // Reuses the istatCode this scanner screen was opened with, so the reporting
                // screen receives the same code.
                bundle.putString("istatCode", ((BarcodeScannerFragmentArgs) barcodeScannerFragment.navArgs.getValue()).istatCode);
                // Assumes argument is an ErrorState whose exception is a NotFoundProductException.
                // The barcode that failed lookup is forwarded so the report carries it.
                bundle.putString("barcode", ((NotFoundProductException) ((ErrorState) (ViewState) obj).exception).barcode);
                bundle.putSerializable("reportingType", ScannerReportingType.PRODUCT_NOT_FOUND);
                NavController navController = barcodeScannerFragment.navController;
                // navController is a late-initialized field. If it has not been set yet, the
                // Kotlin helper throws UninitializedPropertyAccessException instead of navigating,
                // and the trailing throw null is never reached.
                if (navController != null) {
                    navController.navigate(R.id.action_barcodeScannerFragment_to_barcodeScannerReportingFragment, bundle, null);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            case 1: {
                KProperty[] properties = BarcodeScannerSuccessFragment.propertyDelegates;
                BarcodeScannerSuccessFragment barcodeScannerSuccessFragment = (BarcodeScannerSuccessFragment) obj2;
                Intrinsics.checkNotNullParameter(barcodeScannerSuccessFragment, "this$0");
                A2AProduct a2AProduct = (A2AProduct) obj;
                Intrinsics.checkNotNullParameter(a2AProduct, "$a2aProduct");
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", barcodeScannerSuccessFragment.getString(R.string.title_product_not_complete));
                bundle2.putString("istatCode", ((BarcodeScannerSuccessFragmentArgs) barcodeScannerSuccessFragment.navArgs.getValue()).istatCode);
                bundle2.putString("barcode", a2AProduct.getBarcode());
                bundle2.putSerializable("reportingType", ScannerReportingType.PRODUCT_NOT_CORRECT);
                // Unlike branch 0, this branch looks the controller up from the fragment on each
                // call, so the fragment must be attached to a navigation host at that moment.
                FragmentKt.findNavController(barcodeScannerSuccessFragment).navigate(R.id.action_barcodeScannerSuccessFragment_to_barcodeScannerReportingFragment, bundle2, null);
                return unit;
            }
            case 2: {
                VademecumRepository repository = (VademecumRepository) obj2;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Address address = (Address) obj;
                Intrinsics.checkNotNullParameter(address, "$address");
                // Builds a fresh paging source on every call, bound to the repository's api and
                // the captured address.
                return new VademecumPagingSource(repository.api, address);
            }
            case 3: {
                PairedLiveDataViewModel pairedLiveDataViewModel = (PairedLiveDataViewModel) obj2;
                Intrinsics.checkNotNullParameter(pairedLiveDataViewModel, "$viewModel");
                // The error is cleared before the retry callback runs, so an error raised by the
                // retry itself is not wiped out afterwards.
                pairedLiveDataViewModel.error.setValue(null);
                ((Function0) obj).invoke();
                return unit;
            }
            case 4: {
                Function1 onClick = (Function1) obj2;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                CityInfo cityInfo = (CityInfo) obj;
                Intrinsics.checkNotNullParameter(cityInfo, "$city");
                onClick.invoke(cityInfo);
                return unit;
            }
            case 5: {
                NewsResponseItem newsResponseItem = (NewsResponseItem) obj;
                Intrinsics.checkNotNullParameter(newsResponseItem, "$newCommunication");
                Function1 onClick = (Function1) obj2;
                // A null click handler is allowed here and makes the tap a no-op, unlike branch 4,
                // where onClick must be non-null.
                if (onClick != null) {
                    onClick.invoke(newsResponseItem);
                }
                return unit;
            }
            case 6: {
                NotificationResponse notificationResponse = (NotificationResponse) obj;
                Intrinsics.checkNotNullParameter(notificationResponse, "$notification");
                Function1 onClick = (Function1) obj2;
                if (onClick != null) {
                    onClick.invoke(notificationResponse);
                }
                return unit;
            }
            case 7: {
                AddressPrefs addressPrefs = (AddressPrefs) obj2;
                Intrinsics.checkNotNullParameter(addressPrefs, "$puliamoPreferences");
                MutableState mutableState = (MutableState) obj;
                // Flips the checkbox state first, then stores the inverse of the new value. For
                // example, if the box goes from false to true, RIFIUTIAMO_DISCLAIMER is saved as
                // false.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                boolean disclaimerValue = !((Boolean) mutableState.getValue()).booleanValue();
                SharedPreferences.Editor editor = addressPrefs.preferences.edit();
                editor.putBoolean("RIFIUTIAMO_DISCLAIMER", disclaimerValue);
                // apply writes asynchronously, so the calling thread does not wait on disk I/O.
                editor.apply();
                return unit;
            }
            default: {
                // Opens the citizens' page of the operator serving the selected address
                Context context = (Context) obj2;
                // If there is no selected address or no society name, lowerCase stays null. Null
                // matches neither compared name and lands in the else branch.
                Address selectedAddress = (Address) ((MainViewModel) obj).selectedAddress.getValue();
                if (selectedAddress != null) {
                    societyName = selectedAddress.getSociety();
                } else {
                    societyName = null;
                }
                if (societyName != null) {
                    // Lowercasing with the default locale makes the comparison insensitive to how
                    // the stored society name is capitalised.
                    lowerCase = societyName.toLowerCase(java.util.Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                }
                String linkForSite;
                if (Intrinsics.areEqual(lowerCase, "aprica")) {
                    linkForSite = "https://www.first-utility.example/cittadini?fua=true";
                } else {
                    Intrinsics.areEqual(lowerCase, "amsa");
                    linkForSite = "https://www.second-utility.example/cittadini?fua=true";
                }
                // Fires an ACTION_VIEW intent for the chosen URL. startActivity throws
                // ActivityNotFoundException if no installed app can handle web links.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkForSite)));
                return unit;
            }
        }
    }
}
