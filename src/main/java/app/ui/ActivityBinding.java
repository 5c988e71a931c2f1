/*
 * Holds the views of the main screen, set once by the constructor from views the caller has
 * already found. Four views are exposed under two names each. Each pair is assigned from one
 * constructor parameter, so both names always reach the same instance. The root given to
 * ViewBinding users comes from the separate rootView parameter.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * The views of activity_main, looked up one by one by MainActivity, which builds this binding.
 */
public final class ActivityBinding implements ViewBinding {
    private final DrawerLayout rootView;
    /**
     * A nested binding for the address selector card, not a single view.
     */
    public final CardListBinding addressSelector;
    public final View addressDivider;
    // ClickHandler reads address_selector_divider as optionalExtra
    public final View optionalExtra;
    public final RecyclerView addressSelectorList;
    // ClickHandler reads address_selector_list as optionalContent
    public final RecyclerView optionalContent;
    public final AppBarLayout appBarLayout;
    // NavDestinationListener reads appbar_layout as appBar
    public final AppBarLayout appBar;
    public final View drawerDivider;
    public final RecyclerView drawerMenuList;
    public final NestedScrollView drawerScrollView;
    // ClickHandler reads drawer_scroll_view as scrollView
    public final NestedScrollView scrollView;
    public final DrawerLayout drawerLayout;
    // FragmentActionLambda reads main_drawer_layout as drawer
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final ImageView tailSocietyLogoImageview;

    /**
     * Nothing is checked here: every argument, null included, is stored as given. Some parameters
     * share a type: addressDivider and drawerDivider, addressSelectorList and drawerMenuList, and
     * rootView and drawerLayout. Swapping either member of such a pair still compiles but crosses
     * the fields.
     */
    public ActivityBinding(DrawerLayout rootView, CardListBinding addressSelector, View addressDivider,
                           RecyclerView addressSelectorList, AppBarLayout appBarLayout, View drawerDivider,
                           RecyclerView drawerMenuList, NestedScrollView drawerScrollView, DrawerLayout drawerLayout,
                           NavigationView navigationView, Toolbar toolbar, ImageView tailSocietyLogoImageview) {
        this.rootView = rootView;
        this.addressSelector = addressSelector;
        this.addressDivider = addressDivider;
        this.optionalExtra = addressDivider;
        this.addressSelectorList = addressSelectorList;
        this.optionalContent = addressSelectorList;
        this.appBarLayout = appBarLayout;
        this.appBar = appBarLayout;
        this.drawerDivider = drawerDivider;
        this.drawerMenuList = drawerMenuList;
        this.drawerScrollView = drawerScrollView;
        this.scrollView = drawerScrollView;
        this.drawerLayout = drawerLayout;
        this.drawer = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.tailSocietyLogoImageview = tailSocietyLogoImageview;
    }

    /**
     * Returns rootView, which the shown code does not tie to drawerLayout even though both are
     * DrawerLayouts.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
