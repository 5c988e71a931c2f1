/*
 * Bottom sheet callback shared by several screens, with mode choosing the behavior. Modes 0 and 1
 * move a fragment's sheet content upward while the sheet slides, in proportion to the slide
 * offset. Any other mode treats the target as a BottomSheetDialog and cancels it once the sheet
 * reaches the hidden state. target is untyped and cast per mode, so each mode must be paired with
 * the matching target type or a ClassCastException follows.
 */
package app.ui.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaDetailFragment;
import kotlin.reflect.KProperty;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int mode;
    public final Object target;

    public SheetSlideCallback(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void onSlide(View view, float f) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0: {
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                AddressDetailFragment addressDetailFragment = (AddressDetailFragment) obj;
                View view2 = addressDetailFragment.getBinding().bottomSheet;
                int height = view2.getHeight();
                // the half height is computed with integer division
                float paddingBottom = (f * ((view2.getPaddingBottom() + height) / 2)) / 4.0f;
                // Example: height 701 and padding 100 halve to 400, so offset 0.5 gives 400 * 0.5
                // / 4 = 50 and the content moves up 50 px. Negative offsets below the collapsed
                // state move it down.
                addressDetailFragment.getBinding().bottomSheet.setTranslationY(-paddingBottom);
                break;
            }
            case 1: {
                KProperty[] properties = InfoSostaDetailFragment.delegatedProperties;
                InfoSostaDetailFragment infoSostaDetailFragment = (InfoSostaDetailFragment) obj;
                View view3 = infoSostaDetailFragment.getBinding().sheetContent;
                int height2 = view3.getHeight();
                // Same formula as mode 0, applied to the info-sosta sheet content.
                float paddingBottom2 = (f * ((view3.getPaddingBottom() + height2) / 2)) / 4.0f;
                infoSostaDetailFragment.getBinding().sheetContent.setTranslationY(-paddingBottom2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // Modes 0 and 1 ignore state changes and react only to sliding.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                // 5 is the hidden state
                if (newState == 5) {
                    ((BottomSheetDialog) this.target).cancel();
                }
                break;
        }
    }
}
