/*
 * Supplies two composable bodies, chosen by kind, that each take a scope, a composer and an int.
 * Kind 0 is a list item that shows SeeAllButton with a ServiceFilterAction built from the stored
 * tracker, NewsViewModel, context and MutableState. Any other kind fills a card with the support
 * content: an alert image with a small round close button at its top end, a title, an explanatory
 * text, and three IconTextButton entries separated by dividers. That layout is built by creating
 * and updating layout nodes directly on the composer. The meaning of first, second and third
 * depends on kind.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.SpacerKt;

import app.ui.callbacks.LazyTask;
import app.ui.reports.ReportComponentsKt;
import app.screens.ScreenTracker;
import app.theme.AppColors;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NewsViewModel;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.MutableState;

public final class SupportScreenLambda implements Function3 {
    /**
     * Kind 0 expects first to be a ScreenTracker, second a NewsViewModel and third a MutableState;
     * any other kind expects first and second to be Function0 and third a MainViewModel. context
     * is used by both kinds.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Context context;
    public final Object third;

    public SupportScreenLambda(Object first, Object second, Context context, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.context = context;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    // The casts fix the call contract: obj must be a LazyItemScope, obj2 a
                    // Composer and obj3 a Number.
                    LazyItemScope lazyItemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    // Skip recomposition when no parameter changed and skipping is allowed
                    if ((i & 81) == 16 && composer.getSkipping()) {
                        // Worked example: i = 16 gives 16 & 81 = 16, so the item is skipped if the
                        // composer allows skipping; i = 17 gives 17 and i = 0 gives 0, so the
                        // button is composed.
                        composer.skipToGroupEnd();
                    } else {
                        Context context = this.context;
                        MutableState state = (MutableState) this.third;
                        ScreenTracker analyticsAdapter = (ScreenTracker) this.first;
                        NewsViewModel newsViewModel = (NewsViewModel) this.second;
                        // A new ServiceFilterAction is built on each composition from the four
                        // stored references and the constant 2.
                        ComposableNewsKt.SeeAllButton(new ServiceFilterAction(analyticsAdapter, newsViewModel, context, state, 2), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The card scope is only checked for null and is not used for layout, because
                    // the nodes below are built directly on the composer.
                    androidx.compose.foundation.layout.ColumnScope card = (androidx.compose.foundation.layout.ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(card, "$this$Card");
                    // Same skip test as kind 0.
                    if ((i & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier baseModifier = Modifier.Companion;
                        // val (fillMaxWidth at fraction 1.0) is reused as the modifier of the
                        // outer column, the top-end box and the title text, and it is chained
                        // after the padding of the image box.
                        androidx.compose.ui.Modifier val = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
                        // Despite the rowPolicy names, this first policy is a column measure
                        // policy with top arrangement and start alignment; the later ones are box
                        // policies, and the inner column reuses the same arrangement and
                        // alignment.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
                        // Each node follows the same steps. It reads the compound key hash and the
                        // current composition locals and materializes its modifier. It then starts
                        // a reusable node, creating it when inserting and reusing the existing one
                        // otherwise, and applies the measure policy, locals, key hash and
                        // modifier. The key hash is written only when inserting or when it differs
                        // from the remembered value.
                        int keyHash1 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                        Modifier modifier1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, val);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();

                        // One constructor and four setters are fetched once and reused for every
                        // node in this card.
                        Function0 rowConstructorFn = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Opens the outer column, which the last endNode of this branch closes.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructorFn);
                        } else {
                            composer.useNode();
                        }

                        Function2 setRowPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeUtils.update(composer, rowPolicy, setRowPolicy);

                        Function2 setLocalMap1 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeUtils.update(composer, localMap1, setLocalMap1);

                        Function2 setKeyHash1 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash1)) {
                            composer.updateRememberedValue(keyHash1); composer.apply(keyHash1, setKeyHash1);
                        }

                        Function2 setModifier1 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        ComposeUtils.update(composer, modifier1, setModifier1);

                        androidx.compose.ui.Alignment val2 = androidx.compose.ui.Alignment.Companion.getTopCenter();
                        // Padding comes before fillMaxWidth in the chain, so it is applied first.
                        // This top-center box stays open while the image and the close-button
                        // boxes are added, so both sit inside it.
                        Modifier inner2 = ComposeUtils.padding(baseModifier, 21, 18);
                        Modifier modifier2 = inner2.then(val);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(val2, false);
                        int keyHash2 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);

                        // Second open node: the padded top-center box.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructorFn);
                        } else {
                            composer.useNode();
                        }

                        ComposeUtils.update(composer, rowPolicy2, setRowPolicy);
                        ComposeUtils.update(composer, localMap2, setLocalMap1);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                            composer.updateRememberedValue(keyHash2); composer.apply(keyHash2, setKeyHash1);
                        }
                        ComposeUtils.update(composer, modifier3, setModifier1);

                        // The alert image has size 87 and no content description; the trailing
                        // integers are passed through unchanged.
                        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.alert_icon, composer, 0), null, ComposeUtils.size(baseModifier, 87), null, null, 0.0F, null, composer, 48, 120);

                        // A full-width box aligned to the top end, nested in the padded box, so
                        // its content is placed in the same box as the image, at the top end.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopEnd(), false);
                        int keyHash3 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier modifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, val);

                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructorFn);
                        } else {
                            composer.useNode();
                        }

                        ComposeUtils.update(composer, rowPolicy3, setRowPolicy);
                        ComposeUtils.update(composer, localMap3, setLocalMap1);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                            composer.updateRememberedValue(keyHash3); composer.apply(keyHash3, setKeyHash1);
                        }
                        ComposeUtils.update(composer, modifier4, setModifier1);

                        // The innermost box has size 20 and is clipped to a circle before the
                        // iconBackground fill, so the fill is round; the padding of 3 is applied
                        // inside it.
                        Modifier inner3 = ComposeUtils.size(baseModifier, 20);
                        Modifier modifier5 = androidx.compose.ui.draw.ClipKt.clip(inner3, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                        long color = AppColors.iconBackground;
                        Modifier background = ComposeUtils.background(modifier5, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        Modifier padding = ComposeUtils.padding(background, 3);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy4 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int keyHash4 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                        Modifier modifier6 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);

                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructorFn);
                        } else {
                            composer.useNode();
                        }

                        ComposeUtils.update(composer, rowPolicy4, setRowPolicy);
                        ComposeUtils.update(composer, localMap4, setLocalMap1);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash4)) {
                            composer.updateRememberedValue(keyHash4); composer.apply(keyHash4, setKeyHash1);
                        }
                        ComposeUtils.update(composer, modifier6, setModifier1);

                        Function2 titleLambda = TitleLambdas.titleLambda;
                        // first is this IconButton's click handler, and TitleLambdas.titleLambda
                        // supplies its content.
                        androidx.compose.material3.IconButtonKt.IconButton((Function0) this.first, null, false, null, null, null, titleLambda, composer, 1572864, 62);

                        // The three endNode calls close the innermost box, the top-end box and the
                        // padded box in that order, returning to the outer column. Dropping one
                        // would nest the title and the entries inside the header.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();

                        // Despite its name, this key is the typography local; its Typography is
                        // read here for headlineSmall and again below for bodyMedium.
                        androidx.compose.runtime.ProvidableCompositionLocal contentColorKey = androidx.compose.material3.TypographyKt.getLocalTypography();
                        androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) composer.consume(contentColorKey)).getHeadlineSmall();
                        // Full-width title; the trailing integers are passed to ComposeUtils.text
                        // unchanged.
                        ComposeUtils.text("Scrivi al Supporto", val, 0L, 0L, null, null, null, 0L, null, ComposeUtils.textAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65020);

                        SpacerKt.Spacer(ComposeUtils.height(baseModifier, 12), composer, 0);

                        Modifier modifier7 = ComposeUtils.padding(baseModifier, 24, 0);
                        Modifier modifier8 = modifier7;
                        androidx.compose.ui.text.TextStyle bodyStyle = ((androidx.compose.material3.Typography) composer.consume(contentColorKey)).getBodyMedium();
                        // Body text with horizontal padding of 24, the values 16 sp and 22 sp, and
                        // the bodyMedium style.
                        ComposeUtils.text("Per offrirti un supporto personalizzato e tempestivo, abbiamo messo a disposizione canali di contatto diversi in base alle tue esigenze. Scegli l'opzione più adatta per ricevere l'assistenza di cui hai bisogno.", modifier8, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, null, 0L, null, ComposeUtils.textAlign(3), androidx.compose.ui.unit.TextUnitKt.getSp(22), 0, false, 0, 0, null, bodyStyle, composer, 3126, 6, 63988);

                        SpacerKt.Spacer(ComposeUtils.height(baseModifier, 24), composer, 0);

                        // Padding of 16, 0, 14 and 0 for the inner column that holds the three
                        // contact entries.
                        Modifier padding2 = ComposeUtils.padding(baseModifier, 16, 0, 14, 0);
                        Modifier padding3 = padding2;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy5 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
                        int keyHash5 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                        Modifier modifier9 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding3);

                        // Fifth open node, closed by the endNode after the third entry.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructorFn);
                        } else {
                            composer.useNode();
                        }

                        ComposeUtils.update(composer, rowPolicy5, setRowPolicy);
                        ComposeUtils.update(composer, localMap5, setLocalMap1);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash5)) {
                            composer.updateRememberedValue(keyHash5); composer.apply(keyHash5, setKeyHash1);
                        }
                        ComposeUtils.update(composer, modifier9, setModifier1);

                        androidx.compose.ui.graphics.vector.ImageVector iconVector1 = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.mail, composer, 0);
                        Context sendEmailLambda = this.context;
                        // Despite its name, sendEmailLambda is the stored Context; the first
                        // entry's action is a SupportActions built from that context and 1.
                        SupportActions messagingLambda = new SupportActions(sendEmailLambda, 1);
                        String messageText1 = "Segnalazioni relative all’App";
                        ReportComponentsKt.IconTextButton(messageText1, iconVector1, messagingLambda, composer, 6);

                        Modifier padding5 = ComposeUtils.padding(baseModifier, 0.0F, 8);
                        ComposeUtils.horizontalDivider(padding5, 1, ComposeUtils.lightGray(), composer, 438);

                        androidx.compose.ui.graphics.vector.ImageVector iconVector2 = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.chat_conversation, composer, 0);
                        // The second entry runs the stored second Function0 directly.
                        Function0 analyticsEventBlock = (Function0) this.second;
                        messageText1 = "Segnalazione di immondizia abbandonata";
                        ReportComponentsKt.IconTextButton(messageText1, iconVector2, analyticsEventBlock, composer, 6);

                        Modifier paddingText2 = ComposeUtils.padding(baseModifier, 0.0F, 8);
                        ComposeUtils.horizontalDivider(paddingText2, 1, ComposeUtils.lightGray(), composer, 438);

                        androidx.compose.ui.graphics.vector.ImageVector iconVector3 = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.send, composer, 0);
                        // third must be a MainViewModel here; the third entry's action is a
                        // LazyTask given 8, the context and that view model.
                        MainViewModel mainViewModel = (MainViewModel) this.third;
                        LazyTask composeEmailLambda = new LazyTask(8, sendEmailLambda, mainViewModel);
                        messageText1 = "Altre segnalazioni/domande";
                        ReportComponentsKt.IconTextButton(messageText1, iconVector3, composeEmailLambda, composer, 6);

                        // Closes the inner column so that the spacer of 73 belongs to the outer
                        // column.
                        composer.endNode();

                        SpacerKt.Spacer(ComposeUtils.height(baseModifier, 73), composer, 0);

                        // Closes the outer column opened first, which balances the five
                        // startReusableNode calls.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
