/*
 * Makes the tap-target overlay's icon act like the real scan icon in the fragment's view.
 */
package app.ui.targets

import androidx.fragment.app.Fragment
import com.getkeepsafe.taptargetview.TapTargetView
import com.velsator.mobile.a2a.R

/**
 * Listener of the overlay that presents the scan icon: tapping the icon in the overlay closes it
 * and acts as a tap on the icon itself.
 */
class DiscoveryTargetListener(private val fragment: Fragment, private val kind: Int) : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        // The base listener dismisses the overlay.
        super.onTargetClick(view)
        // Nothing happens when the fragment has no view or its layout lacks scan_icon.
        fragment.view?.findViewById<android.view.View>(R.id.scan_icon)?.performClick()
    }
}
