/*
 * Wraps the news list in a one-argument function that reads the item at the given position and
 * always returns null. A position outside the list throws IndexOutOfBoundsException.
 */
package com.velsator.mobile.a2a.ui.screens;

import com.velsator.mobile.a2a.api.models.NewsResponseItem;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NewsItemsLambda2 extends Lambda implements Function1 {
    public final List<NewsResponseItem> $newsItems;

    public NewsItemsLambda2(List<NewsResponseItem> $newsItems) {
        super(1);
        this.$newsItems = $newsItems;
    }

    @Override
    public final Object invoke(Object it) {
        this.$newsItems.get(((Number) it).intValue());
        return null;
    }
}
