package unnamed;

import androidx.compose.material3.E_2;

import app.compose.ComposeUtils;
import app.compose.CompositionLocals;

import app.compose.foundation.ButtonScope;
import app.compose.foundation.HorizontalArrangement;
import app.compose.foundation.RowPolicies;
import app.compose.foundation.Spacers;

import app.compose.graphics.Colors;
import app.compose.graphics.SolidFill;

import app.compose.keys.CompositeKeys;

import app.compose.node.UiNode;

import app.compose.text.FontWeight;

import app.compose.ui.Alignments;
import app.compose.ui.EmptyModifier;
import app.compose.ui.Modifier;
import app.compose.ui.VerticalAlignment;

import app.compose.util.ArrowDownIcon;
import app.compose.util.TextUnits;

import app.compose.vector.ClosePath;
import app.compose.vector.LineTo;
import app.compose.vector.MoveTo;
import app.compose.vector.PathDefaults;
import app.compose.vector.RelativeLineTo;
import app.compose.vector.VectorBuilder;
import app.compose.vector.VectorImage;

import app.core.Unit;

import app.theme.AppColors;

import app.ui.ComposableBlock;
import app.ui.ComposableBlockFactory;
import app.ui.Function0;

import app.util.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

/**
 * kind 0 is the label for a Button. Any other kind draws a row with a label and a down arrow for
 * an OutlinedButton.
 */
public final class ActionButton implements ComposableBlockFactory {

    // Selects which of the merged button contents runs.
    public final int kind;
    public final String text;

    public ActionButton(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // The content is skipped when changed & 81 equals 16 and composer.x() holds.
                if ((changed & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    String str = this.text;
                    // A null text falls back to the fixed label "Apri".
                    if (str == null) {
                        str = "Apri";
                    }
                    E_2.b(str, null, 0L, 0L, null, FontWeight.BUTTON_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return unit;
            default:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if ((changed2 & 81) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                    HorizontalArrangement arrangement = androidx.compose.foundation.layout.d_2.e;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.i(EmptyModifier.INSTANCE, 8, 0.0f, 2);
                    androidx.compose.foundation.layout.p_2 rowPolicy = RowPolicies.rowPolicy(arrangement, verticalAlignment, composer2, 54);
                    int compositeKey = composer2.P;
                    CompositionLocals locals = composer2.m();
                    Modifier materialized = androidx.compose.ui.b_2.c(modifier, composer2);
                    UiNode.COMPANION.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
                    composer2.U();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.d0();
                    }
                    ComposeUtils.update(composer2, rowPolicy, androidx.compose.ui.node.d_2.e);
                    ComposeUtils.update(composer2, locals, androidx.compose.ui.node.d_2.d);
                    ComposableBlock setHash = androidx.compose.ui.node.d_2.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), compositeKey)) {
                        CompositeKeys.setHash(compositeKey, composer2, compositeKey, setHash);
                    }
                    ComposeUtils.update(composer2, materialized, androidx.compose.ui.node.d_2.c);
                    long fontSize = TextUnits.sp(16);
                    FontWeight fontWeight = FontWeight.LABEL_WEIGHT;
                    long color = AppColors.ACCENT;
                    // The label and the arrow both use the accent colour at 16 sp. Unlike kind 0,
                    // this text has no fallback.
                    E_2.b(this.text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
                    Spacers.spacer(androidx.compose.foundation.layout.q_2.i(4), composer2);
                    // Builds the arrow icon once and caches it.
                    VectorImage icon = ArrowDownIcon.cached;
                    // The path is built only while ArrowDownIcon.cached is null; every later call
                    // reuses the stored image.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // 32 is only the starting capacity; the path uses eight commands.
                        ArrayList arrayList = new ArrayList(32);
                        EmptyList emptyPath = PathDefaults.EMPTY;
                        SolidFill fill = new SolidFill(Colors.FILL);
                        arrayList.add(new MoveTo(7.41f, 8.59f));
                        arrayList.add(new LineTo(12.0f, 13.17f));
                        // Relative steps are offsets from the current point: 12 + 4.59 = 16.59 and
                        // 13.17 - 4.58 = 8.59, which mirrors the start point.
                        arrayList.add(new RelativeLineTo(4.59f, -4.58f));
                        arrayList.add(new LineTo(18.0f, 10.0f));
                        // From (18, 10) the next three steps reach (12, 16), (6, 10) and back to
                        // (7.41, 8.59), so the chevron closes on its start.
                        arrayList.add(new RelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(new RelativeLineTo(-6.0f, -6.0f));
                        arrayList.add(new RelativeLineTo(1.41f, -1.41f));
                        arrayList.add(ClosePath.INSTANCE);
                        VectorBuilder.addPath(builder, arrayList, fill);
                        icon = builder.build();
                        ArrowDownIcon.cached = icon;
                    }
                    androidx.compose.material3.l_2.b(icon, "Freccia gi\u00f9", null, color, composer2, 3120, 4);
                    // This p(true) pairs with the composer2.U() call above and must stay after the
                    // row content.
                    composer2.p(true);
                }
                return unit;
        }
    }
}
