/*
 * Renders one row of a lazy news list as a NewsCard. The boxed invoke unboxes the scope, index,
 * composer and change flags and passes them to the typed invoke. That method returns early when
 * nothing changed and the composer is skipping. Otherwise it reads the item at the index from
 * $newsItems, works out whether the row is first or last, and builds a NewsClickHandler from
 * $tracker, $context and $expandedState. The handler receives no item, so every row's handler
 * works on the same expanded state.
 */
package com.velsator.mobile.a2a.ui.screens;

import app.notice.NewsClickHandler;

import app.screens.ScreenTracker;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.velsator.mobile.a2a.api.models.NewsResponseItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.MutableState;

public final class NewsItemsLambda3 extends Lambda implements Function4 {
    public final ScreenTracker $tracker;
    public final MutableState $expandedState;
    public final List<NewsResponseItem> $newsItems;
    public final Context $context;
    public final List<NewsResponseItem> $selectedItems;

    public NewsItemsLambda3(List<NewsResponseItem> $newsItems, List<NewsResponseItem> $selectedItems, ScreenTracker $tracker, Context $context, MutableState $expandedState) {
        super(4);
        this.$newsItems = $newsItems;
        this.$selectedItems = $selectedItems;
        this.$tracker = $tracker;
        this.$context = $context;
        this.$expandedState = $expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(LazyItemScope $this$items, int index, Composer $composer, int $changed1) {
        int dirty = $changed1;
        // The scope is compared only when the caller gave no change bits for it; 4 marks changed,
        // 2 unchanged.
        if (($changed1 & 6) == 0) {
            dirty |= $composer.changed($this$items) ? 4 : 2;
        }
        if (($changed1 & 48) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }
        // 147 is 1+2+16+128: the card is skipped only if scope and index are both unchanged (2 and
        // 16), bit 128 is set, bit 1 is clear, and the composer is skipping.
        if ((dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        final NewsResponseItem item = this.$newsItems.get(index);
        $composer.startReplaceGroup(268355523);
        boolean isLastItem = true;
        boolean isFirstItem = index == 0;
        // The last flag is checked against $selectedItems, not $newsItems. It is size minus one,
        // or -1 when empty, so an empty list flags no row as last.
        if (index != CollectionsKt.getLastIndex(this.$selectedItems)) {
            isLastItem = false;
        }
        ComposableNewsKt.NewsCard(item, isFirstItem, isLastItem, new NewsClickHandler(this.$tracker, this.$context, this.$expandedState), $composer, 8, 0);
        $composer.endReplaceGroup();
    }
}
