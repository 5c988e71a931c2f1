/*
 * One Observer class for five LiveData of MainViewModel, switched on kind, and each branch writes
 * into the activity's binding. Kinds 0 to 3 ignore null values, and a value of the wrong type
 * fails its cast. The menu branch also asks the view model to select the item of the current
 * destination.
 */
package observers

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.Observer
import app.addresses.DrawerItem
import app.listing.adapters.MenuAdapter
import app.listing.adapters.SectionAdapter
import app.screens.ClickDispatcher
import app.ui.callbacks.FragmentActionLambda
import app.ui.callbacks.FragmentCallback
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.Date

/**
 * The main activity's observers of MainViewModel; [kind] says which value it gets: 0 the address
 * the drawer is built for, 1 the selected address, 2 the current date, 3 the drawer items, 4 the
 * index of the highlighted item.
 */
class ObserverFactory(private val activity: MainActivity, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (kind) {
            // The selector shows the address; its list holds the other saved addresses, each
            // selecting itself, and a last row that adds one.
            0 -> {
                // The list comes from the view model's current addresses. Any address sharing the
                // shown one's label is left out.
                val address = value as Address? ?: return
                binding.addressSelector.title.text = address.label
                binding.addressSelector.subtitle.text = address.addressLine
                val others = activity.viewModel.addresses.value.orEmpty().filter { it.label != address.label }
                // A fresh adapter each time, so the list never keeps entries from an earlier
                // address.
                val adapter = SectionedRecyclerViewAdapter()
                adapter.addSection(SectionAdapter(others, FragmentCallback(activity, 11), ClickDispatcher(activity, 13)))
                binding.addressSelectorList.adapter = adapter
            }
            // The first address selected is the one the screens start with; the logo is its
            // company's.
            1 -> {
                val address = value as Address? ?: return
                // Only the first non-null address is kept; later selections change the logo but
                // not activity.selectedAddress.
                if (activity.selectedAddress == null) activity.selectedAddress = address
                // Matching ignores case, so "AMSA" or "Amsa" picks logo_amsa. Any other company
                // hides the logo rather than keeping the previous one.
                val logo = when (address.society.lowercase()) {
                    "amsa" -> R.drawable.logo_amsa
                    "aprica" -> R.drawable.logo_aprica
                    else -> null
                }
                if (logo != null) {
                    binding.tailSocietyLogoImageview.setImageResource(logo)
                    binding.tailSocietyLogoImageview.visibility = View.VISIBLE
                } else {
                    binding.tailSocietyLogoImageview.visibility = View.GONE
                }
            }
            // On the today screen the title is the date, prefixed when it is today.
            2 -> {
                val date = value as Date? ?: return
                // On any other screen the date is ignored and the toolbar title stays as it was.
                if (activity.getNavController().currentDestination?.id == R.id.todayFragment) {
                    val format = activity.dateFormat
                    // Example: for today the title is the today string, a comma and the formatted
                    // date. Any other day shows the formatted date alone.
                    binding.toolbar.title =
                        if (DateUtils.isToday(date.time)) activity.getString(R.string.today) + ", " + format.format(date) else format.format(date)
                }
            }
            // A new menu keeps the highlight on the screen being shown.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<DrawerItem>? ?: return
                // A new adapter is built for each list, so the highlight is requested again for
                // the current destination.
                binding.drawerMenuList.adapter = MenuAdapter(items, FragmentActionLambda(9, items, activity))
                activity.viewModel.selectMenuItem(activity.getNavController().currentDestination?.id)
            }
            else -> {
                // Before the menu has arrived there is no adapter, so the index is dropped. A null
                // index is stored as it is.
                val adapter = binding.drawerMenuList.adapter as MenuAdapter? ?: return
                adapter.selectedPosition = value as Int?
                adapter.notifyDataSetChanged()
            }
        }
    }
}
