package app.ui.callbacks;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.fragments.TodayFragment;

import java.util.ArrayList;

/**
 * Handles a tapped row index. The constructor picks the behaviour: (fragment, list) confirms
 * deleting a neighbor, and (list, fragment) shows getOra() in a message dialog.
 */
public final class TodayActionHandler implements n8.c_2 {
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

    @Override // n8.c_2
    public final Object j(Object obj) {
        a8.q_2 unit = a8.q_2.a;
        // obj must be a non-null Integer within the bounds of cityServices. Otherwise unboxing or
        // get throws.
        int intValue = (Integer) obj;
        switch (this.caseId) {
            case 0:
                u8.h_2[] kPropertyArr = TodayFragment.delegates;
                o8.g_2.e(this.fragment, "this$0");
                CityService cityService = (CityService) this.cityServices.get(intValue);
                B3.a_2 alertDialogBuilder = new B3.a_2(this.fragment.requireContext());
                i.f_2 dialog = alertDialogBuilder.d();
                dialog.j(this.fragment.getString(R.string.message_dialog_delete_neighbor, cityService.getIndirizzo()));
                String string = this.fragment.getString(R.string.delete_button);
                o8.g_2.d(string, "getString(...)");
                // toUpperCase() uses the default locale, so button labels follow the device
                // locale.
                String upperCase = string.toUpperCase();
                o8.g_2.d(upperCase, "toUpperCase(...)");
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Delete sits
                // on the positive button and dismiss on the negative one.
                dialog.i(-1, upperCase, new DialogActionListener(6, this.fragment, cityService));
                String string2 = this.fragment.getString(R.string.dismiss);
                o8.g_2.d(string2, "getString(...)");
                String upperCase2 = string2.toUpperCase();
                o8.g_2.d(upperCase2, "toUpperCase(...)");
                dialog.i(-2, upperCase2, new DismissClickListener(4));
                dialog.show();
                return unit;
            default:
                u8.h_2[] kPropertyArr2 = TodayFragment.delegates;
                o8.g_2.e(this.cityServices, "$cityServices");
                o8.g_2.e(this.fragment, "this$0");
                String ora = ((CityService) this.cityServices.get(intValue)).getOra();
                o8.g_2.e(ora, "message");
                B3.a_2 alertDialogBuilder2 = new B3.a_2(this.fragment.requireContext());
                ((i.b_2) alertDialogBuilder2.d).f = ora;
                alertDialogBuilder2.l("OK", new DismissClickListener(5));
                alertDialogBuilder2.d().show();
                return unit;
        }
    }
}
