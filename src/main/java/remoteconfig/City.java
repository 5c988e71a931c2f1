/*
 * Holds an optional city name with optional service and area identifiers, which CitySerializer
 * reads and writes under the keys city, service_id and area_id. Any field may be null, and all
 * three are compared, hashed and printed in that order.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class City {
    public final String city;


    public final String serviceId;


    public final String areaId;


    /**
     * Reached as City.Companion.serializer() to get the shared CitySerializer.
     */
    public static final CityCompanion Companion = new CityCompanion();

    // Bit n of seen is set when element n was present in the decoded input; absent elements default to null
    public City(String city, String serviceId, int seen, String areaId) {
        // Example: seen = 3 keeps city and serviceId and forces areaId to null.
        if ((seen & 1) == 0) {
            city = null;
        }

        if ((seen & 2) == 0) {
            serviceId = null;
        }

        if ((seen & 4) == 0) {
            areaId = null;
        }

        this.city = city;
        this.serviceId = serviceId;
        this.areaId = areaId;
    }

    @Override
    public final String toString() {
        // Prints the serial key names service_id and area_id rather than the Java field names.
        return "City(city=" + this.city + ", service_id=" + this.serviceId + ", area_id=" + this.areaId + ')';
    }

    @Override
    public final int hashCode() {
        // Null fields add 0, and the 31 multiplier makes field order matter.
        int result = this.city == null ? 0 : this.city.hashCode();
        result = result * 31 + (this.serviceId == null ? 0 : this.serviceId.hashCode());
        result = result * 31 + (this.areaId == null ? 0 : this.areaId.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof City)) {
            return false;
        } else {
            City otherCity = (City)other;
            if (!Intrinsics.areEqual(this.city, otherCity.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.serviceId, otherCity.serviceId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.areaId, otherCity.areaId);
            }
        }
    }
}
