package app.ui.callbacks;

/**
 * The two composable wrappers are created once at class load and reused. Each keeps the fixed
 * integer passed with its lambda.
 */
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 composableFirst;
    public static final androidx.compose.runtime.internal.a_2 composableSecond;

    static {
        ScreenContentLambda screenContentLambda = ScreenContentLambda.screenContent;
        // composableFirst wraps screenContent; composableSecond wraps previewContent.
        composableFirst = new androidx.compose.runtime.internal.a_2(screenContentLambda, -1908309801, false);
        ScreenContentLambda screenContentLambda2 = ScreenContentLambda.previewContent;
        composableSecond = new androidx.compose.runtime.internal.a_2(screenContentLambda2, -544263346, false);
    }
}
