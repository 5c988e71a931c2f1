package app.ui.callbacks;

import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;

/**
 * Actions for the load-error dialog. Id 0 shows the progress bar again (0 is View.VISIBLE); any
 * other id pops back out of this screen.
 */
public final class AddressEditAction implements n8.a_2 {
    public final int $r8$classId;
    public final AddressEditReportingFragment this$0;

    public AddressEditAction(AddressEditReportingFragment addressEditReportingFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = addressEditReportingFragment;
    }

    // 0: show progress again, default: navigate back
    @Override
    public final Object c() {
        a8.q_2 unit = a8.q_2.a;
        AddressEditReportingFragment addressEditReportingFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                u8.h_2[] properties = AddressEditReportingFragment.$$delegatedProperties;
                o8.g_2.e(addressEditReportingFragment, "this$0");
                addressEditReportingFragment.getBinding2().progressBar.setVisibility(0);
                return unit;
            default:
                u8.h_2[] properties2 = AddressEditReportingFragment.$$delegatedProperties;
                o8.g_2.e(addressEditReportingFragment, "this$0");
                F.e_2.a(addressEditReportingFragment).o();
                return unit;
        }
    }
}
