/*
 * Holds a city name and a company string decoded by CityItemRemoteConfigDataSerializer. Elements
 * missing from the input become the empty string rather than null, so when values come through the
 * serializer, hashCode and equals can call straight into both strings.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CityItemRemoteConfigData {
    public final String city;


    public final String company;


    public static final CityItemRemoteConfigDataCompanion Companion = new CityItemRemoteConfigDataCompanion();

    // Bit n of seen is set when element n was present in the decoded input; absent elements default to ""
    public CityItemRemoteConfigData(String city, int seen, String company) {
        // Example: seen = 2 means only company was decoded, so city becomes "".
        if ((seen & 1) == 0) {
            city = "";
        }

        if ((seen & 2) == 0) {
            company = "";
        }

        this.city = city;
        this.company = company;
    }

    @Override
    public final String toString() {
        return "CityItemRemoteConfigData(city=" + this.city + ", society=" + this.company + ')';
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly, so both fields must be non-null; the serializer ensures this
        // because decodeStringElement returns a string and missing elements become "".
        int result = this.city.hashCode();
        result = result * 31 + this.company.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CityItemRemoteConfigData)) {
            return false;
        } else {
            CityItemRemoteConfigData otherItem = (CityItemRemoteConfigData)other;
            if (!Intrinsics.areEqual(this.city, otherItem.city)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.company, otherItem.company);
            }
        }
    }
}
