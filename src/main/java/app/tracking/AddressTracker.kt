/*
 * Subscribes the device to the city and company topics and stores both values as analytics user
 * properties. subscribeToCity and unsubscribeFromCity walk the same list built by topics, so
 * unsubscribing with the old city and company removes exactly the topics an earlier subscribe
 * added. Each Firebase call runs asynchronously, and its outcome is only logged, with no retry.
 */
package app.tracking

import android.content.Context
import app.ui.reports.toKeyName
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Keeps the device on the Firebase Messaging topics of the main address's city and company, whose
 * news it is sent, and names them in the analytics user properties. A topic is the name in key
 * form: "San Donato" becomes "SAN_DONATO".
 */
class AddressTracker {
    /**
     * The companion is a KoinComponent so that get<Context>() can fetch the Context from Koin.
     */
    companion object : KoinComponent {
        @JvmStatic
        fun trackAddress(city: String?, society: String?) {
            subscribeToCity(city, society)
            val analytics = FirebaseAnalytics.getInstance(get<Context>())
            // Unlike the topics, the user properties take the raw values, even when they are null
            // or blank.
            analytics.setUserProperty("comune", city)
            analytics.setUserProperty("societa", society)
        }

        @JvmStatic
        fun subscribeToCity(city: String?, society: String?) {
            for (topic in topics(city, society)) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener { Timber.d("subscribeToTopic %s: %s", topic, it.isSuccessful) }
            }
        }

        @JvmStatic
        fun unsubscribeFromCity(city: String?, society: String?) {
            for (topic in topics(city, society)) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener { Timber.d("unsubscribeFromTopic %s: %s", topic, it.isSuccessful) }
            }
        }

        /**
         * Null and blank names are dropped. So (null, " ") gives no topics and the loops do
         * nothing, while a city with a null company gives a single topic.
         */
        private fun topics(city: String?, society: String?): List<String> =
            listOfNotNull(city, society).filter { it.isNotBlank() }.map { it.toKeyName() }
    }
}
