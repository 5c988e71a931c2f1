/*
 * Replays one ComposableNewsKt.NewsCard call when invoked with a Composer. It passes the stored
 * news item, featured and pinned flags and click callback. The Integer argument is only cast.
 */
package app.notice;

import androidx.compose.runtime.Composer;

import com.velsator.mobile.a2a.api.models.NewsResponseItem;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import a8.Unit;

import n8.Function1;
import n8.Function2;

import o8.Intrinsics;

public final class NewsItemRenderer implements Function2 {
    public final NewsResponseItem newsItem;
    public final boolean isFeatured;
    public final boolean isPinned;
    public final Function1 onClick;
    public final int changedFlags;
    /**
     * Passed unchanged as the last NewsCard argument, while changedFlags gets bit 0 set and goes
     * through t0.b_2.N.
     */
    public final int changedFlags2;
    public NewsItemRenderer(NewsResponseItem newsResponseItem, boolean featured, boolean pinned, Function1 function1, int changed, int defaults) {
        this.newsItem = newsResponseItem;
        this.isFeatured = featured;
        this.isPinned = pinned;
        this.onClick = function1;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the news item is handed to Intrinsics.e; onClick is passed on as stored.
        Intrinsics.e(this.newsItem, "$newCommunication");
        ComposableNewsKt.NewsCard(this.newsItem, this.isFeatured, this.isPinned, this.onClick, composer, t0.b_2.N(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
