/*
 * Compares CityInfo objects in one of two orders chosen by kind. Kind 0 orders cities by their
 * position in the main cities group. Every other kind orders them by city name.
 */
package app.notice;

import com.velsator.mobile.a2a.data.models.CityInfo;
import com.velsator.mobile.a2a.data.models.CityInfoKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CityComparator implements Comparator {
    // 0: order of the main cities group, otherwise by city name
    public final int kind;
    public CityComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                CityInfo firstCity = (CityInfo) first;
                // indexOf returns -1 for a city not in the group, so such cities sort before every
                // listed one; for example, indexes -1, 0 and 2 put the unlisted city first.
                Integer firstIndex = Integer.valueOf(CityInfoKt.getMainCitiesGroup().indexOf(firstCity.getCity()));
                CityInfo secondCity = (CityInfo) second;
                return ComparisonsKt.compareValues(firstIndex, Integer.valueOf(CityInfoKt.getMainCitiesGroup().indexOf(secondCity.getCity())));
            default:
                CityInfo leftCity = (CityInfo) first;
                CityInfo rightCity = (CityInfo) second;
                // compareValues treats null as smaller than any non-null value, then compares
                // names in their natural order.
                return ComparisonsKt.compareValues(leftCity.getCity(), rightCity.getCity());
        }
    }
}
