package app.ui.callbacks;

import androidx.compose.runtime.d_2;

import app.ui.reports.CitySelectionContent;
import app.ui.theme.ContentSurface;
import com.velsator.mobile.a2a.fragments.CitySelectionBottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the city selection content with two actions. Any other kind wraps a kind 0
 * instance inside ContentSurface.
 */
public final class CitySelectionComposable implements Function2 {
    public final int kind;
    public final CitySelectionBottomSheetDialogFragment fragment;

    public CitySelectionComposable(CitySelectionBottomSheetDialogFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                d_2 composer = (d_2) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                    break;
                } else {
                    composer.Q(1060479723);
                    CitySelectionBottomSheetDialogFragment citySelectionBottomSheetDialogFragment = this.fragment;
                    // A new action is built only when the fragment is reported changed or nothing
                    // usable was stored. Otherwise the earlier instance is reused, so the callback
                    // stays the same across calls.
                    boolean changed = composer.f(citySelectionBottomSheetDialogFragment);
                    Object remembered = composer.G();
                    if (changed || remembered == t0.e_2.a) {
                        remembered = new CitySelectionDismissAction(citySelectionBottomSheetDialogFragment, 0);
                        composer.a0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.p(false);
                    // The second action uses its own key and kind 1, and it also ends up calling
                    // k().
                    composer.Q(1060482763);
                    boolean changed2 = composer.f(citySelectionBottomSheetDialogFragment);
                    Object remembered2 = composer.G();
                    if (changed2 || remembered2 == t0.e_2.a) {
                        remembered2 = new CitySelectionDismissAction(citySelectionBottomSheetDialogFragment, 1);
                        composer.a0(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer.p(false);
                    CitySelectionContent.render(function0, function02, composer, 0, 0);
                    break;
                }
            default:
                d_2 composer2 = (d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.x()) {
                    composer2.L();
                    break;
                } else {
                    // The wrapped content is a kind 0 instance for the same fragment.
                    ContentSurface.render(false, false, B0.e_2.b(861003463, new CitySelectionComposable(this.fragment, 0), composer2), composer2, 384);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
