/*
 * Shows a list of Address records as clickable cards, one row per list entry. onCreateViewHolder
 * inflates the row layout, looks up its five child views and wraps them in a CardButtonBinding
 * inside an AddressHolder. onBindViewHolder then fills the two texts, shows or hides the street
 * view and attaches two AddressClickListener objects. Those listeners call back into this
 * adapter's onAddressClick or onTrashClick with the row position, so the callbacks receive an
 * index into the same list the adapter reads.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CardButtonBinding;
import app.ui.callbacks.AddressListCallback;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so the row count and bound data follow it
     * once rows are rebound.
     */
    public final List addresses;
    /**
     * Compared with each address label through Intrinsics.areEqual, so the match is exact and
     * case-sensitive.
     */
    public final String mainLabel;
    public final AddressListCallback onAddressClick;
    public final Function1 onTrashClick;

    /**
     * Only the list and mainLabel are null-checked; the two callbacks are stored as passed and
     * invoked directly on click.
     */
    public AddressAdapter(List<Address> list, String mainLabel, AddressListCallback addressListCallback, Function1 function1) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(mainLabel, "mainLabel");
        this.addresses = list;
        this.mainLabel = mainLabel;
        this.onAddressClick = addressListCallback;
        this.onTrashClick = function1;
    }

    @Override
    public final int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        AddressHolder holder = (AddressHolder) baseViewHolder;
        Address address = (Address) this.addresses.get(position);
        TextView textView = holder.mainLabelView;
        String addressLine = address.getAddressLine();
        textView.setText(addressLine);
        TextView textView2 = holder.labelView;
        String label = address.getLabel();
        textView2.setText(label);
        // Only the address whose label equals mainLabel shows the street view. Both branches set
        // the visibility because holders are recycled.
        if (Intrinsics.areEqual(address.getLabel(), this.mainLabel)) {
            holder.streetView.setVisibility(View.VISIBLE);
        } else {
            holder.streetView.setVisibility(View.GONE);
        }
        // The whole card and the icon each get a listener for this position. Mode 0 goes to
        // onAddressClick and mode 1 goes to onTrashClick.
        CardButtonBinding cardButtonBinding = holder.binding;
        ((ConstraintLayout) cardButtonBinding.button).setOnClickListener(new AddressClickListener(this, position, 0));
        // The position is fixed when the listener is made, so a click reports the index the row
        // had at its last bind.
        AddressClickListener addressClickListener = new AddressClickListener(this, position, 1);
        cardButtonBinding.icon.setOnClickListener(addressClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        // id is updated before each lookup so that, if a view is missing, the exception below
        // names the first ID that was not found.
        int id = R.id.address_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, id);
        if (constraintLayout != null) {
            id = R.id.item_address_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textView != null) {
                id = R.id.item_address_main_label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, id);
                if (textView2 != null) {
                    id = R.id.item_address_street;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (textView3 != null) {
                        id = R.id.trash_icon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, id);
                        if (imageView != null) {
                            // All five views were found; the inflated root and each found view go
                            // into the binding in the order they were looked up.
                            return new AddressHolder(new CardButtonBinding((ConstraintLayout) itemView, constraintLayout, textView, textView2, textView3, imageView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
