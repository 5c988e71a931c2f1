package com.velsator.mobile.a2a

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.storage.AddressPrefs
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.activities.StartActivity
import com.velsator.mobile.a2a.data.models.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** J1 and J2: the launcher's splash routes by the stored state, and the walkthrough hands on to the first address. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() {
        useStandInServer()
    }

    @After
    fun koin() = stopKoin()

    /** Starts the manifest's launcher activity and lets the splash animation end. */
    private fun start(): StartActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return activity
    }

    private fun StartActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment).navController

    private fun StartActivity.destination() = navController().currentDestination?.id

    @Test
    fun freshInstallGoesThroughTheWalkthroughToTheFirstAddress() {
        val activity = start()
        assertEquals(R.id.onboardingFragment, activity.destination())
        activity.findViewById<android.view.View>(R.id.onboarding_skip_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AddressPrefs(app).prefs.getBoolean("WALKTHROUGH_NEW", false))
        // The first address screen opens the remote config's disclaimer over itself.
        assertEquals(R.id.firstAddressDetailEditFragment, activity.navController().previousBackStackEntry?.destination?.id)
        assertEquals(R.id.addressDisclaimerDialog, activity.destination())
    }

    @Test
    fun storedAddressGoesToMainActivity() {
        AddressPrefs(app).storeAddresses(listOf(Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")))
        val activity = start()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rootedDeviceIsRefused() {
        ShadowBuild.setTags("test-keys")
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Attenzione", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(R.id.splashFragment, activity.destination())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
