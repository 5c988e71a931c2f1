/*
 * Builds two shared composable lambdas once, when the class loads: composableFirst wraps
 * ScreenContentLambda's news-screen body and composableSecond its themed body, each with its own
 * fixed key and the tracking flag off.
 */
package app.ui.callbacks;

public abstract class ComposableSingletons {
    public static final kotlin.jvm.functions.Function2 composableFirst;
    public static final kotlin.jvm.functions.Function2 composableSecond;

    static {
        ScreenContentLambda screenContentLambda = ScreenContentLambda.screenContent;
        composableFirst = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1908309801, false, screenContentLambda);
        ScreenContentLambda screenContentLambda2 = ScreenContentLambda.previewContent;
        composableSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(-544263346, false, screenContentLambda2);
    }
}
