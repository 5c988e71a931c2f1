package app.location

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.reports.CityNames
import com.google.android.m4b.maps.SupportMapFragment
import com.google.android.m4b.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen whose layout is the map fragment's container, id 43. */
class MapScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        FrameLayout(inflater.context).apply { id = 43 }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapCameraControllerTest {
    @Test
    fun readiesTheChildMapThenMovesAndMarksIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 42 })
        val screen = MapScreen()
        activity.supportFragmentManager.beginTransaction().add(42, screen).commitNow()
        screen.childFragmentManager.beginTransaction().add(43, SupportMapFragment()).commitNow()

        val controller = MapCameraController(screen, 43)
        var ready = false
        controller.setOnReady { ready = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ready)
        assertFalse(controller.map.uiSettings.isMapToolbarEnabled)

        controller.addMarker(45.5, 9.2, "Casa")
        controller.moveCamera(45.5, 9.2, 17f)
        assertEquals("Casa", controller.map.markers.single().title)
        assertEquals(LatLng(45.5, 9.2), controller.map.cameraPosition.target)
        assertEquals(17f, controller.map.cameraPosition.zoom)
    }

    @Test
    fun mainCitiesComeFirstThenTheOthersByName() {
        val sorted = listOf("Rovato", "Brescia", "Abbiategrasso", "Milano").sortedWith(CityNames::compareCities)
        assertEquals(listOf("Milano", "Brescia", "Abbiategrasso", "Rovato"), sorted)
    }
}
