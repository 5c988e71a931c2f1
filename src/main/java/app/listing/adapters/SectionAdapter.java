/*
 * Provides one section of a sectioned RecyclerView in one of three shapes, chosen by the
 * constructor and kept in viewType: 0 is an address selector with a footer, 1 a list of street
 * cleaning events under a text header, 2 a list of neighbouring addresses with header and footer.
 * The shared fields listener and extra hold different types per shape; each override switches on
 * viewType and casts them, so a cast is valid only for the constructor that set the field. Item
 * clicks go through DispatchClickListener and footer clicks through ClickHandler.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.addresses.CalendarIcon;
import app.addresses.StreetCleaningEvent;
import app.screens.ClickDispatcher;
import app.ui.callbacks.AddressDetailActions;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FragmentActionLambda;
import app.ui.callbacks.FragmentCallback;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SectionAdapter extends Section {
    /**
     * Shape 1 stores a SimpleDateFormat, shape 2 an AddressDetailActions, shape 0 a
     * ClickDispatcher.
     */
    public final Object extra;
    /**
     * Shape 1 stores the header text String, shape 2 a FragmentActionLambda, shape 0 a
     * FragmentCallback; DispatchClickListener casts it by mode.
     */
    public final Object listener;
    public final List items;

    /**
     * 0, 1 or 2, fixed by the constructor; no other value is ever set.
     */
    public final int viewType;


    /**
     * Unlike the other two constructors, this one does not null-check the list.
     */
    public SectionAdapter(String header, List<StreetCleaningEvent> list) {
        super(SectionAdapter.dayParameters());
        this.items = list;
        viewType = 1;
        this.listener = header;
        // Pattern EEE dd gives an abbreviated weekday and two-digit day in the default locale, so
        // a date on the 5th formats like Mon 05 in English.
        this.extra = new SimpleDateFormat("EEE dd");
    }

    public SectionAdapter(List<Address> list, FragmentActionLambda function, AddressDetailActions callbackMenu) {
        super(SectionAdapter.neighborParameters());
        Intrinsics.checkNotNullParameter(list, "list");
        viewType = 2;
        this.items = list;
        this.listener = function;
        this.extra = callbackMenu;
    }


    public SectionAdapter(List<Address> list, FragmentCallback function, ClickDispatcher callbackMenu) {
        super(SectionAdapter.selectorParameters());
        Intrinsics.checkNotNullParameter(list, "list");
        viewType = 0;
        this.items = list;
        this.listener = function;
        this.extra = callbackMenu;
    }


    @Override
    public final int getContentItemsTotal() {
        // Every shape counts the same way: one content row per list entry.
        switch (viewType) {
            case 0: return this.items.size();
            case 1: return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        switch (viewType) {
            case 0:
                // A null view ends in an exception, either from the base method or from the throw
                // null that follows.
                if (view == null) {
                    super.getFooterViewHolder(null);
                    throw null;
                }
                return new EmptyViewHolder(view);

            case 2:
                if (view == null) {
                    super.getFooterViewHolder(null);
                    throw null;
                }
                return new EmptyViewHolder(view);


        }
        // Shape 1 has no footer layout in dayParameters, so it falls to the base method.
        return super.getFooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        switch (viewType) {
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                return new InfoHeaderHolder(view);
            }

            case 2: {
                Intrinsics.checkNotNullParameter(view, "view");
                return new HeaderViewHolder(view);
            }


        }
        // Shape 0 has no header layout in selectorParameters, so it falls to the base method.
        return super.getHeaderViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        switch (viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                return new SelectorAddressHolder(view);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                return new InfoViewHolder(view);
            }

            // Any value other than 0 and 1 gets a neighbour row holder.
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                return new NeighborViewHolder(view);
            }

        }

    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder baseViewHolder) {

        // Shape 0 passes mode 14 and shape 2 mode 16 to ClickHandler with this section; shape 1
        // has no footer and binds nothing.
        switch (viewType) {
            case 0: {
                EmptyViewHolder holder = (EmptyViewHolder) baseViewHolder;
                ClickHandler cls = new ClickHandler(this, 14);
                holder.itemView.setOnClickListener(cls);
                break;

            }
            case 2: {
                EmptyViewHolder holder = (EmptyViewHolder) baseViewHolder;
                ClickHandler cls = new ClickHandler(this, 16);
                holder.itemView.setOnClickListener(cls);
                break;
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder baseViewHolder) {
       switch (viewType){
           case 1:{
               InfoHeaderHolder holder = (InfoHeaderHolder) baseViewHolder;
               // For shape 1 the listener field is the header text passed to the first
               // constructor.
               String str = (String) this.listener;
               TextView textView = holder.headerText;
               textView.setText(str);
               break;
           }

           case 2: {
               HeaderViewHolder holder = (HeaderViewHolder) baseViewHolder;
               TextView textView = holder.headerText;
               textView.setText("Vie limitrofe");
               break;
           }
       }
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        InfoViewHolder holder;
        SelectorAddressHolder holder1;
        NeighborViewHolder holder2;

       switch (viewType){
           case 0: {
               TextView streetText;
               TextView labelText;

               // A holder of another type leaves both texts untouched, but the row still gets its
               // click listener.
               if (baseViewHolder instanceof SelectorAddressHolder) {
                   holder1 = (SelectorAddressHolder) baseViewHolder;
               } else {
                   holder1 = null;
               }
               List list = this.items;
               if (holder1 != null && (labelText = holder1.labelText) != null) {
                   labelText.setText(((Address) list.get(position)).getLabel());
               }
               if (holder1 != null && (streetText = holder1.streetText) != null) {
                   streetText.setText(((Address) list.get(position)).getAddressLine());
               }
               View view = baseViewHolder.itemView;
               // Mode 0 makes the click pass the Address at this position to the FragmentCallback
               // in listener.
               DispatchClickListener cls = new DispatchClickListener(position, 0, this);
               view.setOnClickListener(cls);
               break;
           }
           case 1: {
               holder = (InfoViewHolder) baseViewHolder;
               StreetCleaningEvent data = (StreetCleaningEvent) this.items.get(position);
               // extra is the EEE dd formatter from the first constructor.
               String dataS = ((SimpleDateFormat) this.extra).format(data.date);
               holder.dateText.setText(dataS);

               ImageView imageView = holder.icon;
               Intrinsics.checkNotNullParameter(imageView, "imageView");
               CalendarIcon calendarIcon = data.icon;
               // Glide loads the icon's resource ID into the view, showing the placeholder
               // drawable until the load finishes.
               Glide.with(imageView).load(calendarIcon.resourceId).placeholder(R.drawable.ic_filled_ico_serv_placeholder).into(imageView);
               String str = calendarIcon.color;
               // A null color leaves the tint as it is; a non-null one must be a string
               // Color.parseColor accepts, such as #RRGGBB, or parsing throws
               // IllegalArgumentException.
               if (str != null) {
                   imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(str)));
               }
               imageView.setVisibility(0);
               holder.description.setText(data.description);
               break;
           }
           case 2: {
               if (baseViewHolder instanceof NeighborViewHolder) {
                   holder2 = (NeighborViewHolder) baseViewHolder;
               } else {
                   holder2 = null;
               }
               List list = this.items;
               Address address = (Address) list.get(position);
               if (holder2 != null) {
                   TextView neighborText = holder2.neighborText;
                   if (neighborText != null) {
                       // Neighbour rows show getNeighborAddressLine, not the getAddressLine used
                       // by selector rows.
                       String neighborAddressLine = address.getNeighborAddressLine();
                       neighborText.setText(neighborAddressLine);
                   }
               }

               if (holder2 != null) {
                   View view = holder2.deleteIcon;
                   if (view != null) {
                       // Tapping the delete icon sends this position, through mode 3, to the
                       // FragmentActionLambda in listener.
                       view.setOnClickListener(new DispatchClickListener(position, 3, this));
                   }
               }
               break;
           }
       }
    }

    /**
     * Day shape: item and header layouts, no footer.
     */
    private static SectionParameters dayParameters() {
        SectionParameters.Builder parameters = SectionParameters.builder();
        parameters.itemResourceId(R.layout.item_info_day);
        parameters.headerResourceId(R.layout.item_info_header);
        return parameters.build();
    }

    /**
     * Neighbour shape: item, header and footer layouts.
     */
    private static SectionParameters neighborParameters() {
        SectionParameters.Builder parameters = SectionParameters.builder();
        parameters.itemResourceId(R.layout.item_neighbor);
        parameters.headerResourceId(R.layout.item_address_detail_section_header);
        parameters.footerResourceId(R.layout.item_neighbor_footer);
        return parameters.build();
    }

    /**
     * Selector shape: item and footer layouts, no header.
     */
    private static SectionParameters selectorParameters() {
        SectionParameters.Builder parameters = SectionParameters.builder();
        parameters.itemResourceId(R.layout.item_selector_address);
        parameters.footerResourceId(R.layout.item_address_selector_footer);
        return parameters.build();
    }

}
