/*
 * Holds one fixed list of five city names, built once when the class loads, and the static getter
 * returns that same list instance on every call.
 */
package com.velsator.mobile.a2a.data.models;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CityInfoKt {
    private static final List<String> mainCitiesGroup = CollectionsKt.listOf(new String[]{"Milano", "Brescia", "Bergamo",
            "Como", "Varese"});

    public static final List<String> getMainCitiesGroup() {
        return mainCitiesGroup;
    }
}
