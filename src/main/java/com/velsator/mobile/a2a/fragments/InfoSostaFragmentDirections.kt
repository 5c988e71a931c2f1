/*
 * Only the companion can be used, because the constructor is private. Its one action is global and
 * carries no arguments, so it can be fired from any destination.
 */
package com.velsator.mobile.a2a.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velsator.mobile.a2a.R

/** The navigation actions of InfoSostaFragment. */
class InfoSostaFragmentDirections private constructor() {
    companion object {
        fun toNewInfoAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_newInfoAddressFragment)
    }
}
