package app.notice;

import androidx.compose.runtime.internal.a_2;

/**
 * Wraps ComposeItemLambda indexes 7–10 in order. Each holder passes its own int and false.
 */
public abstract class ListLambdas {
   public static final a_2 listLambdaA = new a_2(ComposeItemLambda.sectionHeaderA, -99721702, false);
   public static final a_2 listLambdaB = new a_2(ComposeItemLambda.spacer40, 632692867, false);
   public static final a_2 listLambdaC = new a_2(ComposeItemLambda.spacer63, -255344670, false);
   public static final a_2 listLambdaD = new a_2(ComposeItemLambda.spacer72, -2031419744, false);
}
