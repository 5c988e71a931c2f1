/*
 * Shows the reminders list only when notification posting and exact alarms are both allowed;
 * otherwise it shows a panel that names the missing permission and has a button to deal with it.
 * onResume checks both each time the fragment comes back to the foreground, so changes made in
 * system settings are picked up. onRequestPermissionsResult switches the same two views after a
 * request. onViewCreated binds the address, reminder data and UI state observers to the view's
 * lifecycle.
 */
package com.velsator.mobile.a2a.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.callbacks.PermissionClickListener
import app.ui.callbacks.RemindersCallback
import app.ui.callbacks.WindowInsetsPaddingListener
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.RemindersViewModel
import androidx.core.content.ContextCompat as SelfPermissions
import com.velsator.mobile.a2a.fragments.permissions.PushPermissionResponse
import app.ui.FragmentRemindersBinding
import app.ui.callbacks.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.screens.ScreenTracker
import app.ui.reports.PushPermissionHelper as PermissionResults
import app.ui.reports.applyWindowInsetsPadding
import kotlin.reflect.KProperty
import utils.viewBinding

class RemindersFragment : Fragment(R.layout.fragment_reminders), KoinComponent {

    val binding by viewBinding(FragmentRemindersBinding::bind)

    /**
     * Scoped to this fragment, unlike addressViewModel, which comes from the hosting activity and
     * is shared with its other fragments.
     */
    private val remindersViewModel: RemindersViewModel by viewModel()

    fun getViewModel(): RemindersViewModel = remindersViewModel

    private val addressViewModel: MainViewModel by activityViewModel()

    /**
     * Resolved from Koin only on first use, which is the first onResume that finds a selected
     * address.
     */
    private val analytics: ScreenTracker by lazy { get<ScreenTracker>() }

    /**
     * Only changes visibility. Callers set labelFieldCityNotAvailable beforehand, and the DENIED
     * result keeps whatever text onResume last set.
     */
    private fun showPermissionDenied() {
        binding.pushPermissionNotAvailable.visibility = View.VISIBLE
        binding.remindersScrollView.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 2001 is handled; any other code stops after the superclass call.
        if (requestCode != 2001) return
        // A result can arrive after the fragment is detached, and then there is no activity to
        // evaluate it against.
        val activity = activity ?: return
        when (PermissionResults.resultFor(activity, grantResults)) {
            PushPermissionResponse.GRANTED -> {
                binding.pushPermissionNotAvailable.visibility = View.GONE
                binding.remindersScrollView.visibility = View.VISIBLE
            }
            PushPermissionResponse.DENIED -> {
                showPermissionDenied()
            }
            // Panel visibility stays as it is. The snackbar needs the root view, so it is skipped
            // when the view is gone.
            PushPermissionResponse.DONT_ASK_AGAIN -> {
                val root = view ?: return
                PermissionResults.showSettingsSnackbar(root, activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged only when an address is already selected, with its city as the single parameter.
        addressViewModel.selectedAddress.value?.let {
            analytics.logScreen(mapOf("Comune" to it.city), "PromemoriaView")
        }
        val context = requireContext()
        // Notifications are checked first. For example, on API 33+ with both notifications and
        // exact alarms blocked, the panel shows the notification text and the button gets index 0;
        // the alarm problem appears only after notifications are granted.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            SelfPermissions.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.labelFieldCityNotAvailable.text = getText(R.string.push_permission_not_available)
            binding.pushPermissionButton.setOnClickListener(PermissionClickListener(this, 0))
            showPermissionDenied()
        } else {
            val reminderScheduler = remindersViewModel.reminderScheduler
            // Below API 33 exact alarms are treated as always allowed
            val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reminderScheduler.alarmManager.canScheduleExactAlarms()
            } else {
                true
            }
            // Reached only once notifications are allowed; it pairs the button with index 1 and
            // the exact-alarm text.
            if (!canScheduleExactAlarms) {
                binding.labelFieldCityNotAvailable.text = getText(R.string.set_exact_alarm_not_available)
                binding.pushPermissionButton.setOnClickListener(PermissionClickListener(this, 1))
                showPermissionDenied()
            } else {
                binding.pushPermissionNotAvailable.visibility = View.GONE
                binding.remindersScrollView.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer uses viewLifecycleOwner, so it detaches when the view is destroyed and is
        // added once again when the view is recreated.
        addressViewModel.selectedAddress.observe(viewLifecycleOwner, ObserverAdapter(6, RemindersCallback(this, 0)))
        remindersViewModel.remindersData.observe(viewLifecycleOwner, ObserverAdapter(6, RemindersCallback(this, 1)))
        binding.remindersScrollView.applyWindowInsetsPadding(WindowInsetsPaddingListener(10))
        remindersViewModel.uiState.observe(viewLifecycleOwner, ObserverAdapter(6, RemindersCallback(this, 2)))
    }

    companion object {
        /**
         * bindingProperties points at this same array, not a copy.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(RemindersFragment::binding)

        @JvmField
        val bindingProperties: Array<KProperty<*>> = delegatedProperties
    }
}
