package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.fragments.TodayFragment;

import java.util.ArrayList;

/**
 * Handles a tapped row index. The constructor picks the behaviour: (fragment, list) confirms
 * deleting a neighbor, and (list, fragment) shows getOra() in a message dialog.
 */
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
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        // obj must be a non-null Integer within the bounds of cityServices. Otherwise unboxing or
        // get throws.
        int intValue = (Integer) obj;
        switch (this.caseId) {
            case 0:
                KProperty[] kPropertyArr = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CityService cityService = (CityService) this.cityServices.get(intValue);
                B3.a_2 alertDialogBuilder = new B3.a_2(this.fragment.requireContext());
                i.f_2 dialog = alertDialogBuilder.d();
                dialog.j(this.fragment.getString(R.string.message_dialog_delete_neighbor, cityService.getIndirizzo()));
                String string = this.fragment.getString(R.string.delete_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // toUpperCase() uses the default locale, so button labels follow the device
                // locale.
                String upperCase = string.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Delete sits
                // on the positive button and dismiss on the negative one.
                dialog.i(-1, upperCase, new DialogActionListener(6, this.fragment, cityService));
                String string2 = this.fragment.getString(R.string.dismiss);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String upperCase2 = string2.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                dialog.i(-2, upperCase2, new DismissClickListener(4));
                dialog.show();
                return unit;
            default:
                KProperty[] kPropertyArr2 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.cityServices, "$cityServices");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                String ora = ((CityService) this.cityServices.get(intValue)).getOra();
                Intrinsics.checkNotNullParameter(ora, "message");
                B3.a_2 alertDialogBuilder2 = new B3.a_2(this.fragment.requireContext());
                ((i.b_2) alertDialogBuilder2.d).f = ora;
                alertDialogBuilder2.l("OK", new DismissClickListener(5));
                alertDialogBuilder2.d().show();
                return unit;
        }
    }
}
