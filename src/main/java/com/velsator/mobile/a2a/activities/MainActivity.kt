/*
 * Hosts the navigation graph inside a drawer layout. onCreate inflates the layout by hand,
 * requires each child view and wraps them in a binding, then wires the toolbar, drawer and address
 * selector to the NavController. It then observes five LiveData streams of the view model through
 * ObserverFactory instances, which get the activity and an index. onResume copies notification
 * extras from the launching intent into the shared NotificationExtras object, and if any is set it
 * returns to the today screen. navController and binding are set only in onCreate, so every other
 * member that uses them needs onCreate to have run first.
 */
package com.velsator.mobile.a2a.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.reports.NotificationExtras
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.NavDestinationListener
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.reports.applyWindowInsetsPadding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import drawer.DrawerStateListener
import app.ui.ActivityBinding
import app.ui.CardListBinding as AddressSelectorBinding
import observers.ObserverFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding
    /**
     * The ?. calls leave nothing to do when the binding lacks either view, so this can be called
     * whether or not they exist.
     */
    fun hideOptionalViews() {
        binding.addressSelectorList?.visibility = View.GONE
        binding.addressDivider?.visibility = View.GONE
    }


    /**
     * Long date style of the default locale, fixed when the activity object is constructed.
     */
    val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.LONG)
    /**
     * "EEEE" gives the full weekday name, such as "Monday", in the locale captured at
     * construction.
     */
    private val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())

    @JvmField var selectedAddress: Address? = null
    private var destinations: List<Any> = emptyList()

    /**
     * Set in onCreate from the nav host fragment and returned by getNavController.
     */
    private lateinit var navController: NavController
    /**
     * Holds the top-level destinations and the drawer, and onSupportNavigateUp uses it.
     */
    lateinit var appBarConfiguration: AppBarConfiguration

    val viewModel: MainViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the view is attached only by setContentView below.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Every listed view is required: a missing one fails with its resource name
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // The label, street and indicator are looked up inside the selector view, not the root, so
        // they must be its descendants.
        val addressSelectorView = requireChild<View>(root, R.id.address_selector)
        val dropdownIndicator =
            requireChild<ImageView>(addressSelectorView, R.id.address_selector_dropdown_indicator)
        val addressLabel = requireChild<TextView>(addressSelectorView, R.id.address_selector_label)
        val addressStreet = requireChild<TextView>(addressSelectorView, R.id.address_selector_street)
        // The cast throws ClassCastException if address_selector is not a ConstraintLayout in the
        // layout.
        val addressSelector = AddressSelectorBinding(
            addressSelectorView as ConstraintLayout,
            dropdownIndicator,
            addressLabel,
            addressStreet,
            1
        )
        val addressSelectorDivider = requireChild<View>(root, R.id.address_selector_divider)
        val addressSelectorList = requireChild<RecyclerView>(root, R.id.address_selector_list)
        val appBarLayout = requireChild<AppBarLayout>(root, R.id.appbar_layout)
        val drawerDivider = requireChild<View>(root, R.id.drawer_divider)
        // The result is discarded, and the lookup serves only to throw if the view is missing.
        requireChild<ImageView>(root, R.id.drawer_logo)
        requireChild<ImageView>(root, R.id.drawer_logo_a2a)
        val drawerMenuList = requireChild<RecyclerView>(root, R.id.drawer_menu_list)
        val drawerScrollView = requireChild<NestedScrollView>(root, R.id.drawer_scroll_view)
        requireChild<ConstraintLayout>(root, R.id.main_container)
        // The layout's root must be a DrawerLayout, and it is passed twice below, as binding root
        // and as drawer.
        val drawerLayout = root as DrawerLayout
        val navigationView = requireChild<NavigationView>(root, R.id.main_nav_view)
        val mainToolbar = requireChild<Toolbar>(root, R.id.main_toolbar)
        val logoImageView = requireChild<ImageView>(root, R.id.tail_society_logo_imageview)

        binding = ActivityBinding(
            drawerLayout,
            addressSelector,
            addressSelectorDivider,
            addressSelectorList,
            appBarLayout,
            drawerDivider,
            drawerMenuList,
            drawerScrollView,
            drawerLayout,
            navigationView,
            mainToolbar,
            logoImageView
        )
        // The content has to be set first, because findNavController searches this activity's
        // views for nav_host_fragment.
        setContentView(binding.root)

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)


        val currentWindow = window
        if (currentWindow != null) {
            val decorView = currentWindow.decorView
            // The stable and hide-navigation layout flags let content draw behind the system bars,
            // and the light status bar flag asks for dark status icons.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }


        // Because content extends under the bars, these two views take padding from the window
        // insets.
        binding.navigationView.applyWindowInsetsPadding(WindowInsetsPaddingListener(18))
        binding.appBarLayout.applyWindowInsetsPadding(WindowInsetsPaddingListener(19))


        binding.drawerLayout.addDrawerListener(DrawerStateListener(this, 1))
        // Tapping the selected address opens or folds the list of the others.
        binding.addressSelector.root.setOnClickListener(ClickHandler(this, 13))




        // Destinations in this set count as top-level, so the toolbar shows the drawer button
        // there instead of an Up arrow, and passing the drawer layout lets Up open it.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.todayFragment,
                R.id.doveLoButtoFragment,
                R.id.reservationsFragment,
                R.id.biciclamiFragment,
                R.id.infoSostaFragment,
                R.id.serviceMapFragment,
                R.id.newsFragment,
                R.id.settingsFragment,
                R.id.multiLangFragment,
                R.id.reportingFragment,
                R.id.remindersFragment,
                R.id.calendarFragment2,
                R.id.compostaggioJunkerFragment,
            ),
            binding.drawerLayout,
        )


        getNavController().addOnDestinationChangedListener(NavDestinationListener(this, 1))
        val toolbar = binding.toolbar
        val navControll = getNavController()
        val currentAppBarConfiguration = appBarConfiguration
        setSupportActionBar(toolbar)
        // setupActionBarWithNavController reads the support action bar, so setSupportActionBar
        // must come before it.
        setupActionBarWithNavController(navControll, currentAppBarConfiguration)
        setSupportActionBar(binding.toolbar)
        // getDrawable may return null, which would clear the toolbar's navigation icon.
        val menuIcon = AppCompatResources.getDrawable(this, R.drawable.ic_menu_burger)
        binding.toolbar.setNavigationIcon(menuIcon)




        // VIEW MODEL TABLE >>>>>>>>>>>>>>>>>>>>
        viewModel.addressMediator.observe(this, ObserverFactory(this, 0))
        // With the activity as lifecycle owner, each observer gets values only while the activity
        // is at least started, and it is removed on destroy.
        viewModel.selectedAddress.observe(this, ObserverFactory(this, 1))
        viewModel.currentDate.observe(this, ObserverFactory(this, 2))
        viewModel.menuItems.observe(this, ObserverFactory(this, 3))
        viewModel.selectedMenuIndex.observe(this, ObserverFactory(this, 4))
        // VIEW MODEL TABLE <<<<<<<<<<<<<<<<<<<<


    }




    /**
     * A menu item whose ID matches a graph destination navigates there, and any other item falls
     * back to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, getNavController()) ||
                super.onOptionsItemSelected(item)
    }




    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results pass straight to the superclass, which forwards them to fragments.
        return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onResume() {
        super.onResume()

        // Each field is filled only while still null, so a value already stored is kept even if
        // this intent carries a different one.
        if (NotificationExtras.notificationId == null) intent.extras?.getString("notificationId")
            ?.let {
                NotificationExtras.notificationId = it
            }

        if (NotificationExtras.azienda == null) intent.extras?.getString("azienda")?.let {
            NotificationExtras.azienda = it
        }

        if (NotificationExtras.url == null) intent.extras?.getString("url")?.let {
            NotificationExtras.url = it
        }

        // Any one of the three extras is enough to send the user to the today screen.
        if (NotificationExtras.notificationId != null || NotificationExtras.azienda != null ||
            NotificationExtras.url != null
        ) {
            val dest = getNavController().currentDestination

            // Nothing happens when already on today. Otherwise popUpTo inclusive clears the stack
            // down through the existing today entry before adding a new one, so a stack of today,
            // news, settings becomes just today.
            if (dest?.id != R.id.todayFragment)
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.todayFragment, true)
                    .build()
                    .let {
                        getNavController().navigate(
                            R.id.todayFragment,
                            null,
                            it
                        )
                    }

        }
    }




    /**
     * On top-level destinations this opens the drawer, and elsewhere it pops back one level in the
     * graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(
            getNavController(),
            appBarConfiguration
        )
    }






    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned
     * navController.
     */
    fun getNavController(): NavController {
        return navController
    }

    companion object {
        /** No flags set. */
        const val UNSET_FLAGS = 0
    }
}
