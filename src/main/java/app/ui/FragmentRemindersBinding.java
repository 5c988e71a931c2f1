/*
 * Finds the reminders screen's views under a given root and keeps them. bind looks up each
 * required id in a fixed order and builds the binding only when all ten are found. The first
 * missing id ends the walk with a NullPointerException that names its resource. The constructor is
 * private, so every instance comes from bind and no field is ever null. Five views are also
 * exposed under a second name that points to the same instance.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_reminders.
 */
public final class FragmentRemindersBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as is rather than looked up.
     */
    private final View rootView;
    public final TextView labelFieldCityNotAvailable;
    public final ShimmerFrameLayout pickupsShimmer;
    // RemindersCallback reads pickups_shimmer as loadingView
    public final ShimmerFrameLayout loadingView;
    public final View pushPermissionButton;
    public final View pushPermissionNotAvailable;
    public final TextView remindersAddressView;
    // RemindersCallback reads reminders_address_view as addressText
    public final TextView addressText;
    public final View remindersContainer;
    // RemindersCallback reads reminders_container as contentLayout
    public final View contentLayout;
    public final RecyclerView remindersPickupList;
    // RemindersCallback reads reminders_pickup_list as pickupList
    public final RecyclerView pickupList;
    public final View remindersScrollView;
    public final View remindersWashingsGroup;
    // RemindersCallback reads reminders_washings_group as washingSection
    public final View washingSection;
    public final RecyclerView remindersWashingsList;
    // RemindersCallback reads reminders_washings_list as washingList
    public final RecyclerView washingList;

    /**
     * Private, so only bind can build an instance; each alias is assigned from the same parameter
     * as its twin.
     */
    private FragmentRemindersBinding(View rootView, TextView labelFieldCityNotAvailable,
                                     ShimmerFrameLayout pickupsShimmer, View pushPermissionButton,
                                     View pushPermissionNotAvailable, TextView remindersAddressView,
                                     View remindersContainer, RecyclerView remindersPickupList,
                                     View remindersScrollView, View remindersWashingsGroup,
                                     RecyclerView remindersWashingsList) {
        this.rootView = rootView;
        this.labelFieldCityNotAvailable = labelFieldCityNotAvailable;
        this.pickupsShimmer = pickupsShimmer;
        this.loadingView = pickupsShimmer;
        this.pushPermissionButton = pushPermissionButton;
        this.pushPermissionNotAvailable = pushPermissionNotAvailable;
        this.remindersAddressView = remindersAddressView;
        this.addressText = remindersAddressView;
        this.remindersContainer = remindersContainer;
        this.contentLayout = remindersContainer;
        this.remindersPickupList = remindersPickupList;
        this.pickupList = remindersPickupList;
        this.remindersScrollView = remindersScrollView;
        this.remindersWashingsGroup = remindersWashingsGroup;
        this.washingSection = remindersWashingsGroup;
        this.remindersWashingsList = remindersWashingsList;
        this.washingList = remindersWashingsList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup sets id first, then breaks out of the missingId block on null, skipping the
     * return and landing on the throw. For example, if pickups_shimmer is absent, id already holds
     * R.id.pickups_shimmer when the break runs. The message then names that view, and the later
     * ids are never tried.
     */
    public static FragmentRemindersBinding bind(View rootView) {
        // Declared outside the block so the throw can still read the id of the lookup that failed.
        int id;
        missingId: {
            // The id is assigned before its lookup; assigning it after would make the message name
            // the previous view instead.
            id = R.id.label_field_city_not_available;
            // findChildViewById gives null when no view under rootView carries the id, and that
            // null is what breaks out.
            TextView labelFieldCityNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (labelFieldCityNotAvailable == null) {
                break missingId;
            }
            id = R.id.pickups_shimmer;
            ShimmerFrameLayout pickupsShimmer = ViewBindings.findChildViewById(rootView, id);
            if (pickupsShimmer == null) {
                break missingId;
            }
            // Both push permission views are required, so a root lacking either one makes bind
            // throw.
            id = R.id.push_permission_button;
            View pushPermissionButton = ViewBindings.findChildViewById(rootView, id);
            if (pushPermissionButton == null) {
                break missingId;
            }
            id = R.id.push_permission_not_available;
            View pushPermissionNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (pushPermissionNotAvailable == null) {
                break missingId;
            }
            id = R.id.reminders_address_view;
            TextView remindersAddressView = ViewBindings.findChildViewById(rootView, id);
            if (remindersAddressView == null) {
                break missingId;
            }
            id = R.id.reminders_container;
            View remindersContainer = ViewBindings.findChildViewById(rootView, id);
            if (remindersContainer == null) {
                break missingId;
            }
            id = R.id.reminders_pickup_list;
            RecyclerView remindersPickupList = ViewBindings.findChildViewById(rootView, id);
            if (remindersPickupList == null) {
                break missingId;
            }
            // The scroll view is required too, though it is kept only as a plain View.
            id = R.id.reminders_scroll_view;
            View remindersScrollView = ViewBindings.findChildViewById(rootView, id);
            if (remindersScrollView == null) {
                break missingId;
            }
            id = R.id.reminders_washings_group;
            View remindersWashingsGroup = ViewBindings.findChildViewById(rootView, id);
            if (remindersWashingsGroup == null) {
                break missingId;
            }
            // Last of the ten required ids; passing this check means every lookup succeeded.
            id = R.id.reminders_washings_list;
            RecyclerView remindersWashingsList = ViewBindings.findChildViewById(rootView, id);
            if (remindersWashingsList == null) {
                break missingId;
            }
            return new FragmentRemindersBinding(rootView, labelFieldCityNotAvailable, pickupsShimmer,
                                                pushPermissionButton, pushPermissionNotAvailable,
                                                remindersAddressView, remindersContainer, remindersPickupList,
                                                remindersScrollView, remindersWashingsGroup,
                                                remindersWashingsList);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
