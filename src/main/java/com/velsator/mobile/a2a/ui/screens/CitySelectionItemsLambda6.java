package com.velsator.mobile.a2a.ui.screens;

import kotlin.jvm.internal.Intrinsics;

import app.notice.CityClickHandler;

import app.addresses.PairedLiveDataViewModel;

import kotlin.Unit;

import b8.i_2;

import androidx.compose.runtime.d_2;

import com.velsator.mobile.a2a.data.models.CityInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import reports.CityItems;

import t0.G_2;

public final class CitySelectionItemsLambda6 extends Lambda implements Function4 {
    public final ArrayList<CityInfo> $cities;
    public final G_2 $selectedCityState;
    public final ArrayList<CityInfo> $selectedCities;
    public final PairedLiveDataViewModel onCitySelected;

    public CitySelectionItemsLambda6(ArrayList<CityInfo> $cities, ArrayList<CityInfo> $selectedCities, G_2 $selectedCityState, PairedLiveDataViewModel onCitySelected) {
        super(4);
        this.$cities = $cities;
        this.$selectedCities = $selectedCities;
        this.$selectedCityState = $selectedCityState;
        this.onCitySelected = onCitySelected;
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
        // An index outside $cities throws before the group is opened.
        final CityInfo city = this.$cities.get(index);
        // Q opens a group that p(false) closes. They must stay paired on every path past the skip
        // check.
        $composer.Q(-57492063);
        boolean isLastItem = true;
        boolean isFirstItem = index == 0;
        // isFirstItem holds only at index 0. isLastItem holds only when index equals
        // i_2.c($selectedCities).
        if (index != i_2.c(this.$selectedCities)) {
            isLastItem = false;
        }
        CityItems.CityItem(city, Intrinsics.areEqual(city, this.$selectedCityState.getValue()), new CityClickHandler(this.onCitySelected, city, 1), isFirstItem, isLastItem, $composer, 8, 0);
        $composer.p(false);
    }
}
