/*
 * Shows a single card for a service that has no mapped locations, with a directions button and an
 * explanatory text. The text is picked once, when the holder is created, from the provider,
 * service name, city and note fields given to the constructor; binding only attaches the button's
 * click handler. The choice runs as an ordered chain of returns, so the first matching rule wins
 * and later fields are not read.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.mobile.a2a.R;

import app.ui.RouteCardBinding;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.VademecumServiceMapSetup;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyGeoreferencedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String city;

    public final String extra;
    public final String note;

    public final String phoneNote;

    public final String provider;
    public final String serviceName;

    public final VademecumServiceMapSetup service;

    public EmptyGeoreferencedAdapter(
            VademecumServiceMapSetup service,
            String city, String serviceName,
            String provider, String phoneNote,
            String note, String extra
    ) {
        this.service = service;
        this.city = city;
        this.serviceName = serviceName;
        this.provider = provider;
        this.phoneNote = phoneNote;
        this.note = note;
        this.extra = extra;
    }

    @Override
    public final int getItemCount() {
        // Always one row, independent of the fields.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        EmptyGeoreferencedHolder holder = (EmptyGeoreferencedHolder)baseViewHolder;
        // A new ClickHandler holding this adapter and mode 15 is attached on every bind.
        ClickHandler cls = new ClickHandler(this, 15);

        holder.directionsButton.setOnClickListener(cls);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_georeferenced_service, parent, false);
        // id is updated before each lookup so the exception at the end names the view that was
        // missing.
        int id = R.id.empty_georeferenced_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.empty_georeferenced_directions_button;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                EmptyGeoreferencedHolder holder = new EmptyGeoreferencedHolder(new RouteCardBinding((MaterialCardView) view, textView, materialButton, 0));
                RouteCardBinding binding = holder.binding;
                String provider = this.provider;
                // Provider names match ignoring case. If the service name is not "Ritiro ingombranti",
                // the code falls through to the city checks.
                if ((provider != null && provider.equalsIgnoreCase("amsa")) || (provider != null && provider.equalsIgnoreCase("aprica"))) {
                    String serviceName = this.serviceName;
                    if (StringsKt.equals(serviceName, "Ritiro ingombranti", true)) {
                        TextView title = binding.title;
                        title.setText(parent.getContext().getString(R.string.empty_georeferenced_description_amsa_ingombranti));
                        // 0 is View.VISIBLE; each branch sets the title state itself since binding
                        // never changes it.
                        title.setVisibility(0);
                        return holder;
                    }
                }
                String city = this.city;
                // Cities match exactly and case-sensitively, unlike the provider; a null city
                // matches none of the five names, so it moves on to the phone note check.
                if (!Intrinsics.areEqual(city, "Rapallo") && !Intrinsics.areEqual(city, "Zoagli") && !Intrinsics.areEqual(city, "Brescia") && !Intrinsics.areEqual(city, "Chiavari") && !Intrinsics.areEqual(city, "Ne")) {
                    String note = this.phoneNote;
                    // A phone note containing "numero verde" hides only the title;
                    // the card and the button stay visible.
                    if (note == null || !StringsKt.contains(note, "numero verde", true)) {
                        String str = this.note;
                        // Example: with no matching city or phone note, note "" and extra null
                        // hide the whole card, while a non-empty extra alone is enough to show the
                        // generic text.
                        if (str == null || str.length() == 0) {
                            String str2 = this.extra;
                            if (str2 == null || str2.length() == 0) {
                                ((MaterialCardView)binding.root).setVisibility(8);
                                return holder;
                            }
                        }
                        TextView title = binding.title;
                        title.setText(parent.getContext().getString(R.string.empty_georeferenced_description));
                        title.setVisibility(0);
                        return holder;
                    }
                    TextView title = binding.title;
                    title.setText("");
                    title.setVisibility(8);
                    return holder;
                }
                TextView title = binding.title;
                title.setText(parent.getContext().getString(R.string.empty_georeferenced_description_special_city));
                title.setVisibility(0);
                return holder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
