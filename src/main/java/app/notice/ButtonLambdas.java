/*
 * Holds six shared a_2 instances, each built once from a ComposeItemLambda or ToolbarIconLambdas
 * entry with its own fixed integer key and false, so callers reuse one object per slot.
 */
package app.notice;

import androidx.compose.runtime.internal.a_2;

public abstract class ButtonLambdas {
   public static final a_2 buttonLambdaA = new a_2(ComposeItemLambda.spacer24Second, 359421484, false);
   public static final a_2 buttonLambdaB = new a_2(ComposeItemLambda.sectionHeaderB, -1869954553, false);
   public static final a_2 buttonLambdaC = new a_2(ComposeItemLambda.spacer33, 1269380999, false);
   public static final a_2 buttonLambdaD = new a_2(ToolbarIconLambdas.buttonContentD, -1471676908, false);
   public static final a_2 buttonLambdaE = new a_2(ToolbarIconLambdas.buttonContentE, 728011452, false);
   public static final a_2 buttonLambdaF = new a_2(ComposeItemLambda.confirmButtonSecond, -38114487, false);
}
