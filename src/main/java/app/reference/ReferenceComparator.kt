/*
 * Sorts dictionary items alphabetically by name, without regard to case.
 */
package app.reference

import com.velsator.mobile.a2a.api.models.VademecumItem

/** Orders the waste dictionary's items by name, ignoring case. */
class ReferenceComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * A null argument or one that is not a VademecumItem makes the cast throw.
     */
    override fun compare(a: Any?, b: Any?): Int =
        (a as VademecumItem).oggetto.compareTo((b as VademecumItem).oggetto, ignoreCase = true)
}
