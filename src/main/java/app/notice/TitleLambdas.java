package app.notice;

import androidx.compose.runtime.internal.a_2;

public abstract class TitleLambdas {
   /**
    * A single shared holder, built at class load. Its int differs from every other holder shown.
    */
   public static final a_2 titleLambda = new a_2(ToolbarIconLambdas.titleContent, 1105296825, false);
}
