/*
 * Draws a notice card as a composable lambda: a full-width column holding a logo with a small
 * round close button over its top-end corner, a bold title, a body text, a wide button that opens
 * a link read from remote config, and a disclaimer checkbox. The constructor captures the
 * preferences object for the checkbox, the close callback and the Android context for the button,
 * and invoke emits every node in one pass. Each layout node goes through the same fixed sequence
 * of composer calls, and each startReusableNode is paired with an endNode. The three inner boxes
 * are closed before the texts follow, and the column is closed last.
 */
package app.notice;

import android.content.Context;

import androidx.compose.foundation.layout.SpacerKt;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.storage.AddressPrefs;

import androidx.compose.runtime.Composer;

import app.theme.AppColors;

import app.compose.ComposeUtils;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Implements the three-argument function type used for a composable slot with a receiver. Only the
 * second argument (the composer) and the third (the changed flags) are read; the first is ignored.
 */
public final class NoticeCard implements Function3 {
    /**
     * Passed unchanged to showDisclaimerCheckbox at the bottom of the card, which reads and writes
     * its state through it.
     */
    public final AddressPrefs viewModel;
    /**
     * Runs when the round close button is tapped; the card itself never calls it otherwise.
     */
    public final Function0 content;
    /**
     * Handed to SupportActions in mode 0 so the main button can start the activity that opens the
     * link.
     */
    public final Context context;

    public NoticeCard(AddressPrefs addressPrefs, Function0 content, Context context) {
        this.viewModel = addressPrefs;
        this.content = content;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the changed flags show nothing to recompose and the composer allows skipping, the
        // whole card is skipped and its previous output is kept.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier emptyModifier = Modifier.Companion;
            // Shared full-width modifier, reused for the column, the logo box, the close box and
            // the title text, so all of them span the card.
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The column stacks its children from the top, aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int curCompositeKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap curParentContext = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillElement);
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Every node is emitted the same way: start it, create it on first insertion or reuse
            // the existing one on recomposition, then push the measure policy, composition locals,
            // key hash and modifier. Leaving out a step would leave the node with a stale layout
            // or stale locals.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUtils.update(composer, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUtils.update(composer, curParentContext, setCompositionLocals);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged node is not updated on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(curCompositeKeyHash))) {
                composer.updateRememberedValue(curCompositeKeyHash); composer.apply(curCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            ComposeUtils.update(composer, materializedModifier, setModifier);
            // Logo with the close button laid over it
            androidx.compose.ui.Alignment logoAlignment = androidx.compose.ui.Alignment.Companion.getTopCenter();
            // The logo box is padded by 21 and 18, then stretched to full width, and centres its
            // content at the top.
            Modifier logoBoxModifier = ComposeUtils.padding(emptyModifier, 21, 18).then(fillElement);
            androidx.compose.ui.layout.MeasurePolicy logoBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(logoAlignment, false);
            int curCompositeKeyHash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap curParentContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, logoBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(composer, logoBoxPolicy, setMeasurePolicy);
            ComposeUtils.update(composer, curParentContext2, setCompositionLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(curCompositeKeyHash2))) {
                composer.updateRememberedValue(curCompositeKeyHash2); composer.apply(curCompositeKeyHash2, setCompositeKeyHash);
            }
            ComposeUtils.update(composer, materializedModifier2, setModifier);
            // The logo is drawn at 204 by 68 with a null content description, so accessibility
            // services treat it as decorative.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_logo_aprica, composer, 0), null, ComposeUtils.size(emptyModifier, 204, 68), null, null, 0.0F, null, composer, 48, 120);
            // This second box fills the logo box's width and pins its child to the top end, so the
            // close button sits over that corner of the logo row.
            androidx.compose.ui.layout.MeasurePolicy closeBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopEnd(), false);
            int curCompositeKeyHash3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap curParentContext3 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(composer, closeBoxPolicy, setMeasurePolicy);
            ComposeUtils.update(composer, curParentContext3, setCompositionLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(curCompositeKeyHash3))) {
                composer.updateRememberedValue(curCompositeKeyHash3); composer.apply(curCompositeKeyHash3, setCompositeKeyHash);
            }
            ComposeUtils.update(composer, materializedModifier3, setModifier);
            // The close button is a circle of size 20. The clip comes before the background, so
            // the primary colour is painted only inside the circle, and the padding of 3 added
            // after it insets the icon button.
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(ComposeUtils.size(emptyModifier, 20), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            // The same colour later fills the main button, so both controls use the theme's
            // primary colour.
            long color = AppColors.primary;
            Modifier backgroundModifier = ComposeUtils.padding(ComposeUtils.background(clippedModifier, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 3);
            androidx.compose.ui.layout.MeasurePolicy iconBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int curCompositeKeyHash4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap curParentContext4 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(composer, iconBoxPolicy, setMeasurePolicy);
            ComposeUtils.update(composer, curParentContext4, setCompositionLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(curCompositeKeyHash4))) {
                composer.updateRememberedValue(curCompositeKeyHash4); composer.apply(curCompositeKeyHash4, setCompositeKeyHash);
            }
            ComposeUtils.update(composer, materializedModifier4, setModifier);
            Function2 iconContent = ChipLambdas.chipLambdaA;
            // A tap calls the captured content callback; the icon inside comes from
            // ChipLambdas.chipLambdaA.
            androidx.compose.material3.IconButtonKt.IconButton(this.content, null, false, null, null, null, iconContent, composer, 1572864, 62);
            // These three endNode calls close, innermost first, the icon box, the close box and
            // the logo box. The spacer and the title that follow therefore become children of the
            // column again.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(ComposeUtils.height(emptyModifier, 12), composer, 0);
            androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
            // The title uses the displayMedium style read from the current typography local, with
            // bold weight and the full-width modifier.
            androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) composer.consume(localTypography)).getDisplayMedium();
            androidx.compose.ui.text.style.TextAlign titleAlign = ComposeUtils.textAlign(3);
            ComposeUtils.text("AVVISO per i cittadini dei territori Nova di Crema, Cremona, Lodi e area Rovato.", fillElement, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 196662, 0, 64988);
            SpacerKt.Spacer(ComposeUtils.height(emptyModifier, 12), composer, 0);
            Modifier bodyModifier = ComposeUtils.padding(emptyModifier, 24, 0);
            androidx.compose.ui.text.TextStyle bodyStyle = ((androidx.compose.material3.Typography) composer.consume(localTypography)).getBodyLarge();
            // The body text overrides the bodyLarge style with 16 sp text and a 22 sp line height,
            // and is padded by 24 and 0.
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            long lineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(22);
            ComposeUtils.text("Saranno presto disponibili su Puliamo anche i Comuni di Nova relativi ai territori di Crema, Cremona, Lodi e area Rovato. Ti invitiamo a seguire tutti gli aggiornamenti su nova.example", bodyModifier, 0L, fontSize, null, null, null, 0L, null, ComposeUtils.textAlign(3), lineHeight, 0, false, 0, 0, null, bodyStyle, composer, 3126, 6, 63988);
            SpacerKt.Spacer(ComposeUtils.height(emptyModifier, 20), composer, 0);
            // The button is at least 50 tall. NaN is passed as the maximum, which Compose reads as
            // unspecified, so there is no upper bound. The button is then padded by 16 and 0
            // within the full width.
            Modifier buttonModifier = ComposeUtils.padding(ComposeUtils.heightIn(fillElement, 50, Float.NaN), 16, 0);
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
            androidx.compose.material3.ButtonColors buttonColors = ComposeUtils.buttonColors(color, ComposeUtils.white(), composer, 12);
            androidx.compose.foundation.shape.CornerBasedShape shape = ((androidx.compose.material3.Shapes) composer.consume(androidx.compose.material3.ShapesKt.getLocalShapes())).getMedium();
            // The click action is SupportActions in mode 0, which decodes the remote disclaimer
            // config and opens its url. The label comes from ChipLambdas.chipLambdaB.
            androidx.compose.material3.ButtonKt.Button(new SupportActions(this.context, 0), buttonModifier, false, shape, buttonColors, null, null, null, null, ChipLambdas.chipLambdaB, composer, 805306416, 484);
            SpacerKt.Spacer(ComposeUtils.height(emptyModifier, 2), composer, 0);
            ComposableNewsKt.showDisclaimerCheckbox(this.viewModel, composer, 8);
            SpacerKt.Spacer(ComposeUtils.height(emptyModifier, 59), composer, 0);
            // Closes the column opened first. It must stay the last endNode so that the spacers,
            // texts, button and checkbox remain the column's children.
            composer.endNode();
        }
        // Unit is returned whether the card was drawn or skipped.
        return Unit.INSTANCE;
    }
}
