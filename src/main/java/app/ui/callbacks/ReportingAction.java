/*
 * Runs one of three reporting-screen actions on demand, chosen by type. It either resets the
 * shared and local submission results, starts the camera or asks for its permission, or launches a
 * gallery picker limited to PNG and JPEG images. Because it is a Function0, dialogs and listeners
 * can trigger this fragment work without holding the logic themselves. ReportingClickListener
 * passes types 1 and 2 to the photo-source dialog.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.velsator.mobile.a2a.fragments.ReportingFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.ui.reports.CameraHelper;
import app.addresses.AddressResultViewModel;

public final class ReportingAction implements Function0 {
    public final int type;
    public final ReportingFragment fragment;

    public ReportingAction(ReportingFragment reportingFragment, int type) {
        this.type = type;
        this.fragment = reportingFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ReportingFragment reportingFragment = this.fragment;
        switch (this.type) {
            case 0: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                ((AddressResultViewModel) ((Lazy) reportingFragment.sharedViewModel).getValue()).primaryResult.setValue(null);
                reportingFragment.getViewModel().submitResult.setValue(null);
                return unit;
            }
            case 1: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                Context context = reportingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // With permission granted, the camera opens at once. Otherwise a permission
                // request with code 10 is issued, and the camera is not opened in this call.
                if (CameraHelper.hasCameraPermission(context)) {
                    CameraHelper.openCamera(reportingFragment);
                } else {
                    reportingFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 10);
                }
                return unit;
            }
            default: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                reportingFragment.startActivityForResult(intent, 1840);
                return unit;
            }
        }
    }
}
