/*
 * Orders city-name strings by delegating to CityNames.compareCities, and is used to sort the city
 * autocomplete list.
 */
package app.ui.callbacks;

import java.util.Comparator;

import app.ui.reports.CityNames;

public final class CityNameComparator implements Comparator {
    @Override
    public final int compare(Object str, Object str2) {
        return CityNames.compareCities((String) str, (String) str2);
    }
}
