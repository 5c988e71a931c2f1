/*
 * Renders small pieces of UI for lazy-list items and button rows: vertical spacers of fixed
 * heights, Italian section labels, two section headers, confirm and learn-more button labels, and
 * a read-more row with a label and an arrow icon. One class implements Function3, and each static
 * instance carries a fixed index that invoke switches on, so every piece is a shared singleton
 * chosen by its field. ComposeLambdas, ListLambdas, ChipLambdas and ButtonLambdas wrap these
 * instances for composition, and the scope passed in must match the case: a LazyItemScope for list
 * items or a RowScope for button content.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import app.compose.ComposeUtils;
import androidx.compose.ui.Modifier;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Instances differ only in index, so equal indexes draw the same content; any index not matched by
 * a case, 16 or higher or negative, falls to the default read-more row.
 */
public final class ComposeItemLambda implements Function3 {
   /**
    * Indexes 0 and 4 both draw a spacer of height 16, and 2 and 11 both draw height 24; they are
    * separate instances and are wrapped under different keys in ComposeLambdas and ButtonLambdas.
    */
   public static final ComposeItemLambda spacer16First = new ComposeItemLambda(0);
   /**
    * Index 1 and index 14 (confirmButtonSecond) draw the same bold white Conferma (Confirm) label
    * inside a button row.
    */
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
   // The first index past the named ones: the label-and-arrow row of a news card's button
   public static final ComposeItemLambda readMoreButton = new ComposeItemLambda(16);
   /**
    * Selects the case in invoke; it is set once in the constructor and never changes afterwards.
    */
   public final int index;

   public ComposeItemLambda(int index) {
      this.index = index;
   }

   /**
    * Called during composition with the receiver scope, the current Composer and the changed flags
    * as a boxed number; every case returns Unit, and a changed argument that is not a Number
    * throws ClassCastException.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.index) {
         case 0: {
            // Cases 0 and 2 to 13 expect a LazyItemScope; the cast and the not-null check run
            // before the skip test, so a wrong or null scope fails even on a call that would
            // otherwise be skipped.
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            // The body is skipped only when the changed flags masked with 81 equal 16 and the
            // composer allows skipping: changed 16 gives 16 and may skip, while 17 gives 17 and
            // always redraws. The same test opens every case.
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Emits an empty Spacer whose only effect is the height of 16 applied through
               // ComposeUtils.height, giving a vertical gap between list items.
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)16), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Cases 1, 14, 15 and the default expect a RowScope, the receiver of a button's
            // content, instead of a LazyItemScope.
            androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Draws the Conferma (Confirm) label in bold with ComposeUtils.white as its color;
               // the other style slots are passed as null or 0.
               ComposeUtils.text("Conferma", null, ComposeUtils.white(), 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196998, 0, 131034);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)24), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Città in evidenza (featured cities) heading in semibold, padded by 16 and 0 on
               // its two axes through ComposeUtils.padding.
               ComposeUtils.text("Città in evidenza", ComposeUtils.padding(Modifier.Companion, (float)16, 0.0F), 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196662, 0, 131036);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)16), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)32), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Same styling and padding as index 3, with the label Tutte le città (all cities).
               ComposeUtils.text("Tutte le città", ComposeUtils.padding(Modifier.Companion, (float)16, 0.0F), 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196662, 0, 131036);
            }

            return Unit.INSTANCE;
         }
         case 7: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Delegates the whole item to the news screen's SectionHeader; index 12 calls the
               // notifications screen's SectionHeader instead.
               ComposableNewsKt.SectionHeader($composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Indexes 8, 9 and 10 give spacers of 40, 63 and 72, and all three are wrapped by
               // ListLambdas.
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)40), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 9: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)63), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 10: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)72), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 11: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)24), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               ComposableNotificationsKt.SectionHeader($composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 13: {
            LazyItemScope $this$item = (LazyItemScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Height 33 is wrapped by ButtonLambdas rather than by one of the list wrappers.
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.height(Modifier.Companion, (float)33), $composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 14: {
            androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Duplicates case 1 line for line; editing one label leaves the other unchanged.
               ComposeUtils.text("Conferma", null, ComposeUtils.white(), 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196998, 0, 131034);
            }

            return Unit.INSTANCE;
         }
         case 15: {
            androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Reads headlineSmall from the Material3 typography in scope via LocalTypography,
               // so the label follows whatever theme encloses the button.
               androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography)$composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineSmall();
               // Draws Scopri di più (learn more) with that headline style and the alignment
               // returned by ComposeUtils.textAlign(3); color and weight are left unset here.
               ComposeUtils.text("Scopri di più", null, 0L, 0L, null, null, null, 0L, null, ComposeUtils.textAlign(3), 0L, 0, false, 0, 0, null, textStyle, $composer, 6, 0, 65022);
            }

            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope)scope;
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Label followed by an arrow icon, laid out in a row
               androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getBottom();
               // Children sit at the start of the row and align to its bottom edge; the plain
               // Modifier.Companion held here is also reused below for the icon size.
               Modifier modifier = Modifier.Companion;
               androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
               // Captures the compound key hash, the current composition locals and the
               // materialized modifier before the node is opened, because all three are written
               // into the node right after it.
               int compositeKeyHash = $composer.getCompoundKeyHash();
               androidx.compose.runtime.CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
               Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, modifier);
               Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
               // Opens a reusable layout node: on first composition the node is created from
               // ComposeUiNode's constructor, otherwise the existing node is reused; it must be
               // paired with the endNode call below or the composer's groups go out of step.
               $composer.startReusableNode();
               if ($composer.getInserting()) {
                  $composer.createNode(nodeFactory);
               } else {
                  $composer.useNode();
               }

               // Writes the row measure policy and the captured composition locals into the node
               // through ComposeUtils.update.
               ComposeUtils.update($composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
               ComposeUtils.update($composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
               // Stores and applies the key hash only on first insertion or when it differs from
               // the remembered value, so an unchanged hash causes no node write on recomposition.
               if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                  $composer.updateRememberedValue(compositeKeyHash); $composer.apply(compositeKeyHash, setCompositeKeyHash);
               }

               ComposeUtils.update($composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
               // The label uses bodyLarge from the theme typography in bold, with a white color
               // that the icon reuses.
               androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography)$composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyLarge();
               androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
               long color = ComposeUtils.white();
               // Leggi l’articolo completo (read the full article) is the first child of the row.
               ComposeUtils.text("Leggi l’articolo completo", null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 196998, 0, 65498);
               // Puts a gap of 8 along the row between the label and the icon.
               androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeUtils.width(Modifier.Companion, 8), $composer, 0);
               // Arrow icon from the news_ic_4 vector drawable, sized 16 via the plain modifier,
               // tinted with the label's color and described as Arrow Icon for accessibility
               // services.
               ComposeUtils.icon(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.news_ic_4, $composer, 0), "Arrow Icon", ComposeUtils.size(modifier, 16), color, $composer, 3504, 0);
               // Closes the node opened by startReusableNode; the label, spacer and icon above
               // become its children.
               $composer.endNode();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
