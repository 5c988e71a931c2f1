/*
 * Holds one shared two-argument composable lambda wrapping ToolbarIconLambdas.titleContent under a
 * fixed key.
 */
package app.notice;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public abstract class TitleLambdas {
   public static final Function2 titleLambda = new ComposableLambdaImpl(1105296825, false, ToolbarIconLambdas.titleContent);
}
