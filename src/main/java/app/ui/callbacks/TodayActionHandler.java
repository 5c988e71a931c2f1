/*
 * Handles a tap on an item of a city service list, given the tapped position. Case 0 asks for
 * confirmation before deleting the tapped entry. Case 1 shows the entry's ora text in an OK-only
 * dialog. The two constructors take the same arguments in opposite order, and that order alone
 * sets the case: fragment first gives 0, list first gives 1.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.fragments.TodayFragment;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TodayActionHandler implements Function1 {
    public final int caseId;
    public final ArrayList cityServices;
    public final TodayFragment fragment;

    public TodayActionHandler(ArrayList arrayList, TodayFragment todayFragment) {
        this.caseId = 1;
        this.cityServices = arrayList;
        this.fragment = todayFragment;
    }

    public TodayActionHandler(TodayFragment todayFragment, ArrayList arrayList) {
        this.caseId = 0;
        this.fragment = todayFragment;
        this.cityServices = arrayList;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a non-null Integer index into cityServices. Null fails on unboxing,
        // and an out-of-range index throws from get.
        int intValue = (Integer) obj;
        switch (this.caseId) {
            case 0:
                KProperty[] kPropertyArr = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CityService cityService = (CityService) this.cityServices.get(intValue);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                // The dialog is created from the builder and is then given its message and buttons
                // directly, before show.
                AlertDialog dialog = alertDialogBuilder.create();
                dialog.setMessage(this.fragment.getString(R.string.message_dialog_delete_neighbor, cityService.getIndirizzo()));
                String string = this.fragment.getString(R.string.delete_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // toUpperCase with no locale argument uses the device's default locale.
                String upperCase = string.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // -1 is the positive button slot, wired to delete this entry through the fragment.
                // -2 is the negative slot, with a plain dismiss listener.
                dialog.setButton(-1, upperCase, new DialogActionListener(6, this.fragment, cityService));
                String string2 = this.fragment.getString(R.string.dismiss);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String upperCase2 = string2.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                dialog.setButton(-2, upperCase2, new DismissClickListener(4));
                dialog.show();
                return unit;
            default:
                KProperty[] kPropertyArr2 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.cityServices, "$cityServices");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The ora text is shown as it is. A null value fails the check below before any
                // dialog is built.
                String ora = ((CityService) this.cityServices.get(intValue)).getOra();
                Intrinsics.checkNotNullParameter(ora, "message");
                MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                alertDialogBuilder2.setMessage(ora);
                alertDialogBuilder2.setPositiveButton("OK", new DismissClickListener(5));
                alertDialogBuilder2.create().show();
                return unit;
        }
    }
}
