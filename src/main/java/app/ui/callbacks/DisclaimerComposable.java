/*
 * Implements a composable body as a Function2 over a Composer and its changed flags. The outer
 * instance applies AppTheme and nests a kind 0 instance as its content. That inner instance draws
 * DisclaimerDialog with a close callback kept in the composition.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ThemeKt;
import com.velsator.mobile.a2a.fragments.AddressSelectionRifiutiamoDisclaimerDialogFragment;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws the notice about the territories to come, its close button dismissing the
 * fragment. Any other kind wraps a kind 0 instance inside AppTheme.
 */
public final class DisclaimerComposable implements Function2 {
    public final int kind;
    public final AddressSelectionRifiutiamoDisclaimerDialogFragment fragment;

    public DisclaimerComposable(AddressSelectionRifiutiamoDisclaimerDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the flags say nothing changed and the composer allows
        // skipping. For example, flags 2 give 2 & 11 = 2 and skip, while flags 3 give 3 and run.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 0) {
            AddressSelectionRifiutiamoDisclaimerDialogFragment target = this.fragment;
            composer.startReplaceGroup(-1380541104);
            Object onClose = composer.rememberedValue();
            // The close lambda is rebuilt only when the fragment differs from the remembered one
            // or the slot is still empty. Otherwise, recompositions pass the same callback.
            if (composer.changed(target) || onClose == Composer.Companion.getEmpty()) {
                onClose = (Function0) () -> {
                    target.dismiss();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClose);
            }
            composer.endReplaceGroup();
            ComposableNewsKt.DisclaimerDialog((Function0) onClose, composer, 0);
        } else {
            // The nested instance is always built with kind 0, so this branch wraps the dialog
            // once and never recurses.
            ThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda(composer, -1185314733, true, new DisclaimerComposable(this.fragment, 0)), composer, 384);
        }
        return Unit.INSTANCE;
    }
}
