/*
 * Holds an int build number and a nullable URL string in final fields, with value equality,
 * hashing and a text form. Missing elements default to 0 and null, both in the no-argument
 * constructor and in the mask constructor the serializer calls.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class LastValidVersionRemoteConfigData {
   public static final LastValidVersionRemoteConfigDataCompanion Companion = new LastValidVersionRemoteConfigDataCompanion();
   public final int checkBuildNum;
   public final String url;

   public LastValidVersionRemoteConfigData() {
      this.checkBuildNum = 0;
      this.url = null;
   }

   // Bit 0 of seen marks checkBuildNum as read, bit 1 marks url; unset elements take their defaults.
   public LastValidVersionRemoteConfigData(String url, int seen, int checkBuildNum) {
      if ((seen & 1) == 0) {
         this.checkBuildNum = 0;
      } else {
         this.checkBuildNum = checkBuildNum;
      }

      if ((seen & 2) == 0) {
         this.url = null;
      } else {
         this.url = url;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LastValidVersionRemoteConfigData)) {
         return false;
      } else {
         LastValidVersionRemoteConfigData that = (LastValidVersionRemoteConfigData)other;
         // Build numbers are compared first, then url with a null-safe check, so two null urls
         // count as equal.
         if (this.checkBuildNum != that.checkBuildNum) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 * checkBuildNum plus the url hash, or plus 0 when url is null. For example,
      // checkBuildNum 2 with a null url gives 62. Int overflow wraps silently.
      int hash = this.checkBuildNum * 31;
      String value = this.url;
      if (value == null) {
         int urlHash = 0;
         return hash + urlHash;
      } else {
         int urlHash = value.hashCode();
         hash += urlHash;
         return hash;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder withBuildNum = builder.append("LastValidVersionRemoteConfigData(checkBuildNum=").append(this.checkBuildNum);
      StringBuilder withUrlLabel = withBuildNum.append(", url=");
      // A null url prints as "null", so the defaults render as
      // LastValidVersionRemoteConfigData(checkBuildNum=0, url=null).
      withUrlLabel = withUrlLabel.append(this.url).append(')');
      String result = withUrlLabel.toString();
      return result;
   }
}
