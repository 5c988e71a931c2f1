/*
 * Holds a company string and a URL string, and is the item type that MultiLangRemoteConfigData's
 * urls list decodes into, with value equality, hashing and a text form. Its one constructor is the
 * masked form the serializer calls, so direct callers pass seen 3 to keep both arguments.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UrlMultiLangRemoteConfigData {
   public static final UrlMultiLangRemoteConfigDataCompanion Companion = new UrlMultiLangRemoteConfigDataCompanion();
   public final String company;
   public final String url;

   // Bit 0 of seen marks company as read, bit 1 marks url; unset elements default to "".
   public UrlMultiLangRemoteConfigData(String company, int seen, String url) {
      if ((seen & 1) == 0) {
         this.company = "";
      } else {
         this.company = company;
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
      } else if (!(other instanceof UrlMultiLangRemoteConfigData)) {
         return false;
      } else {
         UrlMultiLangRemoteConfigData that = (UrlMultiLangRemoteConfigData)other;
         // Strings are compared with null-safe checks, company first and then url.
         if (!Intrinsics.areEqual(this.company, that.company)) {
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
      // The hash is 31 * the company hash + the url hash. Two empty strings hash to 0, and company
      // "a" with url "" gives 97 * 31 = 3007.
      int hash = this.company.hashCode();
      hash *= 31;
      int urlHash = this.url.hashCode();
      return hash + urlHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Empty strings print as nothing, for example UrlMultiLangRemoteConfigData(company=, url=).
      StringBuilder withCompany = builder.append("UrlMultiLangRemoteConfigData(company=").append(this.company);
      StringBuilder withUrl = withCompany.append(", url=");
      withUrl = withUrl.append(this.url);
      builder = withUrl.append(')');
      String result = builder.toString();
      return result;
   }
}
