/*
 * Zero-argument callback with two uses, chosen by constructor. The five-argument constructor takes
 * an explicit kind. For kinds 0, 1 and 2, invoke null-checks the tracker, NewsViewModel, Context
 * and comune state, then calls ComposableNewsKt.openViewAllNews with them. The four-argument
 * constructor fixes kind 3, which reads the selected Service from the state. If a service is set,
 * kind 3 logs a filterNotificationService event and passes the service to the selection callback.
 */
package app.notice;

import android.content.Context;

import com.velsator.mobile.a2a.analytics.CustomEvents;
import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import com.velsator.mobile.a2a.viewmodels.NewsViewModel;

public final class ServiceFilterAction implements Function0 {
    public final int kind;
    /**
     * NewsViewModel from the five-argument constructor; the String to log from the four-argument
     * one.
     */
    public final Object payload;
    /**
     * Android Context or the Function1 selection callback, depending on the constructor.
     */
    public final Object context;
    public final ScreenTracker analyticsAdapter;
    /**
     * Comune state for kinds 0 to 2, despite the name; selected-service state for kind 3.
     */
    public final MutableState selectedService;

    public ServiceFilterAction(ScreenTracker screenTracker, NewsViewModel newsViewModel, Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.analyticsAdapter = screenTracker;
        this.payload = newsViewModel;
        this.context = context;
        this.selectedService = mutableState;
    }

    /**
     * Sets kind to 3 so that invoke takes the default branch.
     */
    public ServiceFilterAction(MutableState mutableState, ScreenTracker screenTracker, String str, Function1 function1) {
        this.kind = 3;
        this.selectedService = mutableState;
        this.analyticsAdapter = screenTracker;
        this.payload = str;
        this.context = function1;
    }

    @Override
    public final Object invoke() {
        ScreenTracker screenTracker = this.analyticsAdapter;
        Unit unit = Unit.INSTANCE;
        Object contextValue = this.context;
        Object payloadValue = this.payload;
        MutableState mutableState = this.selectedService;
        // Kinds 0, 1 and 2 run identical code and differ only in the stored kind value.
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws with the given name on null, so a missing value
                // stops the call before openViewAllNews runs.
                Intrinsics.checkNotNullParameter(screenTracker, "$analAdapter");
                Intrinsics.checkNotNullParameter(payloadValue, "$viewModel");
                Intrinsics.checkNotNullParameter(contextValue, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$comune$delegate");
                ComposableNewsKt.openViewAllNews(screenTracker, (NewsViewModel) payloadValue, (Context) contextValue, mutableState);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(screenTracker, "$analAdapter");
                Intrinsics.checkNotNullParameter(payloadValue, "$viewModel");
                Intrinsics.checkNotNullParameter(contextValue, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$comune$delegate");
                ComposableNewsKt.openViewAllNews(screenTracker, (NewsViewModel) payloadValue, (Context) contextValue, mutableState);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(screenTracker, "$analAdapter");
                Intrinsics.checkNotNullParameter(payloadValue, "$viewModel");
                Intrinsics.checkNotNullParameter(contextValue, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$comune$delegate");
                ComposableNewsKt.openViewAllNews(screenTracker, (NewsViewModel) payloadValue, (Context) contextValue, mutableState);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(mutableState, "$selectedService$delegate");
                ScreenTracker adapter = this.analyticsAdapter;
                Intrinsics.checkNotNullParameter(adapter, "$analyticsAdapter");
                String value = (String) this.payload;
                Function1 function1 = (Function1) contextValue;
                Intrinsics.checkNotNullParameter(function1, "$onServiceTypeSelection");
                // The state is read when the callback runs, and the cast throws ClassCastException
                // if it holds something other than a Service.
                Service service = (Service) mutableState.getValue();
                // With no service selected, nothing is logged and the callback is not invoked;
                // invoke still returns Unit.
                if (service != null) {
                    CustomEvents event = CustomEvents.FILTER_NOTIFICATION_SERVICE;
                    // The event carries the passed string and the service title. The other slots
                    // are null.
                    AnalyticsKt.logEvent(adapter, "filterNotificationService", value, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, service.getTitle());
                    // The callback runs after logging, with the same Service read above rather
                    // than a second read of the state.
                    function1.invoke(service);
                }
                return unit;
        }
    }
}
