/*
 * Drawer listener that reacts only to a fully opened or fully closed drawer. Slide and state
 * changes fall to SimpleDrawerListener's empty defaults.
 */
package drawer

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.drawerlayout.widget.DrawerLayout
import com.velsator.mobile.a2a.activities.MainActivity

/**
 * The main drawer's listener: an opening drawer hides the keyboard, and a closed one folds the
 * address list back. [kind] is the value it is built with.
 */
class DrawerStateListener(private val activity: MainActivity, @JvmField val kind: Int) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the drawer view's window token. Flags 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(drawerView.windowToken, 0)
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.hideOptionalViews()
    }
}
