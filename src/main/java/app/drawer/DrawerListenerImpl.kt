/*
 * Holds back a drawer item's navigation until the drawer has finished closing, then detaches
 * itself.
 */
package app.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.addresses.DrawerItem
import com.velsator.mobile.a2a.activities.MainActivity

/**
 * Once the drawer has closed, goes to the destination of the drawer item at [index] of [items],
 * and stops listening.
 */
class DrawerListenerImpl(
    private val items: List<DrawerItem>,
    private val index: Int,
    private val activity: MainActivity,
) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(drawerView: View) {
        // Removing itself first means that the next close of the drawer does not navigate again.
        activity.binding.drawerLayout.removeDrawerListener(this)
        // An index outside items throws IndexOutOfBoundsException here.
        activity.getNavController().navigate(items[index].destination)
    }
}
