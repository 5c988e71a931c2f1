package com.velsator.mobile.a2a.ui.screens;

import app.notice.NewsClickHandler;

import app.screens.ScreenTracker;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.d_2;

import b8.i_2;

import com.velsator.mobile.a2a.api.models.NewsResponseItem;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import t0.G_2;

public final class NewsItemsLambda3 extends Lambda implements Function4 {
    public final ScreenTracker $tracker;
    public final G_2 $expandedState;
    public final List<NewsResponseItem> $newsItems;
    public final Context $context;
    public final List<NewsResponseItem> $selectedItems;

    public NewsItemsLambda3(List<NewsResponseItem> $newsItems, List<NewsResponseItem> $selectedItems, ScreenTracker $tracker, Context $context, G_2 $expandedState) {
        super(4);
        this.$newsItems = $newsItems;
        this.$selectedItems = $selectedItems;
        this.$tracker = $tracker;
        this.$context = $context;
        this.$expandedState = $expandedState;
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((e0.a_2) obj, ((Number) obj2).intValue(), (d_2) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Bits 6 and 48 of $changed1 track $this$items and index. When dirty & 147 equals 146 and
     * $composer.x() is true, the body is skipped through L().
     */
    private void invoke(e0.a_2 $this$items, int index, d_2 $composer, int $changed1) {
        int dirty = $changed1;
        if (($changed1 & 6) == 0) {
            dirty |= $composer.f($this$items) ? 4 : 2;
        }
        if (($changed1 & 48) == 0) {
            dirty |= $composer.d(index) ? 32 : 16;
        }
        if ((dirty & 147) == 146 && $composer.x()) {
            $composer.L();
            return;
        }
        // An index outside $newsItems throws before the group is opened.
        final NewsResponseItem item = this.$newsItems.get(index);
        // Q opens a group that p(false) closes. They must stay paired on every path past the skip
        // check.
        $composer.Q(268355523);
        boolean isLastItem = true;
        boolean isFirstItem = index == 0;
        // isFirstItem holds only at index 0. isLastItem holds only when index equals
        // i_2.c($selectedItems).
        if (index != i_2.c(this.$selectedItems)) {
            isLastItem = false;
        }
        NewsCards.NewsCard(item, isFirstItem, isLastItem, new NewsClickHandler(this.$tracker, this.$context, this.$expandedState), $composer, 8, 0);
        $composer.p(false);
    }
}
