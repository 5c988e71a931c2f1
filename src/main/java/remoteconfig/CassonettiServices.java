/*
 * Holds one optional city name paired with an optional deep-link string, as decoded by
 * CassonettiServicesSerializer and stored in the cities list of CassonettiRemoteConfigData.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CassonettiServices {
    public final String city;


    public final String deepLink;


    public static final CassonettiServicesCompanion Companion = new CassonettiServicesCompanion();

    // Bit n of seen is set when element n was present in the decoded input; absent elements default to null
    public CassonettiServices(String city, int seen, String deepLink) {
        // Example: seen = 1 means only city was decoded, so deepLink is null whatever value was
        // passed.
        if ((seen & 1) == 0) {
            city = null;
        }

        if ((seen & 2) == 0) {
            deepLink = null;
        }

        this.city = city;
        this.deepLink = deepLink;
    }

    @Override
    public final String toString() {
        return "CassonettiServices(city=" + this.city + ", deepLink=" + this.deepLink + ')';
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, and city is weighted by 31, so swapping the two values changes
        // the hash.
        int result = this.city == null ? 0 : this.city.hashCode();

        result = result * 31 + (this.deepLink == null ? 0 : this.deepLink.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CassonettiServices)) {
            return false;
        } else {
            CassonettiServices otherServices = (CassonettiServices)other;
            // Two nulls compare equal, which is consistent with hashCode.
            if (!Intrinsics.areEqual(this.city, otherServices.city)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.deepLink, otherServices.deepLink);
            }
        }
    }

}
