/*
 * Carries out one of three zero-argument actions on the report screen, chosen by the index fixed
 * at construction. Index 0 clears the form and secondary-result state. Index 1 opens the camera or
 * asks for camera permission. Any other index opens an image picker. Each branch returns Unit, so
 * instances can be passed wherever a Kotlin no-argument function is expected, such as the
 * photo-source dialog and the success dialog's OK button.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.velsator.mobile.a2a.fragments.BiciclamiFragment;

import app.addresses.AddressResultViewModel;
import app.ui.reports.CameraHelper;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BiciclamiActionHandler implements Function0 {

    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls through to the image
     * picker.
     */
    public final int index;
    public final BiciclamiFragment fragment;

    public BiciclamiActionHandler(final BiciclamiFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BiciclamiFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                ((AddressResultViewModel) ((Lazy) fragment.activityViewModel).getValue()).secondaryResult.setValue(null);
                fragment.getViewModel().formState.setValue(null);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                // With permission already granted the camera opens at once; otherwise the request
                // uses code 10, which the fragment's permission-result handling must match to
                // continue.
                if (CameraHelper.hasCameraPermission(context)) CameraHelper.openCamera(fragment);
                else fragment.requestPermissions(new String[] {"android.permission.CAMERA"}, 10);
                     return unit;
            }

            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                // The picked image comes back through the fragment's activity-result callback
                // under request code 1940.
                fragment.startActivityForResult(intent, 1940);
                return unit;
            }
        }
    }
}
