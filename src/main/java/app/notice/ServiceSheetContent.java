/*
 * Builds the content of a service selection sheet. It turns the optional services list into the
 * list to show, with ALL_SERVICES ahead of the filtered entries, and reads the current query text.
 * Both are then passed, together with two remembered actions and the onSelect tracker, to
 * ServiceSelectionSheet. The three state holders are captured at construction and shared with the
 * actions it creates.
 */
package app.notice;

import app.koin.KoinModuleLambda;
import app.screens.ScreenTracker;
import app.ui.callbacks.FragmentActionLambda;

import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ServiceSheetContent implements Function3 {
    public final List services;
    public final ScreenTracker onSelect;
    /**
     * Shared by both remembered actions: the reset action and the query action are each built
     * around it.
     */
    public final t0.G_2 selectedState;
    public final t0.G_2 queryState;
    public final t0.G_2 visibleState;


    public ServiceSheetContent(List services, ScreenTracker onSelect, t0.G_2 selectedState, t0.G_2 queryState, t0.G_2 visibleState) {
        this.services = services;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
        this.queryState = queryState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the changed flags masked with 81 equal 16 and x() holds, L() runs and none of the
        // sheet below is composed.
        if ((intValue & 81) == 16 && composer.x()) {
            composer.L();
        } else {
            Service service = ComposableNotificationsKt.ALL_SERVICES;
            List list = this.services;
            List shownServices;
            if (list != null) {
                KoinModuleLambda predicate = new KoinModuleLambda(13);
                // The list passes through a sequence pipeline built with KoinModuleLambda 13, and
                // then through an iterator built with KoinModuleLambda 14; that iterator is
                // drained below.
                v8.h_2 sequence = kotlin.sequences.a_2.d(kotlin.sequences.a_2.h(b8.h_2.o((Iterable) list), predicate));
                KoinModuleLambda selector = new KoinModuleLambda(14);
                Iterator iterator = new v8.b_2(new v8.f_2(sequence), selector);
                List otherServices;
                // Draining keeps small results light: no items gives EmptyList, one item goes
                // through b8.i_2.d, and two or more are copied into an ArrayList in iteration
                // order.
                if (!iterator.hasNext()) {
                    otherServices = EmptyList.INSTANCE;
                } else {
                    Object next = iterator.next();
                    if (!iterator.hasNext()) {
                        otherServices = b8.i_2.d(next);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(next);
                        while (iterator.hasNext()) {
                            arrayList.add(iterator.next());
                        }
                        otherServices = arrayList;
                    }
                }
                // The catch-all entry always comes first
                shownServices = b8.h_2.B((Collection) b8.i_2.d(service), (Iterable) otherServices);
            } else {
                // A null list still yields ALL_SERVICES through the same b8.i_2.d wrapping, so the
                // sheet always gets its catch-all entry.
                shownServices = b8.i_2.d(service);
            }
            composer.Q(1513035197);
            Object rememberedValue = composer.G();
            t0.B_2 empty = t0.e_2.a;
            // A new QueryResetAction around selectedState is built and handed to a0 only when G
            // returns the t0.e_2.a value.
            if (rememberedValue == empty) {
                rememberedValue = new QueryResetAction(this.selectedState, 4);
                composer.a0(rememberedValue);
            }
            Function0 resetAction = (Function0) rememberedValue;
            composer.p(false);
            String str = (String) this.queryState.getValue();
            // A null query is shown as an empty string, so the sheet always receives text.
            if (str == null) {
                str = "";
            }
            composer.Q(1513039988);
            Object rememberedValue2 = composer.G();
            // Same pattern for the query action, which captures both selectedState and
            // visibleState.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FragmentActionLambda(6, this.selectedState, this.visibleState);
                composer.a0(rememberedValue2);
            }
            Function1 queryAction = (Function1) rememberedValue2;
            composer.p(false);
            // The arguments go in this order: the shown list, the reset action, the tracker, the
            // query text, then the query action.
            ComposableNotificationsKt.ServiceSelectionSheet(shownServices, resetAction, this.onSelect, str, queryAction, composer, 24632);
        }
        return Unit.INSTANCE;
    }
}
