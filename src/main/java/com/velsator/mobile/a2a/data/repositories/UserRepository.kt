/*
 * Keeps the user's saved addresses in AddressPrefs, mirrors them into LiveData, builds per-address
 * reminders from services fetched through ApiManager, and moves Firebase and AddressTracker city
 * subscriptions when the main address changes. Mutating methods write the whole list back to
 * storage.addresses and then call updateLiveData, so observers see what storage holds.
 * loadRemindersForAddress fetches services for an address and its neighbors through
 * loadServicesForAddress, merges them into reminders, and stores the result through
 * replaceAddressAt.
 */
package com.velsator.mobile.a2a.data.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.velsator.mobile.a2a.api.ApiManager
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService
import com.velsator.mobile.a2a.data.models.Reminder
import com.velsator.mobile.a2a.utils.Resource
import app.storage.AddressPrefs
import app.tracking.AddressTracker
import app.ui.reports.toKeyName

class AddressRepository(
    @JvmField val storage: AddressPrefs,
    private val apiService: ApiManager,
    tracker: AddressTracker,
    context: Context,
) {
    /**
     * Read once at construction, so later changes to this preference are not reflected here.
     */
    @JvmField val onboardingCompleted = storage.prefs.getBoolean("WALKTHROUGH_NEW", false)
    @JvmField val addressesLiveData = MutableLiveData<List<Address>?>()
    /**
     * Filled from storage.servicesMap only in init, since updateLiveData does not touch it.
     */
    @JvmField val servicesByAddress = MutableLiveData<List<Address>?>()
    @JvmField val mainAddressLiveData = MutableLiveData<String?>()

    /**
     * Runs after the property initializers above, so the LiveData objects already exist when
     * updateLiveData assigns them.
     */
    init {
        updateLiveData()
        servicesByAddress.value = storage.servicesMap
    }

    fun addAddress(address: Address) {
        // The first address added becomes the main address
        if (storage.addresses.isNullOrEmpty()) {
            setMainAddress(address, true)
        }
        // A new list is built rather than the stored one mutated, e.g. stored [A, B] plus C gives
        // [A, B, C], while a null or empty store gives [C].
        val tmp = if (storage.addresses.isNullOrEmpty()) listOf(address)
        else ArrayList<Address>().also { ll ->
            storage.addresses?.let {
                ll.addAll(it)
                ll.add(address)
            }
        }
        storage.addresses = tmp
        updateLiveData()
    }

    suspend fun loadRemindersForAddress(addressToLook: Address): Resource<Address?> {
        val addresses = storage.addresses
        // Prefers the stored instance equal to the argument, so reminders are added to the
        // persisted object, and falls back to the argument when none matches.
        val a = addresses?.firstOrNull { addr -> addr == addressToLook } ?: addressToLook
        val indexMainAddress = storage.addresses?.indexOf(a)
        val neighborsServices = mutableMapOf<Address?, List<CityService>?>()
        // Services are loaded one call at a time for the address and then each neighbor, and a
        // failed load stores null through data.
        neighborsServices[addressToLook] = loadServicesForAddress(addressToLook).data
        addressToLook.neighbors?.forEach { v ->
            neighborsServices[v] = loadServicesForAddress(v).data
        }

        val myPickupServices = neighborsServices[a]?.filter { s -> s.isPickup() }

        val washingMaterials = neighborsServices[a]?.filter { s -> s.isWashing }
        val tmp = ArrayList<CityService>()
        // With no washing services, a CityService carrying only the street is added so the address
        // still gets a reminder.
        if (washingMaterials.isNullOrEmpty()) {
            tmp.add(
                CityService(
                    street = a.street,
                )
            )
        } else {
            // Tagging with the street lets the match further down, on oggetto and indirizzo, tell
            // the same service at different addresses apart.
            washingMaterials.forEach { v ->
                v.indirizzo = a.street
            }
            tmp.addAll(washingMaterials)
        }
        // At most one washing service per neighbor is added, the first found, tagged with that
        // neighbor's street.
        a.neighbors?.forEach { n ->
            neighborsServices[n]?.find { s -> s.isWashing }?.let { r ->
                r.indirizzo = (n.street)
                tmp.add(r)
            }
        }

        // With no reminders yet, each pickup and each collected service gets a new Reminder built
        // with false and zeros.
        if (a.reminders.isNullOrEmpty()) {
            myPickupServices?.forEach { v ->
                a.addReminder(Reminder(v, false, 0, 0, 0))
            }
            tmp.forEach { v ->
                a.addReminder(Reminder(v, false, 0, 0, 0))
            }
        } else {
            // Pickup services match an existing reminder on oggetto alone, and a match has its
            // cityService refreshed in place at its index, otherwise a new reminder is appended.
            myPickupServices?.forEach { v ->
                val r = a.reminders?.firstOrNull { ai -> ai.cityService.oggetto == v.oggetto }
                if (r != null) {
                    val index = a.reminders?.indexOf(r)
                    if (index != null) {
                        r.cityService = v
                        a.updateReminder(r, index)
                    }
                } else {
                    a.addReminder(Reminder(v, false, 0, 0, 0))
                }
            }
            // These match on both oggetto and indirizzo, and existing reminders with no matching
            // service are left as they are.
            tmp.forEach { v ->
                val r =
                    a.reminders?.firstOrNull { at -> at.cityService.oggetto == v.oggetto && at.cityService.indirizzo == v.indirizzo }
                if (r != null) {
                    val index = a.reminders?.indexOf(r)
                    if (index != null) {
                        r.cityService = v
                        a.updateReminder(r, index)
                    }
                } else {
                    a.addReminder(Reminder(v, false, 0, 0, 0))
                }
            }
        }

        // Writes the updated address back at its stored position, which also refreshes the
        // LiveData.
        if (indexMainAddress != null) {
            replaceAddressAt(a, indexMainAddress)
        }
        // Returns SUCCESS even when some service loads returned ERROR, since those only contribute
        // null lists.
        return Resource(Resource.Status.SUCCESS, a, null)
    }

    suspend fun loadServicesForAddress(a: Address): Resource<List<CityService>?> {
        // Services are always requested with the "it" language code
        val resultRemindersAllServices = apiService.getServices("it", a, "")
        // Each failed check returns ERROR with a message naming the check: unsuccessful or null
        // response, null body, or null risultato.
        if (resultRemindersAllServices != null && resultRemindersAllServices.isSuccessful) {
            val result = resultRemindersAllServices.body()
            return if (result != null) {
                val risultato = result.risultato
                if (risultato != null) {
                    Resource(Resource.Status.SUCCESS, risultato, null)
                } else {
                    Resource(
                        Resource.Status.ERROR, null, Exception(
                            "loadServicesForAddress -> risultato is null",
                        )
                    )
                }
            } else {
                Resource(
                    Resource.Status.ERROR, null, Exception(
                        "loadServicesForAddress -> body is null",
                    )
                )
            }
        } else {
            return Resource(
                Resource.Status.ERROR, null, Exception(
                    "loadServicesForAddress -> result is not successful",
                )
            )
        }
    }

    fun updateLiveData() {
        // A missing or empty MAIN_ADDRESS is published as null rather than a blank string.
        val mainAddressLabel = storage.prefs.getString("MAIN_ADDRESS", "")
            .let { m -> if (m.isNullOrEmpty()) null else m }
        mainAddressLiveData.value = mainAddressLabel
        addressesLiveData.value = storage.addresses
    }

    fun setMainAddress(address: Address, primo: Boolean) {
        var tmp: Address? = address
        if (primo) {
            storage.saveMainAddress(address.label)
        } else {
            tmp = storage.addresses?.firstOrNull { addr -> addr != address }
            tmp?.let { storage.saveMainAddress(it.label) }
        }
        // Check if need to update City Topics
        // 1. If MainAddress label city != old city
        val oldCity = storage.prefs.getString("MAIN_ADDRESS_CITY", null)
        // Topic changes happen only when the new city differs, ignoring case, from the stored
        // MAIN_ADDRESS_CITY.
        if (!tmp?.city.equals(oldCity, ignoreCase = true)) {
            // 2.1 If MainAddress address society == old society unsubscribe from the old city topic
            val oldSociety = storage.prefs.getString("MAIN_CITY_SOCIETY", null)
            // Same society: only the city topic is swapped, and MAIN_CITY_SOCIETY stays as stored.
            if (oldSociety != null && oldSociety.equals(tmp?.society, ignoreCase = true)) {
                if (oldCity != null) {
                    val oldTopic = oldCity.toKeyName()
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic)
                        .addOnCompleteListener { task ->
                            Log.d("UserRepository", "unsubscribeFromTopic $oldTopic: ${task.isSuccessful}")
                        }
                }
                AddressTracker.subscribeToCity(tmp?.city, null)
                storage.prefs.edit().putString("MAIN_ADDRESS_CITY", tmp?.city).apply()
            }
            // 2.2 If MainAddress address society != old society leave the old city and society, join the new ones
            else {
                // Different or no stored society: both old city and society are left, both new
                // ones are joined, and both are stored.
                AddressTracker.unsubscribeFromCity(oldCity, storage.prefs.getString("MAIN_CITY_SOCIETY", null))
                AddressTracker.subscribeToCity(tmp?.city, tmp?.society)
                storage.prefs.edit().putString("MAIN_ADDRESS_CITY", tmp?.city).apply()
                storage.prefs.edit().putString("MAIN_CITY_SOCIETY", tmp?.society).apply()
            }
        }
        updateLiveData()
    }

    fun updateAddress(address: Address, updateLive: Boolean) {
        val tmp = storage.addresses as? MutableList<Address>
        try {
            // Matching ignores reminders and neighbors, so an edited address replaces its stored
            // counterpart at the same position.
            val index = tmp?.indexOfFirst { addr -> addr.equalToWithoutReminderAndNeighbor(address) }
            if (tmp != null && index != null) {
                tmp.removeAt(index)
                tmp.add(index, address)
            }
            storage.addresses = tmp
            if (updateLive) {
                updateLiveData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun replaceAddressAt(address: Address, index: Int) {
        val tmp = storage.addresses as? MutableList<Address>
        try {
            // An index outside the list makes removeAt throw, so the catch runs and neither
            // storage nor the LiveData changes.
            tmp?.removeAt(index)
            tmp?.add(index, address)
            storage.addresses = tmp
            updateLiveData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
