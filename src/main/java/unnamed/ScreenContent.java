/*
 * Packs six composable bodies into one two-argument block chosen by kind. Each body casts the
 * captured object to a different type: a material3 B_2, a text MutableState, a news item, an error
 * result, a notification response or an action callback. Every body first tests the change flags
 * and skips its group when the composer allows it. Click handlers live in composer slots. A slot
 * read by G() that still equals EmptySlot.EMPTY gets a new handler stored with a0(), and later
 * recompositions read that handler back.
 */
package unnamed;

import androidx.compose.material3.E_2;

import app.actions.ActionCallback;

import app.addresses.ErrorResult;
import app.addresses.Result2;

import app.buttons.ButtonContents;

import app.compose.ComposeUtils;
import app.compose.CompositionLocals;
import app.compose.EmptySlot;
import app.compose.MutableState;
import app.compose.StateFactory;

import app.compose.buttons.ButtonColorSet;
import app.compose.buttons.ButtonStyles;
import app.compose.buttons.ShapeScheme;

import app.compose.foundation.PaddingSpec;

import app.compose.graphics.Colors;
import app.compose.graphics.Shapes;

import app.compose.keys.CompositeKeys;

import app.compose.layout.LayoutPolicy;

import app.compose.node.UiNode;

import app.compose.shape.RoundShapes;
import app.compose.shape.RoundedShape;

import app.compose.ui.Alignments;
import app.compose.ui.EmptyModifier;
import app.compose.ui.Modifier;

import app.core.Unit;

import app.screens.ClickDispatcher;
import app.screens.ComposableSingletons$ScreenContentKt;

import app.theme.AppColors;

import app.ui.ComposableBlock;
import app.ui.Function0;

import app.ui.reports.Clipping;

import app.util.Intrinsics;

import com.velsator.mobile.a2a.api.models.NewsResponseItem;
import com.velsator.mobile.a2a.api.models.NotificationResponse;
import com.velsator.mobile.a2a.api.models.Service;

import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import java.util.Iterator;
import java.util.List;

public final class ScreenContent implements ComposableBlock {

    // Selects which of the merged composable bodies runs.
    public final int kind;
    /**
     * Captured object whose required type depends on kind; a mismatch fails with a
     * ClassCastException inside invoke.
     */
    public final Object function;

    public ScreenContent(Object obj, int i) {
        this.kind = i;
        this.function = obj;
    }

    /**
     * The first argument must be the composer and the second a Number of change flags; every case
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateFactory stateFactory = EmptySlot.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.function;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                // When the masked flags equal 2 and x() is true, L() skips the group instead of
                // redrawing it.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                    break;
                } else {
                    // Passes the captured value straight to c_2.i with two null arguments.
                    androidx.compose.material3.c_2.i((androidx.compose.material3.B_2) obj3, null, null, composer, 6);
                }
                break;
            case 1:
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) obj;
                if ((0xb & ((Number) obj2).intValue()) == 2 && composer2.x()) {
                    composer2.L();
                    break;
                } else {
                    MutableState mutableState = (MutableState) obj3;
                    // Non-empty text shows a c_2.f button with the filled content, and empty text
                    // wraps a c_2.f button in a circular accent box. The value must be a non-null
                    // String, because length() is called on it directly.
                    if (((String) mutableState.getValue()).length() > 0) {
                        // Opens two keyed groups that the two p(false) calls below close. The
                        // separate keys keep each branch's remembered handler apart.
                        composer2.Q(-61146716);
                        composer2.Q(829312673);
                        Object remembered = composer2.G();
                        if (remembered == stateFactory) {
                            // Built once per slot as variant 0 and bound to the same MutableState
                            // the check above read.
                            remembered = new ClickDispatcher(mutableState, 0);
                            composer2.a0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer2.p(false);
                        androidx.compose.material3.c_2.f(onClick, null, false, null, null, ComposableSingletons$ScreenContentKt.filledStateContent, composer2, 196614, 30);
                        composer2.p(false);
                    } else {
                        composer2.Q(-60769167);
                        // The box modifier starts from q_2.f with 32, is clipped to a circle, and
                        // then gets an accent background.
                        Modifier background = androidx.compose.foundation.c_2.d(Clipping.clip(androidx.compose.foundation.layout.q_2.f(EmptyModifier.INSTANCE, 32), RoundShapes.CIRCLE), AppColors.ACCENT, Shapes.RECTANGLE);
                        // Children are centered in the box.
                        LayoutPolicy boxPolicy = androidx.compose.foundation.layout.f_2.e(Alignments.CENTER, false);
                        int compositeKey = composer2.P;
                        CompositionLocals locals = composer2.m();
                        Modifier materialized = androidx.compose.ui.b_2.c(background, composer2);
                        UiNode.COMPANION.getClass();
                        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
                        // When O is set, l creates a node from the factory; otherwise d0 reuses
                        // the current node. Policy, locals, key hash and modifier are then applied
                        // in that order.
                        composer2.U();
                        if (composer2.O) {
                            composer2.l(nodeFactory);
                        } else {
                            composer2.d0();
                        }
                        ComposeUtils.update(composer2, boxPolicy, androidx.compose.ui.node.d_2.e);
                        ComposeUtils.update(composer2, locals, androidx.compose.ui.node.d_2.d);
                        ComposableBlock setHash = androidx.compose.ui.node.d_2.f;
                        // The key hash is rewritten only on insertion or when the remembered hash
                        // differs.
                        if (composer2.O || !Intrinsics.areEqual(composer2.G(), compositeKey)) {
                            CompositeKeys.setHash(compositeKey, composer2, compositeKey, setHash);
                        }
                        ComposeUtils.update(composer2, materialized, androidx.compose.ui.node.d_2.c);
                        composer2.Q(1783267616);
                        Object remembered2 = composer2.G();
                        if (remembered2 == stateFactory) {
                            // Variant 1 of ClickDispatcher, kept under its own group key so it
                            // doesn't share a slot with the variant 0 handler.
                            remembered2 = new ClickDispatcher(mutableState, 1);
                            composer2.a0(remembered2);
                        }
                        Function0 onClick2 = (Function0) remembered2;
                        composer2.p(false);
                        androidx.compose.material3.c_2.f(onClick2, null, false, null, null, ComposableSingletons$ScreenContentKt.emptyStateContent, composer2, 196614, 30);
                        composer2.p(true);
                        composer2.p(false);
                    }
                }
                break;
            case 2:
                androidx.compose.runtime.d_2 composer3 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.x()) {
                    composer3.L();
                    break;
                } else {
                    // The services list is iterated without a null check, so it must not be null.
                    // Each entry becomes one serviceItem, and an empty list draws nothing.
                    Iterator<Service> it = ((NewsResponseItem) obj3).getServices().iterator();
                    while (it.hasNext()) {
                        ComposableNewsKt.serviceItem(it.next(), composer3, 0);
                    }
                }
                break;
            case 3:
                androidx.compose.runtime.d_2 composer4 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.x()) {
                    composer4.L();
                    break;
                } else {
                    // The result must be an ErrorResult or the cast fails. String.valueOf turns a
                    // null message into the text "null".
                    E_2.b(String.valueOf(((ErrorResult) ((Result2) obj3)).error.getMessage()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                break;
            case 4:
                androidx.compose.runtime.d_2 composer5 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.x()) {
                    composer5.L();
                    break;
                } else {
                    List<Service> services = ((NotificationResponse) obj3).getServices();
                    // Unlike the news case, a null services list is allowed and draws nothing.
                    if (services != null) {
                        Iterator<Service> it2 = services.iterator();
                        while (it2.hasNext()) {
                            ComposableNewsKt.serviceItem(it2.next(), composer5, 0);
                        }
                    }
                }
                break;
            default:
                androidx.compose.runtime.d_2 composer6 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.x()) {
                    composer6.L();
                    break;
                } else {
                    Modifier buttonModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.q_2.c(androidx.compose.foundation.layout.q_2.a, 50, Float.NaN), 16, 0);
                    PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
                    // The container uses the accent color and the content uses Colors.CONTENT. The
                    // shape comes from the ShapeScheme read through composition local z_2.a.
                    ButtonColorSet colors = ButtonStyles.colors(AppColors.ACCENT, Colors.CONTENT, composer6, 12);
                    RoundedShape shape = ((ShapeScheme) composer6.k(androidx.compose.material3.z_2.a)).shape;
                    composer6.Q(-1966384498);
                    ActionCallback action = (ActionCallback) obj3;
                    // The handler, an ActionCallback of variant 11 around the captured action, is
                    // rebuilt when f reports that the action changed or the slot is still empty. A
                    // changed action therefore always gets a fresh wrapper.
                    boolean actionChanged = composer6.f(action);
                    Object remembered3 = composer6.G();
                    if (actionChanged || remembered3 == stateFactory) {
                        remembered3 = new ActionCallback(action, 11);
                        composer6.a0(remembered3);
                    }
                    Function0 onClick3 = (Function0) remembered3;
                    composer6.p(false);
                    // Draws the button with the remembered handler, the built modifier, the shape
                    // and the colors, using ButtonContents.CONTENT as its content.
                    androidx.compose.material3.c_2.b(onClick3, buttonModifier, false, shape, colors, null, null, null, null, ButtonContents.CONTENT, composer6, 805306416, 484);
                }
                break;
        }
        return unit;
    }
}
