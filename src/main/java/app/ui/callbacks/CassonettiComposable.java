/*
 * A composable lambda that builds the screen's content in two layers. The outer layer (any kind
 * except 0) wraps a kind-0 instance in AppTheme. The inner layer (kind 0) renders
 * CassonettiContent with the fragment's view model and the three strings. Both layers skip their
 * work when the composer reports unchanged inputs and allows skipping.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import app.theme.ThemeKt;
import com.velsator.mobile.a2a.fragments.CassonettiFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CassonettiComposable implements Function2 {
    public final int kind;
    public final CassonettiFragment fragment;
    public final String label;
    public final String value;
    public final String hint;

    public CassonettiComposable(CassonettiFragment cassonettiFragment, String str, String str2, String str3, int i) {
        this.kind = i;
        this.fragment = cassonettiFragment;
        // The second argument is stored as value and the third as label, and CassonettiContent
        // receives them in value, label, hint order, so callers must pass value before label.
        this.value = str;
        this.label = str2;
        this.hint = str3;
    }

    /** The screen's content as the fragment shows it: kind 1, in the app's theme. */
    public CassonettiComposable(CassonettiFragment cassonettiFragment, String str, String str2, String str3) {
        this(cassonettiFragment, str, str2, str3, 1);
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
                    // The view model is read from the fragment at each composition, not captured
                    // at construction.
                    CassonettiContentKt.CassonettiContent(this.fragment.getViewModel(), this.value, this.label, this.hint, composer, 8);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The nested instance always has kind 0, so theming is applied once and never
                    // recurses; the fixed key lets the composer recognise this lambda across
                    // recompositions.
                    ThemeKt.AppTheme(false, false, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -1421992901, true, new CassonettiComposable(this.fragment, this.value, this.label, this.hint, 0)), composer2, 384);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
