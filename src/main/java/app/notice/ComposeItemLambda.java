package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.E_2;
import androidx.compose.runtime.d_2;

import com.velsator.mobile.a2a.R$drawable;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import app.ui.reports.X6_2;

/**
 * Sixteen shared instances, one per index 0–15, each drawing one fixed piece of content. Only the
 * index picks the branch in g, so instances with equal output are still separate objects.
 */
public final class ComposeItemLambda implements Function3 {
   public static final ComposeItemLambda spacer16First = new ComposeItemLambda(0);
   public static final ComposeItemLambda confirmButton = new ComposeItemLambda(1);
   public static final ComposeItemLambda spacer24First = new ComposeItemLambda(2);
   public static final ComposeItemLambda featuredCitiesLabel = new ComposeItemLambda(3);
   public static final ComposeItemLambda spacer16Second = new ComposeItemLambda(4);
   public static final ComposeItemLambda spacer32 = new ComposeItemLambda(5);
   public static final ComposeItemLambda allCitiesLabel = new ComposeItemLambda(6);
   public static final ComposeItemLambda sectionHeaderA = new ComposeItemLambda(7);
   public static final ComposeItemLambda spacer40 = new ComposeItemLambda(8);
   public static final ComposeItemLambda spacer63 = new ComposeItemLambda(9);
   public static final ComposeItemLambda spacer72 = new ComposeItemLambda(10);
   public static final ComposeItemLambda spacer24Second = new ComposeItemLambda(11);
   public static final ComposeItemLambda sectionHeaderB = new ComposeItemLambda(12);
   public static final ComposeItemLambda spacer33 = new ComposeItemLambda(13);
   public static final ComposeItemLambda confirmButtonSecond = new ComposeItemLambda(14);
   public static final ComposeItemLambda learnMoreButton = new ComposeItemLambda(15);
   /**
    * Set once in the constructor and read on every call to g. Values 0–15 have a named instance;
    * any other value takes the default branch.
    */
   public final int index;

   /**
    * The index has no range check, so a value outside 0–15 is accepted and renders the
    * label-and-icon row.
    */
   public ComposeItemLambda(int index) {
      this.index = index;
   }

   /**
    * The scope must match the branch. Item branches cast it to e0.a_2, while button branches (1,
    * 14, 15 and default) cast it to d0.y_2, so a mismatch throws ClassCastException. changed must
    * be a Number.
    */
   @Override
   public final Object g(Object scope, Object composer, Object changed) {
      switch (this.index) {
         case 0: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            // 81 is binary 1010001, which masks bits 0, 4 and 6. The skip path runs only when bit
            // 4 is the only one of those set and $composer.x() is true; otherwise the content is
            // emitted. Every branch below opens with the same test.
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               // The spacer branches (0, 2, 4, 5, 8–11, 13) differ only in this float: 16, 24, 16,
               // 32, 40, 63, 72, 24 and 33. Cases 0 and 4 match, and so do 2 and 11.
               d0.b_2.a(q_2.b(F0.i_2.a, (float)16), $composer);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            d0.y_2 $this$Button = (d0.y_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               // This is the same call as case 14, so editing the label here leaves the other
               // "Conferma" button unchanged.
               E_2.b("Conferma", null, M0.s_2.e, 0L, null, q1.p_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196998, 0, 131034);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)24), $composer);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               // Differs from case 6 only in the string. Both pass 16 and 0 to a_2.h for the
               // modifier, so changing one spacing does not change the other.
               E_2.b("Città in evidenza", androidx.compose.foundation.layout.a_2.h(F0.i_2.a, (float)16, 0.0F), 0L, 0L, null, q1.p_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196662, 0, 131036);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)16), $composer);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)32), $composer);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               E_2.b("Tutte le città", androidx.compose.foundation.layout.a_2.h(F0.i_2.a, (float)16, 0.0F), 0L, 0L, null, q1.p_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196662, 0, 131036);
            }

            return Unit.INSTANCE;
         }
         case 7: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               // Case 12 calls the SectionHeader of ComposableNotificationsKt instead; the two are
               // separate functions.
               ComposableNewsKt.SectionHeader(0, $composer);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)40), $composer);
            }

            return Unit.INSTANCE;
         }
         case 9: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)63), $composer);
            }

            return Unit.INSTANCE;
         }
         case 10: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)72), $composer);
            }

            return Unit.INSTANCE;
         }
         case 11: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)24), $composer);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               ComposableNotificationsKt.SectionHeader(0, $composer);
            }

            return Unit.INSTANCE;
         }
         case 13: {
            e0.a_2 $this$item = (e0.a_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               d0.b_2.a(q_2.b(F0.i_2.a, (float)33), $composer);
            }

            return Unit.INSTANCE;
         }
         case 14: {
            d0.y_2 $this$Button = (d0.y_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               E_2.b("Conferma", null, M0.s_2.e, 0L, null, q1.p_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196998, 0, 131034);
            }

            return Unit.INSTANCE;
         }
         case 15: {
            d0.y_2 $this$Button = (d0.y_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               // This reads style field f, while the default branch reads j from the same source.
               l1.E_2 textStyle = ((q0.G_2)$composer.k(androidx.compose.material3.F_2.a)).f;
               // Unlike cases 1 and 14, no color or weight is passed here. A new w1.h_2(3) is
               // built on each emission.
               E_2.b("Scopri di più", null, 0L, 0L, null, null, null, 0L, null, new w1.h_2(3), 0L, 0, false, 0, 0, null, textStyle, $composer, 6, 0, 65022);
            }

            return Unit.INSTANCE;
         }
         default: {
            d0.y_2 $this$Button = (d0.y_2)scope;
            d_2 $composer = (d_2)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.x()) {
               $composer.L();
            } else {
               // Label followed by an arrow icon, laid out in a row
               F0.f_2 verticalAlignment = F0.b_2.m;
               F0.i_2 modifier = F0.i_2.a;
               androidx.compose.foundation.layout.p_2 measurePolicy = d0.x_2.a(androidx.compose.foundation.layout.d_2.a, verticalAlignment, $composer, 48);
               // The key hash, local map and materialized modifier are read before $composer.U()
               // and written onto the node after it. Keep that order when moving these lines.
               int compositeKeyHash = $composer.P;
               t0.K_2 localMap = $composer.m();
               F0.l_2 materializedModifier = androidx.compose.ui.b_2.c(modifier, $composer);
               Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
               $composer.U();
               // Whichever path runs, l(nodeFactory) or d0(), the same property writes follow, so
               // the setters below must not depend on which one ran.
               if ($composer.O) {
                  $composer.l(nodeFactory);
               } else {
                  $composer.d0();
               }

               t0.b_2.K($composer, measurePolicy, androidx.compose.ui.node.d_2.e);
               t0.b_2.K($composer, localMap, androidx.compose.ui.node.d_2.d);
               Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.f;
               // The key hash is written only when $composer.O is set or o8.g_2.a reports a
               // difference from $composer.G(); otherwise the write is skipped.
               if ($composer.O || !Intrinsics.areEqual($composer.G(), compositeKeyHash)) {
                  C.z_2.U(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
               }

               t0.b_2.K($composer, materializedModifier, androidx.compose.ui.node.d_2.c);
               l1.E_2 textStyle = ((q0.G_2)$composer.k(androidx.compose.material3.F_2.a)).j;
               q1.p_2 weight = q1.p_2.j;
               long color = M0.s_2.e;
               E_2.b("Leggi l’articolo completo", null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 196998, 0, 65498);
               d0.b_2.a(q_2.i(8), $composer);
               // The color is the same M0.s_2.e used for the label, so label and icon match. The
               // icon modifier starts from the same F0.i_2.a base as the row.
               androidx.compose.material3.l_2.b(X6_2.b(R$drawable.news_ic_4, $composer), "Arrow Icon", q_2.f(modifier, 16), color, $composer, 3504, 0);
               // Every path from $composer.U() reaches this call, and an early return added in
               // between would skip it.
               $composer.p(true);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
