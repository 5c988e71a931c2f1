/*
 * Provides the two composable bodies that ComposableSingletons wraps, as shared singletons told
 * apart by index.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import app.theme.ThemeKt;

import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies share this class. Index 0 renders the news screen; any other index renders
 * AppTheme around composableFirst.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Index 0 instance, wrapped as composableFirst.
     */
    public static final ScreenContentLambda screenContent = new ScreenContentLambda(0);
    /**
     * Index 1 instance, wrapped as composableSecond, so its themed body contains composableFirst.
     */
    public static final ScreenContentLambda previewContent = new ScreenContentLambda(1);
    public final int index;

    public ScreenContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.index) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // When the bit test on the second argument matches and the composer reports it may
                // skip, the group is skipped instead of emitting the news screen again; branch 1
                // uses the same test.
                if ((((Number) obj).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposableNewsKt.ComposableNews(composer2, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) composer;
                if ((((Number) obj).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // composableFirst wraps screenContent, so this body nests the news screen
                    // inside the theme.
                    ThemeKt.AppTheme(false, false, ComposableSingletons.composableFirst, composer3, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
