/*
 * Starts the launcher activity under Robolectric in three stored states and checks where its
 * splash sends the user. With no stored address it goes to the onboarding walkthrough, and with a
 * stored address to MainActivity. A device whose build tags read test-keys gets a refusal dialog
 * and stays on the splash. Each test points the app at the test server first and stops Koin
 * afterwards.
 */
package com.velsator.mobile.a2a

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBuild

/** The launcher's splash routes by the stored state, and the walkthrough hands on to the first address. */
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

    /**
     * StartActivity's screens live in the NavHostFragment with this id; its controller exposes the
     * back stack that the walkthrough test inspects.
     */
    private fun StartActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment).navController

    @Test
    fun freshInstallGoesThroughTheWalkthroughToTheFirstAddress() {
        val activity = startLauncher()
        assertEquals(R.id.onboardingFragment, activity.currentDestinationId())
        activity.findViewById<android.view.View>(R.id.onboarding_skip_button).performClick()
        waitUntil { activity.currentDestinationId() == R.id.addressDisclaimerDialog }
        // Skipping the walkthrough stores WALKTHROUGH_NEW as true in the address preferences.
        assertTrue(AddressPrefs(app).prefs.getBoolean("WALKTHROUGH_NEW", false))
        // The first address screen opens the remote config's disclaimer over itself.
        assertEquals(R.id.firstAddressDetailEditFragment, activity.navController().previousBackStackEntry?.destination?.id)
        // The dialog is the current destination, and the first address screen, asserted above,
        // stays just below it on the back stack.
        assertEquals(R.id.addressDisclaimerDialog, activity.currentDestinationId())
    }

    @Test
    fun storedAddressGoesToMainActivity() {
        AddressPrefs(app).storeAddresses(listOf(Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")))
        val activity = startLauncher()
        // With an address stored, the splash starts MainActivity and the launcher finishes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rootedDeviceIsRefused() {
        // ShadowBuild sets Build.TAGS to test-keys for this test. The launcher then shows the
        // Attenzione dialog, stays on the splash and starts no activity.
        ShadowBuild.setTags("test-keys")
        val activity = startLauncher()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Attenzione", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(R.id.splashFragment, activity.currentDestinationId())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
