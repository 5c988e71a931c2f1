/*
 * Adjusts the UI whenever the navigation destination changes, with type picking what target is.
 * Type 0 shows the service map fragment's overlay only while the destination is
 * serviceMapFragment. Any other type treats target as the main activity. On each change it hides
 * the keyboard, resets window flags, soft input mode, toolbar, app bar and title for the new
 * destination, and selects that destination's menu item.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.fragments.ServiceMapFragment

import java.util.Date

import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangeListener

// Type 0 serves the service map fragment, any other type the main activity.
class NavDestinationListener(@JvmField val target: Any, @JvmField val type: Int) : DestinationChangeListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (type) {
            0 -> {
                val fragment = target as ServiceMapFragment
                if (destination.id != R.id.serviceMapFragment) {
                    fragment.overlayView?.visibility = View.GONE
                } else {
                    fragment.overlayView?.visibility = View.VISIBLE
                }
            }
            else -> {
                val activity = target as MainActivity
                val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                imm.hideSoftInputFromWindow(
                    activity.window?.decorView?.windowToken,
                    0
                )

                // Both flags are set on every change, one added and the other cleared, so moving
                // between destinations never leaves a stale combination.
                if (destination.id == R.id.biciclamiFragment) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                }
                // Every destination except vademecumServiceMapFragment reinstalls the binding's
                // toolbar as the action bar.
                if (destination.id != R.id.vademecumServiceMapFragment) {
                    activity.setSupportActionBar(activity.binding.toolbar)
                }
                // On addressDetailFragment the window keeps its size when the keyboard opens; on
                // every other destination it resizes.
                if (destination.id == R.id.addressDetailFragment) {
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                } else {
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
                val destinationId = destination.id
                // Going to any destination but today or calendar resets the date to now, so a date
                // picked there survives only while moving between those two.
                if (destinationId != R.id.todayFragment && destinationId != R.id.calendarFragment) {
                    activity.viewModel.setCurrentDate(Date())
                }
                if (destination.id == R.id.doveLoButtoFragment) {
                    activity.binding.appBar.elevation = 0f
                } else {
                    activity.binding.appBar.elevation =
                        activity.resources.getDimension(R.dimen.toolbar_elevation)
                }
                if (destination.id == R.id.serviceMapFragment || destination.id == R.id.vademecumServiceMapFragment || destination.id == R.id.introFragment) {
                    activity.binding.appBar.visibility = View.GONE
                } else {
                    activity.binding.appBar.visibility = View.VISIBLE
                }

                activity.viewModel.selectMenuItem(destination.id)

                // On todayFragment the title is the formatted current date, prefixed with the
                // today string and a comma when that date is today; a null date leaves title and
                // colour as they were. Other destinations only get the azure500 title colour.
                if (destination.id == R.id.todayFragment) {
                    (activity.viewModel.currentDate.value as Date?)?.let { date ->
                        val format = activity.dateFormat
                        activity.binding.toolbar.title =
                            if (DateUtils.isToday(date.time)) activity.getString(R.string.today) + ", " + format.format(date) else format.format(date)
                        activity.binding.toolbar.setTitleTextColor(activity.getColor(android.R.color.black))
                    }
                } else {
                    activity.binding.toolbar.setTitleTextColor(activity.getColor(R.color.azure500))
                }
            }
        }
    }

}
