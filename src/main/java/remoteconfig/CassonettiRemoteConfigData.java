/*
 * Holds a remote-config payload made of an optional list of CassonettiServices entries plus
 * optional title, message and call-to-action texts for a view. Instances come either from the
 * no-argument constructor, which leaves everything null, or from
 * CassonettiRemoteConfigDataSerializer through the presence-mask constructor. The static
 * serializers array gives the list element its own ArrayListSerializer of CassonettiServices,
 * which the serializer class reads by index.
 */
package remoteconfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CassonettiRemoteConfigData {
    /**
     * Holds CassonettiServices elements when decoded through the serializer; the list is
     * raw-typed, so nothing here enforces that.
     */
    public final List cities;


    public final String viewTitle;


    public final String viewMessage;


    public final String cta;


    // Element serializers by index; only the list element needs one of its own
    public static final KSerializer[] serializers = new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer(CassonettiServicesSerializer.instance), null, null, null};

    public static final CassonettiRemoteConfigDataCompanion Companion = new CassonettiRemoteConfigDataCompanion();

    /**
     * Produces the all-absent state, equal to what decoding an empty structure gives (seen = 0).
     */
    public CassonettiRemoteConfigData() {

        this.cities = null;
        this.viewTitle = null;
        this.viewMessage = null;
        this.cta = null;

    }

    // Bit n of seen is set when element n was present in the decoded input; absent elements default to null
    public CassonettiRemoteConfigData(int seen, List cities, String viewTitle, String viewMessage, String cta) {
        // Example: seen = 0b1010 keeps viewTitle and cta and forces cities and viewMessage to
        // null.
        if ((seen & 1) == 0) {
            cities = null;
        }

        if ((seen & 2) == 0) {
            viewTitle = null;
        }

        if ((seen & 4) == 0) {
            viewMessage = null;
        }

        if ((seen & 8) == 0) {
            cta = null;
        }

        this.cities = cities;
        this.viewTitle = viewTitle;
        this.viewMessage = viewMessage;
        this.cta = cta;
    }

    @Override
    public final String toString() {
        return "CassonettiRemoteConfigData(cities=" + this.cities + ", viewTitle=" + this.viewTitle + ", viewMessage=" + this.viewMessage + ", cta=" + this.cta + ')';
    }

    @Override
    public final int hashCode() {
        // A list's hash depends on its elements' hashes and order, so two configs with equal city
        // entries in the same order hash alike.
        int result = this.cities == null ? 0 : this.cities.hashCode();
        result = result * 31 + (this.viewTitle == null ? 0 : this.viewTitle.hashCode());
        result = result * 31 + (this.viewMessage == null ? 0 : this.viewMessage.hashCode());
        result = result * 31 + (this.cta == null ? 0 : this.cta.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CassonettiRemoteConfigData)) {
            return false;
        } else {
            CassonettiRemoteConfigData otherData = (CassonettiRemoteConfigData)other;
            // List equality is element by element and order-sensitive, relying on
            // CassonettiServices.equals.
            if (!Intrinsics.areEqual(this.cities, otherData.cities)) {
                return false;
            } else if (!Intrinsics.areEqual(this.viewTitle, otherData.viewTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.viewMessage, otherData.viewMessage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cta, otherData.cta);
            }
        }
    }
}
