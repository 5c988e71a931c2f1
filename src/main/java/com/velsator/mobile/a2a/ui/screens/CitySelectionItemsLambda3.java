/*
 * Renders one row of a lazy city list as a CityItem. The boxed invoke unboxes the item scope,
 * index, composer and change flags and forwards them to the typed invoke. The typed invoke skips
 * the row when neither argument changed and the composer allows skipping; otherwise it reads the
 * city at the index from $cities and draws it. A row counts as selected when its city equals the
 * value in $selectedCityState. Its click handler is built from onCitySelected, that city and 0.
 */
package com.velsator.mobile.a2a.ui.screens;

import kotlin.jvm.internal.Intrinsics;

import app.notice.CityClickHandler;

import app.addresses.PairedLiveDataViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.velsator.mobile.a2a.data.models.CityInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import app.ui.reports.CityPickerKt;

import androidx.compose.runtime.MutableState;

public final class CitySelectionItemsLambda3 extends Lambda implements Function4 {
    public final ArrayList<CityInfo> $cities;
    public final MutableState $selectedCityState;
    public final ArrayList<CityInfo> $selectedCities;
    public final PairedLiveDataViewModel onCitySelected;

    public CitySelectionItemsLambda3(ArrayList<CityInfo> $cities, ArrayList<CityInfo> $selectedCities, MutableState $selectedCityState, PairedLiveDataViewModel onCitySelected) {
        super(4);
        this.$cities = $cities;
        this.$selectedCities = $selectedCities;
        this.$selectedCityState = $selectedCityState;
        this.onCitySelected = onCitySelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(LazyItemScope $this$items, int index, Composer $composer, int $changed1) {
        int dirty = $changed1;
        // The scope is compared only when the caller left its change bits empty: a change sets 4,
        // no change sets 2.
        if (($changed1 & 6) == 0) {
            dirty |= $composer.changed($this$items) ? 4 : 2;
        }
        if (($changed1 & 48) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }
        // 147 is 1+2+16+128, so the row is skipped only when scope and index are both marked
        // unchanged (2 and 16), bit 128 is set, bit 1 is clear, and the composer is skipping.
        if ((dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        final CityInfo city = this.$cities.get(index);
        $composer.startReplaceGroup(-58394969);
        boolean isLastItem = true;
        boolean isFirstItem = index == 0;
        // getLastIndex of $selectedCities is its size minus one, or -1 when it is empty, so an
        // empty list marks no row as last; with three entries only index 2 is.
        if (index != CollectionsKt.getLastIndex(this.$selectedCities)) {
            isLastItem = false;
        }
        // Intrinsics.areEqual tolerates a null state value, which simply leaves every row
        // unselected.
        CityPickerKt.CityItem(city, Intrinsics.areEqual(city, this.$selectedCityState.getValue()), new CityClickHandler(this.onCitySelected, city, 0), isFirstItem, isLastItem, $composer, 8, 0);
        $composer.endReplaceGroup();
    }
}
