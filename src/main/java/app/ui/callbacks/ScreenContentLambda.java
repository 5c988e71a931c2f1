package app.ui.callbacks;

import app.ui.components.ScaffoldKt;

import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies share this class. Index 0 renders the news screen; any other index renders
 * AppScaffold around composableFirst.
 */
public final class ScreenContentLambda implements Function2 {
    public static final ScreenContentLambda screenContent = new ScreenContentLambda(0);
    public static final ScreenContentLambda previewContent = new ScreenContentLambda(1);
    public final int index;

    public ScreenContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.index) {
            case 0: {
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) composer;
                // The mask 11 (0b1011) keeps three bits of the change flags. Only the exact value
                // 2 combined with x() takes the L() branch instead of composing.
                if ((((Number) obj).intValue() & 11) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    ComposableNewsKt.ComposableNews(0, composer2);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.d_2 composer3 = (androidx.compose.runtime.d_2) composer;
                if ((((Number) obj).intValue() & 11) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    // composableFirst wraps screenContent, so this body nests the news screen
                    // inside the scaffold.
                    ScaffoldKt.AppScaffold(false, false, ComposableSingletons.composableFirst, composer3, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
