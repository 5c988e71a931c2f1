package app.notice;

import androidx.compose.runtime.internal.a_2;

/**
 * Holders are built once at class load and shared. itemLambdaJ wraps index 0 and itemLambdaG wraps
 * index 4. Both render the same spacer but keep distinct int arguments, as every holder here does.
 */
public abstract class ComposeLambdas {
   public static final a_2 focusStateLambda = new a_2(ToolbarIconLambdas.focusStateContent, -640423317, false);
   public static final a_2 focusLambda = new a_2(ToolbarIconLambdas.focusContent, 406999742, false);
   public static final a_2 serviceLambda = new a_2(ToolbarIconLambdas.serviceContent, -717020412, false);
   public static final a_2 chipLambda = new a_2(ToolbarIconLambdas.chipContent, -2115249707, false);
   public static final a_2 itemLambdaE = new a_2(ComposeItemLambda.spacer24First, 1133059036, false);
   public static final a_2 itemLambdaF = new a_2(ComposeItemLambda.featuredCitiesLabel, 982000915, false);
   public static final a_2 itemLambdaG = new a_2(ComposeItemLambda.spacer16Second, -1365235948, false);
   public static final a_2 itemLambdaH = new a_2(ComposeItemLambda.spacer32, 582494485, false);
   public static final a_2 itemLambdaI = new a_2(ComposeItemLambda.allCitiesLabel, -1764742378, false);
   public static final a_2 itemLambdaJ = new a_2(ComposeItemLambda.spacer16First, 182988055, false);
   public static final a_2 itemLambdaK = new a_2(ComposeItemLambda.confirmButton, 1185732920, false);
}
