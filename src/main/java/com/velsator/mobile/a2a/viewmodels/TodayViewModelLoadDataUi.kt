/*
 * Forwards an already built map from address to services to updateUI, without fetching anything.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService as Report
import java.util.Date

internal suspend fun TodayViewModel.loadDataUi(address: Address, date: Date, servicesMap: MutableMap<Address, List<Report>?>) {
    updateUI(address, date, servicesMap)
}
