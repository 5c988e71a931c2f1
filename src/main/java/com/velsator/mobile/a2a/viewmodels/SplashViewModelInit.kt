/*
 * Triggers loading of the city info list through the reminder repository.
 */
package com.velsator.mobile.a2a.viewmodels

internal suspend fun SplashViewModel.initCities(){
    reminderRepository.getCityInfoList()
}
