package app.notice;

import androidx.compose.runtime.internal.a_2;

public abstract class ChipLambdas {
   public static final a_2 chipLambdaA = new a_2(ToolbarIconLambdas.chipContentA, 1750225001, false);
   /**
    * Index 15 casts its scope to d0.y_2, so callers must supply that scope.
    */
   public static final a_2 chipLambdaB = new a_2(ComposeItemLambda.learnMoreButton, -729671638, false);
}
