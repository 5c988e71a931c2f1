package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.utils.Event
import com.velsator.mobile.a2a.R

/**
 * This function determines the onboarding destination based on the user's state.
 * If the user has already set their first address, it will direct them to the main activity.
 * If they have not set an address, it will direct them to the first address detail edit fragment.
 */
fun OnboardingViewModel.loadDestination() {
    // A stored first address skips setup and goes to the main activity. The Boolean in the pair is
    // true only on that route.
    if (repository.storage.addresses?.firstOrNull() != null) {
        destination.value = Event(Pair(R.id.action_onboardingFragment_to_mainActivity, true))
    } else {
        destination.value = Event(Pair(R.id.action_onboardingFragment_to_firstAddressDetailEditFragment, false))
    }
}

/**
 * The last page has been reached: the walkthrough counts as seen, so a later start goes on to the
 * first address even if the user leaves here.
 */
fun OnboardingViewModel.onboardingLastPageEvent() {
    repository.storage.preferences.edit().putBoolean("WALKTHROUGH_NEW", true).apply()
}
