package app.ui.callbacks;

import androidx.compose.runtime.d_2;

import app.ui.theme.ContentSurface;
import com.velsator.mobile.a2a.fragments.CassonettiFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the content from the fragment's view model and the three strings. Any other kind
 * wraps a kind 0 instance inside ContentSurface.
 */
public final class CassonettiComposable implements Function2 {
    public final int kind;
    public final CassonettiFragment fragment;
    public final String label;
    public final String value;
    public final String hint;

    /**
     * The strings arrive in the order value, label, hint, and callers must pass them in that
     * order.
     */
    public CassonettiComposable(CassonettiFragment cassonettiFragment, String str, String str2, String str3, int i) {
        this.kind = i;
        this.fragment = cassonettiFragment;
        this.value = str;
        this.label = str2;
        this.hint = str3;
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
                    android.support.v4.media.session.a_2.a(this.fragment.viewModel, this.value, this.label, this.hint, composer, 8);
                    break;
                }
            default:
                d_2 composer2 = (d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.x()) {
                    composer2.L();
                    break;
                } else {
                    // The inner kind 0 instance carries the same fragment and strings, so both
                    // levels show the same data.
                    ContentSurface.render(false, false, B0.e_2.b(-1421992901, new CassonettiComposable(this.fragment, this.value, this.label, this.hint, 0), composer2), composer2, 384);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
