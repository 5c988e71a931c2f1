/*
 * A composable lambda that shows the city selection sheet's content. Any kind other than 0 wraps a
 * kind-0 instance in AppTheme. Kind 0 builds two dismiss callbacks and passes them to
 * CitySelectionContent.render. Each callback is remembered across recompositions and rebuilt only
 * when the fragment instance changes.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import app.ui.reports.CitySelectionContent;
import app.theme.ThemeKt;
import com.velsator.mobile.a2a.fragments.CitySelectionBottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CitySelectionComposable implements Function2 {
    public final int kind;
    /**
     * The bottom sheet fragment that both callbacks close; it is also the key that decides when
     * the remembered callbacks are rebuilt.
     */
    public final CitySelectionBottomSheetDialogFragment fragment;

    public CitySelectionComposable(CitySelectionBottomSheetDialogFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Each remembered callback lives in its own replace group with a fixed key, so
                    // the two cached slots stay separate and are read back in the same order on
                    // every composition.
                    composer.startReplaceGroup(1060479723);
                    CitySelectionBottomSheetDialogFragment citySelectionBottomSheetDialogFragment = this.fragment;
                    boolean changed = composer.changed(citySelectionBottomSheetDialogFragment);
                    Object remembered = composer.rememberedValue();
                    // A new action is created when the fragment changed or the slot is still empty
                    // (the first composition); otherwise the cached instance is reused, so render
                    // receives the same lambda objects across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CitySelectionDismissAction(citySelectionBottomSheetDialogFragment, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1060482763);
                    boolean changed2 = composer.changed(citySelectionBottomSheetDialogFragment);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // The second callback uses kind 1 of CitySelectionDismissAction, which
                        // dismisses the same way as kind 0, so both callbacks close the sheet.
                        remembered2 = new CitySelectionDismissAction(citySelectionBottomSheetDialogFragment, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer.endReplaceGroup();
                    CitySelectionContent.render(function0, function02, composer, 0, 0);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The nested instance has kind 0, so the theme wrapper is applied once around
                    // the remembered callbacks and the content.
                    ThemeKt.AppTheme(false, false, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 861003463, true, new CitySelectionComposable(this.fragment, 0)), composer2, 384);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
