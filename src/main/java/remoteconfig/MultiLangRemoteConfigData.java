/*
 * Holds two lists in final fields, URL entries and city entries, with value equality over both, a
 * combined hash and a text form. Each list defaults to EmptyList when absent. The static
 * childSerializers array supplies the list serializers that the serializer class uses by position.
 */
package remoteconfig;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MultiLangRemoteConfigData {
   public static final MultiLangRemoteConfigDataCompanion Companion = new MultiLangRemoteConfigDataCompanion();
   /**
    * Index 0 serializes urlList with UrlMultiLangRemoteConfigDataSerializer elements, and index 1
    * serializes citiesList with CityItemRemoteConfigDataSerializer.instance elements. This order
    * must match the descriptor's "urls" then "cities".
    */
   public static final KSerializer[] childSerializers;
   public final List urlList;
   public final List citiesList;

   static {
      KSerializer urlsSerializer = new kotlinx.serialization.internal.ArrayListSerializer(UrlMultiLangRemoteConfigDataSerializer.INSTANCE);
      KSerializer citiesSerializer = new kotlinx.serialization.internal.ArrayListSerializer(CityItemRemoteConfigDataSerializer.instance);
      childSerializers = new KSerializer[]{urlsSerializer, citiesSerializer};
   }

   public MultiLangRemoteConfigData() {
      List empty = EmptyList.INSTANCE;
      this.urlList = empty;
      // Both fields end up holding the same EmptyList.INSTANCE, which is the value the serializer
      // treats as the default.
      this.citiesList = this.urlList;
   }

   // Bit 0 of seen marks "urls" as read, bit 1 marks "cities"; unset elements take their defaults.
   public MultiLangRemoteConfigData(int seen, List urlList, List citiesList) {
      if ((seen & 1) == 0) {
         this.urlList = EmptyList.INSTANCE;
      } else {
         this.urlList = urlList;
      }

      if ((seen & 2) == 0) {
         this.citiesList = EmptyList.INSTANCE;
      } else {
         this.citiesList = citiesList;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MultiLangRemoteConfigData)) {
         return false;
      } else {
         MultiLangRemoteConfigData that = (MultiLangRemoteConfigData)other;
         // Lists are compared by contents through List.equals, so an empty ArrayList equals
         // EmptyList.
         if (!Intrinsics.areEqual(this.urlList, that.urlList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.citiesList, that.citiesList)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int urlsHash = this.urlList.hashCode();
      // The hash is 31 * the urlList hash + the citiesList hash. With both lists empty, each hash
      // is 1, giving 32.
      int hash = 31 * urlsHash + this.citiesList.hashCode();
      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder withUrls = builder.append("MultiLangRemoteConfigData(urlList=").append(this.urlList);
      StringBuilder withCities = withUrls.append(", citiesList=");
      withCities = withCities.append(this.citiesList);
      builder = withCities.append(')');
      String result = builder.toString();
      return result;
   }
}
