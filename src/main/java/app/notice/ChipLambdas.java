/*
 * Wraps two shared content lambdas in ComposableLambdaImpl with fixed keys: a two-argument one
 * from ToolbarIconLambdas and the three-argument learn-more button label.
 */
package app.notice;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ChipLambdas {
   public static final Function2 chipLambdaA = new ComposableLambdaImpl(1750225001, false, ToolbarIconLambdas.chipContentA);
   public static final Function3 chipLambdaB = new ComposableLambdaImpl(-729671638, false, ComposeItemLambda.learnMoreButton);
}
