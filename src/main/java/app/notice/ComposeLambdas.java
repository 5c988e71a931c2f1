/*
 * Builds shared composable lambdas once: four two-argument ones wrap ToolbarIconLambdas entries,
 * and seven three-argument ones wrap ComposeItemLambda pieces, namely spacers of 24, 16, 32 and
 * 16, the two city headings and the confirm button label. Each uses its own fixed integer key and
 * false, so a given key always refers to the same content.
 */
package app.notice;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposeLambdas {
   public static final Function2 focusStateLambda = new ComposableLambdaImpl(-640423317, false, ToolbarIconLambdas.focusStateContent);
   public static final Function2 focusLambda = new ComposableLambdaImpl(406999742, false, ToolbarIconLambdas.focusContent);
   public static final Function2 serviceLambda = new ComposableLambdaImpl(-717020412, false, ToolbarIconLambdas.serviceContent);
   public static final Function2 chipLambda = new ComposableLambdaImpl(-2115249707, false, ToolbarIconLambdas.chipContent);
   public static final Function3 itemLambdaE = new ComposableLambdaImpl(1133059036, false, ComposeItemLambda.spacer24First);
   public static final Function3 itemLambdaF = new ComposableLambdaImpl(982000915, false, ComposeItemLambda.featuredCitiesLabel);
   public static final Function3 itemLambdaG = new ComposableLambdaImpl(-1365235948, false, ComposeItemLambda.spacer16Second);
   public static final Function3 itemLambdaH = new ComposableLambdaImpl(582494485, false, ComposeItemLambda.spacer32);
   public static final Function3 itemLambdaI = new ComposableLambdaImpl(-1764742378, false, ComposeItemLambda.allCitiesLabel);
   /**
    * Wraps index 0 although it is declared after index 6; the letters in these field names do not
    * follow ComposeItemLambda indexes.
    */
   public static final Function3 itemLambdaJ = new ComposableLambdaImpl(182988055, false, ComposeItemLambda.spacer16First);
   public static final Function3 itemLambdaK = new ComposableLambdaImpl(1185732920, false, ComposeItemLambda.confirmButton);
}
