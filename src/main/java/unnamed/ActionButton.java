/*
 * Holds the content for two button kinds in one Function3 that takes a row scope, a Composer and
 * change flags. Kind 0 shows the text in bold and falls back to "Apri" when the text is null. Any
 * other kind lays out a centered row with the text in the accent color, a small spacer and a
 * down-arrow icon. Both bodies skip their work when the masked flags test passes and the composer
 * reports that it is skipping.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeUtils;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ActionButton implements Function3 {

    // Selects which of the merged button contents runs.
    public final int kind;
    /**
     * Label to draw. Only kind 0 substitutes a fallback for null; the other kind passes it
     * straight to the text call.
     */
    public final String text;

    public ActionButton(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    /**
     * The receiver is checked for null under the name of the calling button scope, and the third
     * argument must be a Number. Both branches return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    // Keeps the content emitted earlier instead of running the body again.
                    composer.skipToGroupEnd();
                } else {
                    String str = this.text;
                    if (str == null) {
                        str = "Apri";
                    }
                    ComposeUtils.text(str, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return unit;
            default:
                RowScope buttonScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if ((changed2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The children are centered, horizontally by the arrangement and vertically by
                    // the alignment, inside a row padded through ComposeUtils.padding with 8 and
                    // 0.
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getCenter();
                    Modifier modifier = ComposeUtils.padding(Modifier.Companion, 8, 0.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer2, 54);
                    int compositeKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Opens the row's layout node. On insertion a new node is created from the
                    // factory, otherwise the existing one is reused. endNode at the end closes it,
                    // so every call in between configures this row.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, the composition locals and the modifier are pushed onto
                    // the node through ComposeUtils.update.
                    ComposeUtils.update(composer2, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeUtils.update(composer2, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written only when inserting or when it differs from
                    // the remembered one. The new value is remembered so the next recomposition
                    // compares against it.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKey)) {
                        composer2.updateRememberedValue(compositeKey); composer2.apply(compositeKey, setHash);
                    }
                    ComposeUtils.update(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                    long fontSize = TextUnitKt.getSp(16);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // The same accent color tints both the label and the icon.
                    long color = AppColors.ACCENT;
                    ComposeUtils.text(this.text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
                    SpacerKt.Spacer(ComposeUtils.width(Modifier.Companion, 4), composer2, 0);
                    // Builds the arrow icon once and caches it.
                    ImageVector icon = KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);
                    ComposeUtils.icon(icon, "Freccia gi\u00f9", null, color, composer2, 3120, 4);
                    composer2.endNode();
                }
                return unit;
        }
    }
}
