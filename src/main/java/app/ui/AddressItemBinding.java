/*
 * Wraps an address row layout with one text view, exposed under three field names. It also records
 * which layout variant it came from, so getRoot can cast the stored ViewGroup back to that
 * layout's root type. bind handles the LinearLayout variant: it requires address_view and
 * place_icon, and attaches the optional neighbours text when present.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velsator.mobile.a2a.R;

public final class AddressItemBinding implements ViewBinding {
    // Selects which layout this binding wraps
    public final int variant;
    public final ViewGroup root;
    public final TextView addressView;
    // TodayObserver and CalendarFragmentCallback read address_view as addressText
    public final TextView addressText;
    // ReportingVademecumObserver reads address_view as valueText
    public final TextView valueText;
    // TodayFragment shows the address's neighbours here (address_layout only)
    public TextView addressItemNeighbors;

    /**
     * The caller gives the variant. getRoot treats 0 as LinearLayout and any other value as
     * ConstraintLayout, so the root passed in must match or getRoot throws ClassCastException.
     * addressItemNeighbors stays null on this path.
     */
    public AddressItemBinding(ViewGroup viewGroup, TextView textView, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.addressView = textView;
        this.addressText = textView;
        this.valueText = textView;
    }

    public static AddressItemBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.address_view;
        TextView addressView = (TextView) ViewBindings.findChildViewById(view, id);
        if (addressView != null) {
            id = R.id.place_icon;
            // place_icon is only checked for presence; it is not stored.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                AddressItemBinding binding = new AddressItemBinding(linearLayout, addressView, 0);
                // There is no null check here, so the field is null when the layout lacks
                // address_item_neighbors, and callers must check before use.
                binding.addressItemNeighbors = (TextView) ViewBindings.findChildViewById(view, R.id.address_item_neighbors);
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
