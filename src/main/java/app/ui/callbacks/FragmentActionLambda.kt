package app.ui.callbacks

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.api.models.Service
import com.velsator.mobile.a2a.api.models.VademecumItem
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService
import com.velsator.mobile.a2a.fragments.AddressDetailFragment
import com.velsator.mobile.a2a.fragments.AddressListFragment
import com.velsator.mobile.a2a.fragments.InfoSostaFragment
import com.velsator.mobile.a2a.fragments.SettingsFragment
import com.velsator.mobile.a2a.fragments.VademecumFragment
import com.velsator.mobile.a2a.fragments.VademecumServiceMapFragment
import com.velsator.mobile.a2a.ui.screens.ALL_SERVICES
import app.addresses.AddressItem
import app.addresses.DrawerItem
import app.addresses.ReminderState
import app.addresses.RemindersEmpty
import app.addresses.RemindersLoaded
import com.velsator.mobile.a2a.viewmodels.SettingItem
import androidx.navigation.fragment.NavHostFragment
import app.drawer.DrawerListenerImpl
import app.nodes.ViewNode
import app.storage.AddressPrefs as AppSettings
import app.screens.ScreenOwner
import app.scroll.ScrollContext
import app.ui.reports.LayoutHelper
import androidx.navigation.fragment.findNavController
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Callbacks shared by several screens; [kind] selects which one runs.
 */
class FragmentActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    // Usage: FragmentActionLambda(fragment, list, kind) → maps to FragmentActionLambda(kind, list, fragment)
    constructor(fragment: Any?, list: List<*>, kind: Int) : this(kind, list, fragment)

    /**
     * p1 is a list index for kinds 0 to 4 and the default, and a reminder state, service, flag or
     * node list for kinds 5 to 8. A wrong type or an out-of-range index throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val idx = p1 as Int
                val fragment = second as AddressDetailFragment
                // A null list or a null entry shows no dialog, but an index past the end still
                // throws.
                val item = (first as List<Address?>?)?.let { list -> list[idx] }
                if (item != null) {
                    val dialog = B3.a_2(fragment.requireContext()).d()
                    dialog.j(
                        fragment.getString(R.string.message_dialog_delete_neighbor, item.street)
                    )
                    dialog.i(
                        DialogInterface.BUTTON_POSITIVE,
                        fragment.getString(R.string.delete_button).uppercase(),
                        DialogActionListener(1, fragment, item)
                    )
                    dialog.i(
                        DialogInterface.BUTTON_NEGATIVE,
                        fragment.getString(R.string.dismiss).uppercase(),
                        DismissClickListener(0)
                    )
                    dialog.show()
                }
                Unit
            }

            1 -> {
                val idx = p1 as Int
                val fragment = second as AddressListFragment
                val item = (first as List<Address>)[idx]
                val builder = B3.a_2(fragment.requireContext())
                (builder.d as i.b_2).d = "Vuoi eliminare l'indirizzo selezionato?"
                builder.l("Sì", DialogActionListener(3, fragment, item))
                builder.k("No", DismissClickListener(1))
                builder.d().show()
            }

            2 -> {
                val idx = p1 as Int
                val fragment = first as InfoSostaFragment
                // Reading the ref's element here uses the list as it is at click time, not as it
                // was when this callback was built.
                val address = ((second as Ref.ObjectRef<*>).element as List<*>)[idx] as AddressItem
                val builder = B3.a_2(fragment.requireContext())
                (builder.d as i.b_2).d = "Vuoi eliminare l'indirizzo selezionato?"
                builder.l("Sì", DialogActionListener(5, fragment, address.address))
                builder.k("No", DismissClickListener(3))
                builder.d().show()
            }

            3 -> {
                val idx = p1 as Int
                val fragment = second as SettingsFragment
                val actionId = (first as List<SettingItem>)[idx].action
                // Settings without an action id do nothing.
                if (actionId != null)
                    NavHostFragment.findNavController(fragment).navigate(actionId.toInt(), null, null)
                Unit
            }

            4 -> {
                val idx = p1 as Int
                val fragment = first as VademecumFragment
                val entry = second as Map.Entry<*, *>
                val bundle = Bundle()

                @Suppress("UNCHECKED_CAST")
                val items = entry.value as List<VademecumItem>
                // Falls back only when tipoServizio is null. An empty tipoServizio is kept and
                // then blocks navigation below.
                val type = items[idx].tipoServizio ?: items[idx].tipoGeolocalizzato
                val oggetto = items[idx].oggetto
                val testo = items[idx].testo
                val url = items[idx].url_Link
                val societa = items[idx].societa
                val testoLink = items[idx].testo_Link

                if (!type.isNullOrEmpty()) {
                    bundle.putString("type", type)
                    bundle.putString("name", oggetto)
                    bundle.putString("info", testo)
                    bundle.putString("url", url)
                    bundle.putString("society", societa)
                    bundle.putString("textLink", testoLink)
                    fragment.findNavController()
                        .navigate(R.id.action_doveLoButtoFragment_to_vademecumServiceMapFragment, bundle, null)
                }
                Unit
            }

            5 -> {
                val state = p1 as ReminderState
                val fragment = first as VademecumServiceMapFragment
                val address = second as Address
                when (state) {
                    is RemindersLoaded -> {
                        // Only the first loaded state is applied. Once map holds one, later
                        // emissions are skipped, so the marker is added and the camera moved only
                        // once.
                        if (fragment.map !is RemindersLoaded) {
                            fragment.map = state
                            // Starts false and turns true only if some reminder's service name
                            // equals the navigated service name. Null reminders leave it false.
                            fragment.initialized = false
                            val cityServices = ArrayList<CityService>()
                            state.reminders?.forEach { cityServices.add(it.cityService) }
                            for (cs in cityServices) {
                                if (fragment.navArgs.type == cs.oggetto)
                                    fragment.initialized = true
                            }
                            fragment.vademecumViewModel.setAddressAndService(
                                address, fragment.navArgs.type
                            )
                            val lat = address.lat
                            val lng = address.lng
                            val name = address.label
                            val mapController = fragment.servicesMap
                            mapController.addMarker(lat, lng, name)
                            mapController.moveCamera(lat, lng, 14.0f)
                        }
                    }
                    is RemindersEmpty -> Unit
                }
                Unit
            }

            6 -> {
                val service = p1 as Service
                val showService = first as MutableState<Boolean>
                val selectedFilterService = second as MutableState<Service?>
                val nullServiceId = ALL_SERVICES
                showService.value = false
                selectedFilterService.value = service
                Unit
            }

            7 -> {
                val isChecked = p1 as Boolean
                val puliamoPreferences = first as AppSettings
                val checkedState = second as MutableState<Boolean>
                checkedState.value = isChecked
                val prefs = puliamoPreferences.prefs
                val editor = prefs.edit()
                // Stored inverted: ticking the box writes false.
                editor.putBoolean("RIFIUTIAMO_DISCLAIMER", !isChecked)
                editor.apply()
            }

            8 -> {
                val nodes = p1 as List<ViewNode>
                val ctx = first as ScrollContext
                val host = second as ScreenOwner
                for (node in nodes) {
                    // A node without bounds becomes the zero rect, so it qualifies only when the
                    // visible area spans y = 0.
                    val bounds = node.bounds ?: Rect(0, 0, 0, 0)
                    val visible = LayoutHelper.visibleBounds(ctx.scrollView, ctx.container)
                    // A node qualifies only if it lies fully inside the visible area vertically;
                    // horizontal position is not checked.
                    if (bounds.top >= visible.top && bounds.bottom <= visible.bottom) {
                        val text = node.node.text
                        if (!text.isNullOrEmpty()) {
                            host.textSink.announce(text)
                            // Only the first qualifying node with non-empty text is announced, in
                            // list order.
                            break
                        }
                    }
                }
                Unit
            }

            else -> {
                // kind=9 or default: MainActivity drawer listener
                val index = p1 as Int
                val activity = second as MainActivity
                val items = first as List<DrawerItem>
                // Choosing the today destination resets the date to now before the drawer listener
                // is attached.
                if (items[index].destination == R.id.action_global_today_graph)
                    activity.viewModel.setCurrentDate(Date())
                val listener = DrawerListenerImpl(items, index, activity)
                // If the binding has no drawer, neither drawer call runs.
                activity.binding.drawer?.addDrawerListener(listener)
                activity.binding.drawer?.closeDrawers()
            }
        }
    }
}
