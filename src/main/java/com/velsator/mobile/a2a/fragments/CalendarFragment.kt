/*
 * Shows the calendar screen and hands its data updates to callback objects. When the view is
 * created it observes three LiveData sources: the selected address, the services by address and
 * the calendar state. These observers are tied to the view lifecycle, so they stop when the view
 * is destroyed. On every resume it logs a screen view tagged with the selected address's city. The
 * Lazy fields give the callbacks a way to reach the view models.
 */
package com.velsator.mobile.a2a.fragments

import app.ui.callbacks.ObserverAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.analytics.ScreenViewNames
import com.velsator.mobile.a2a.databinding.FragmentCalendarBinding
import com.velsator.mobile.a2a.viewmodels.CalendarViewModel
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.TodayViewModel
import app.ui.callbacks.CalendarFragmentArgs
import app.ui.callbacks.CalendarFragmentCallback
import app.ui.callbacks.WindowInsetsPaddingListener
import java.text.SimpleDateFormat
import java.util.Locale
import app.fragments.observers.ViewStateObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding

class CalendarFragment : Fragment(R.layout.fragment_calendar) {

    val binding: FragmentCalendarBinding by viewBinding(FragmentCalendarBinding::bind)
    private val calendarViewModel: TodayViewModel by activityViewModel()
    private val compostaggioViewModel: CalendarViewModel by viewModel()
    private val addressViewModel: MainViewModel by activityViewModel()
    /**
     * Built once per fragment with the locale current at creation, so a later locale change only
     * applies once the fragment is recreated.
     */
    @JvmField val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    private val navArgs: CalendarFragmentArgs by navArgs()

    // The same view models, as the Lazy values the Java callbacks read.
    @JvmField val todayViewModel: Lazy<TodayViewModel> = activityViewModel()
    /**
     * Koin returns a Lazy, so nothing resolves until first read; the activity-scoped ones share
     * instances with the delegated fields above.
     */
    @JvmField val calendarViewModelLazy: Lazy<CalendarViewModel> = viewModel()
    @JvmField val mainViewModel: Lazy<MainViewModel> = activityViewModel()

    override fun onResume() {
        super.onResume()
        // Unknown screen names from the arguments fall back to the calendar screen
        val screenView =
            try {
                // valueOf throws IllegalArgumentException for any string that is not an exact
                // constant name, such as a different case.
                ScreenViewNames.valueOf(navArgs.screenView)
            } catch (e: IllegalArgumentException) {
                ScreenViewNames.TODAY_CALENDAR
            }
        // With no address selected yet, nothing is logged; since this runs on each resume,
        // returning to the screen logs again.
        addressViewModel.selectedAddress.value?.let {
            compostaggioViewModel.calendarRepository.logScreen(mapOf("Comune" to it.city), screenView.screenName)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner rather than the fragment keeps the binding from being touched
        // after onDestroyView.
        addressViewModel.selectedAddress.observe(
            viewLifecycleOwner,
            ObserverAdapter(4, CalendarFragmentCallback(this, 2)),
        )
        calendarViewModel.servicesByAddress.observe(
            viewLifecycleOwner,
            ObserverAdapter(4, CalendarFragmentCallback(this, 0)),
        )
        // The list gets padding from window insets so its content is not hidden under system bars.
        binding.calendarList.applyWindowInsetsPadding(WindowInsetsPaddingListener(6))

        compostaggioViewModel.calendarState.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 2),
        )
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(CalendarFragment::binding)
    }
}
