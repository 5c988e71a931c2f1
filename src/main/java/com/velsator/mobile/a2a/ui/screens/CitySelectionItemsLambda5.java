/*
 * Wraps the city list in a one-argument function that reads the city at the given position and
 * always returns null. A position outside the list throws IndexOutOfBoundsException.
 */
package com.velsator.mobile.a2a.ui.screens;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.velsator.mobile.a2a.data.models.CityInfo;

public final class CitySelectionItemsLambda5 extends Lambda implements Function1 {
    public final ArrayList<CityInfo> $cities;

    public CitySelectionItemsLambda5(ArrayList<CityInfo> $cities) {
        super(1);
        this.$cities = $cities;
    }

    @Override
    public final Object invoke(Object it) {
        this.$cities.get(((Number) it).intValue());
        return null;
    }
}
