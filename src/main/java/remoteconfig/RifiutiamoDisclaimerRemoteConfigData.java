/*
 * Holds two strings in final fields, an expiry date kept as text and a URL, with value equality,
 * hashing and a text form. Both default to the empty string, whether the object is built with no
 * arguments or by the serializer through the mask constructor.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class RifiutiamoDisclaimerRemoteConfigData {
   public static final RifiutiamoDisclaimerRemoteConfigDataCompanion Companion = new RifiutiamoDisclaimerRemoteConfigDataCompanion();
   /**
    * The date is stored as received text; nothing here parses it.
    */
   public final String expireDate;
   public final String url;

   public RifiutiamoDisclaimerRemoteConfigData() {
      this.expireDate = "";
      this.url = "";
   }

   // Bit 0 of seen marks expireDate as read, bit 1 marks url; unset elements default to "".
   public RifiutiamoDisclaimerRemoteConfigData(String expireDate, int seen, String url) {
      if ((seen & 1) == 0) {
         this.expireDate = "";
      } else {
         this.expireDate = expireDate;
      }

      if ((seen & 2) == 0) {
         this.url = "";
      } else {
         this.url = url;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RifiutiamoDisclaimerRemoteConfigData)) {
         return false;
      } else {
         RifiutiamoDisclaimerRemoteConfigData that = (RifiutiamoDisclaimerRemoteConfigData)other;
         // Each string is compared with a null-safe check, expireDate first and then url.
         if (!Intrinsics.areEqual(this.expireDate, that.expireDate)) {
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
      // The hash is 31 * the expireDate hash + the url hash. Two empty strings give 0, and
      // expireDate "" with url "a" gives 97.
      int hash = this.expireDate.hashCode();
      hash *= 31;
      int urlHash = this.url.hashCode();
      return hash + urlHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Strings are printed without quotes, so the defaults render as
      // RifiutiamoDisclaimerRemoteConfigData(expireDate=, url=).
      StringBuilder withExpireDate = builder.append("RifiutiamoDisclaimerRemoteConfigData(expireDate=").append(this.expireDate);
      StringBuilder withUrl = withExpireDate.append(", url=");
      withUrl = withUrl.append(this.url);
      builder = withUrl.append(')');
      String result = builder.toString();
      return result;
   }
}
