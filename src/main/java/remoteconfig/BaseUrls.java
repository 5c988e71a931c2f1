/*
 * Holds three optional URL strings keyed by environment (test, prep and prod) as an immutable
 * value that BaseUrlsSerializer builds from decoded input and writes back out. Any field may be
 * null, and equality, hashing and the string form all use the three fields in the same order.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class BaseUrls {
    public final String test;


    public final String prep;


    public final String prod;


    /**
     * Reached as BaseUrls.Companion.serializer() to get the shared BaseUrlsSerializer instance.
     */
    public static final BaseUrlsCompanion Companion = new BaseUrlsCompanion();

    // Bit n of seen is set when element n was present in the decoded input; absent elements default to null
    public BaseUrls(String test, String prep, int seen, String prod) {
        // Example: seen = 4 (only prod decoded) clears test and prep even if non-null arguments
        // were passed, so elements missing from the input always end up null.
        if ((seen & 1) == 0) {
            test = null;
        }

        if ((seen & 2) == 0) {
            prep = null;
        }

        if ((seen & 4) == 0) {
            prod = null;
        }

        this.test = test;
        this.prep = prep;
        this.prod = prod;
    }

    @Override
    public final String toString() {
        return "BaseUrls(test=" + this.test + ", prep=" + this.prep + ", prod=" + this.prod + ')';
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0, and the 31 multiplier makes field order matter, so swapping
        // the test and prep values changes the hash.
        int result = this.test == null ? 0 : this.test.hashCode();
        result = result * 31 + (this.prep == null ? 0 : this.prep.hashCode());
        result = result * 31 + (this.prod == null ? 0 : this.prod.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseUrls)) {
            return false;
        } else {
            BaseUrls otherUrls = (BaseUrls)other;
            // Intrinsics.areEqual treats two nulls as equal, which matches hashCode's use of 0 for
            // null.
            if (!Intrinsics.areEqual(this.test, otherUrls.test)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prep, otherUrls.prep)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.prod, otherUrls.prod);
            }
        }
    }
}
