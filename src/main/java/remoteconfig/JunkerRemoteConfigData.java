/*
 * Holds one list of city entries in a final field, with value equality, hashing and a text form
 * over that list. Instances are built either empty or by JunkerRemoteConfigDataSerializer, which
 * passes a bit mask saying whether the list was read.
 */
package remoteconfig;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class JunkerRemoteConfigData {
   public static final JunkerRemoteConfigDataCompanion Companion = new JunkerRemoteConfigDataCompanion();
   /**
    * Shared per-element serializers, indexed by descriptor position. Index 0 handles the list
    * through an ArrayListSerializer over CityItemRemoteConfigDataSerializer.instance, and the
    * serializer class reads this array for both encoding and decoding.
    */
   public static final KSerializer[] childSerializers;
   public final List citiesList;

   static {
      childSerializers = new KSerializer[]{
         new kotlinx.serialization.internal.ArrayListSerializer(CityItemRemoteConfigDataSerializer.instance)
      };
   }

   public JunkerRemoteConfigData() {
      // EmptyList.INSTANCE is the default value. The serializer compares against it to decide
      // whether to skip encoding, so changing this default means changing that comparison too.
      this.citiesList = EmptyList.INSTANCE;
   }

   // Bit 0 of seen is set when "cities" was read; otherwise the default applies.
   public JunkerRemoteConfigData(int seen, List citiesList) {
      if ((seen & 1) == 0) {
         this.citiesList = EmptyList.INSTANCE;
      } else {
         this.citiesList = citiesList;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JunkerRemoteConfigData)) {
         return false;
      } else {
         JunkerRemoteConfigData that = (JunkerRemoteConfigData)other;
         if (!Intrinsics.areEqual(this.citiesList, that.citiesList)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is simply the list's hash. For the default empty list it is 1, as it is for any empty
      // List.
      int hash = this.citiesList.hashCode();
      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder withLabel = builder.append("JunkerRemoteConfigData(citiesList=");
      StringBuilder withCities = withLabel.append(this.citiesList);
      builder = withCities.append(')');
      String result = builder.toString();
      return result;
   }
}
