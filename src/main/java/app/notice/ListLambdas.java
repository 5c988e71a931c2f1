/*
 * Wraps four ComposeItemLambda list-item pieces, the news section header and spacers of height 40,
 * 63 and 72, as shared three-argument composable lambdas with fixed keys.
 */
package app.notice;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

public abstract class ListLambdas {
   public static final Function3 listLambdaA = new ComposableLambdaImpl(-99721702, false, ComposeItemLambda.sectionHeaderA);
   public static final Function3 listLambdaB = new ComposableLambdaImpl(632692867, false, ComposeItemLambda.spacer40);
   public static final Function3 listLambdaC = new ComposableLambdaImpl(-255344670, false, ComposeItemLambda.spacer63);
   public static final Function3 listLambdaD = new ComposableLambdaImpl(-2031419744, false, ComposeItemLambda.spacer72);
}
