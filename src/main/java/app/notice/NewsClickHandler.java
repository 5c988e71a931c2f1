/*
 * Handles a tap on a news entry. It logs a selectNews analytics event carrying the current comune
 * value and the news id. It then opens the entry's URL through UrlOpener with the captured
 * Context.
 */
package app.notice;

import android.content.Context;

import com.velsator.mobile.a2a.analytics.CustomEvents;
import com.velsator.mobile.a2a.api.models.NewsResponseItem;

import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;
import app.ui.reports.UrlOpener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class NewsClickHandler implements Function1 {

    public final MutableState comuneState;
    public final ScreenTracker analyticsAdapter;
    public final Context context;
    public NewsClickHandler(ScreenTracker screenTracker, Context context, MutableState mutableState) {
        analyticsAdapter = screenTracker;
        this.context = context;
        comuneState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        NewsResponseItem newsResponseItem = (NewsResponseItem) obj;
        // A null argument throws here, so no event is logged and no URL is opened.
        Intrinsics.checkNotNullParameter(newsResponseItem, "selectedNews");
        CustomEvents event = CustomEvents.SELECT_NEWS;
        // The state is read at click time, not at construction, so the logged value follows later
        // changes.
        String comune = (String) comuneState.getValue();
        String id = newsResponseItem.getId();
        // Only the comune value and the second-to-last argument, the news id, carry data; every
        // other optional slot is null.
        AnalyticsKt.logEvent(analyticsAdapter, "selectNews", comune, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, id, null);
        String url = newsResponseItem.getUrl();
        // The URL is opened after logging, so the event is already recorded if opening throws.
        UrlOpener.openUrl(context, url);
        return Unit.INSTANCE;
    }
}
