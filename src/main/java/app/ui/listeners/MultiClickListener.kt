/*
 * Each click casts target and payload to the types its kind expects, so a wrong pairing throws a
 * ClassCastException only when the view is clicked. Kinds 1, 2 and 6 navigate and kind 3 shows a
 * dialog. Kinds 4 and 5 push values into a screen's view model. Kind 7 chains to another handler.
 * Kinds 0 and 8 and the fallback branch hand a value to an adapter or item callback.
 */
package app.ui.listeners

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import app.addresses.LoadedState
import app.listing.adapters.SectionItem
import app.listing.adapters.ServiceListAdapter
import androidx.navigation.ui.NavigationUI as NavigationUtils
import androidx.navigation.ui.AppBarConfiguration as ScreenOwner
import app.ui.callbacks.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.ui.callbacks.DialogClickListener2
import app.ui.callbacks.DismissClickListener
import app.ui.callbacks.LazyTask
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.models.A2AProduct
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.api.models.VademecumItem
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.Reminder
import com.velsator.mobile.a2a.fragments.AddressDetailFragment
import com.velsator.mobile.a2a.fragments.BarcodeScannerSuccessFragment
import com.velsator.mobile.a2a.fragments.RemindersFragment
import com.velsator.mobile.a2a.fragments.ServiceMapFragment
import com.velsator.mobile.a2a.fragments.TodayFragment
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json

// One listener for several screens: [kind] selects the action, [target] and [payload] hold its captured values.
class MultiClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as VademecumListAdapter).onItemClick(payload as VademecumItem)
            }

            1 -> {
                // The configuration passed as payload decides which destinations count as top
                // level when moving up.
                NavigationUtils.navigateUp(
                    target as NavController,
                    payload as ScreenOwner
                )
            }

            2 -> {
                val bundle = Bundle().apply {
                    // The address travels as a JSON string under "address", so the receiving
                    // screen must decode it with the same serializer.
                    putString("address", kotlinx.serialization.json.Json.encodeToString(Address.serializer(), target as Address))
                }
                // The NavOptions argument is null, so the navigation uses no extra options.
                androidx.navigation.fragment.NavHostFragment.findNavController(payload as AddressDetailFragment)
                    .navigate(R.id.action_addressDetailFragment_to_addressDetailEditFragment, bundle, null)
            }

            3 -> {
                val localFragment = target as BarcodeScannerSuccessFragment
                val product = payload as A2AProduct
                // The dialog is themed from the context of the fragment's root layout.
                val context = localFragment.binding.rootLayout.context
                // The report task only captures the fragment and product here; it runs when the
                // positive button is pressed.
                val reportTask = LazyTask(1, localFragment, product)
                val closeAction = 7 // DismissClickListener kind of this screen
                var dialog: Dialog? = null
                // When context is null, no dialog is built and dialog stays null, so show() below
                // does nothing.
                if (context != null) {
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setTitle(R.string.product_not_correct_alert_title)
                    val message = context.getString(R.string.product_not_correct_alert_message)
                    val params = builder
                    params.setMessage(message)
                    // The report button routes reportTask through DialogClickListener2 with mode
                    // 7; the close button only closes the dialog.
                    builder.setPositiveButton(context.getString(R.string.send_reporting), DialogClickListener2(reportTask, 7))
                    builder.setNegativeButton(context.getString(R.string.close), DismissClickListener(closeAction))
                    // Back presses and outside taps cannot close the dialog, so the user must
                    // choose one of its two buttons.
                    params.setCancelable(false)
                    dialog = builder.create()
                }
                dialog?.show()
            }

            4 -> {
                (target as RemindersFragment).getViewModel()
                    .setReminderEnabled(payload as Reminder, false)
            }

            5 -> {
                val fragment = target as ServiceMapFragment
                // This bare cast fails early on a wrong payload and lets the later lines read lat,
                // lng and addressLine directly.
                payload as Address
                fragment.serviceViewModel.updateAddress(payload as Address)
                fragment.latLng = Pair(payload.lat, payload.lng)
                // lat and lng must be non-null here, or the !! throws after the view model and
                // latLng have already been updated.
                fragment.mapView.showLocation(
                    payload.lat!!,
                    payload.lng!!,
                    payload.addressLine
                )
            }

            6 -> {
                // Unlike kind 2, here the fragment comes in payload and the data comes in target.
                val todayfragment = payload as TodayFragment
                val bundle = Bundle().apply {
                    // The loaded state's address is passed as JSON under "parentAddress".
                    putString(
                        "parentAddress",
                        Json.encodeToString(
                            Address.Companion.serializer(),
                            (target as LoadedState).address
                        )
                    )
                }
                todayfragment.navController.navigate(
                    R.id.action_global_newNeighboringAddressFragment,
                    bundle,
                    null
                )
            }

            7 -> {
                val task = target as Snackbar
                val listener: ClickHandler = payload as ClickHandler
                // The wrapped listener runs first, then the snackbar is dismissed.
                listener.onClick(view)
                task.dismiss()
            }

            8 -> {
                val section = target as SectionItem
                // Because payload is a Ref.ObjectRef box, the value read is whatever it holds at
                // click time, not when the listener was created.
                section.onItemSelected((payload as Ref.ObjectRef<*>).element)
            }

            else -> {
                // Any unmatched kind lands here, and the adapter's listener must accept a single
                // GeoItem. The unchecked cast means a mismatched listener type fails only when the
                // function runs.
                @Suppress("UNCHECKED_CAST")
                ((target as ServiceListAdapter).listener as (Any?) -> Any?)(
                    payload as GeoItem
                )
            }
        }
    }
}
