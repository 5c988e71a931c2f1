package app.listing.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.CityService;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;
import java.util.Map;

import app.di.WasteIconTables;

/**
 * Sectioned RecyclerView adapter for the TODAY pickups section.
 *
 * <p>Manages the display of pickup rows for the current day only:
 * <ul>
 *   <li><b>Header:</b> Section title ("Raccolta")</li>
 *   <li><b>Empty state:</b> Message when no pickups are scheduled</li>
 *   <li><b>Pickup items:</b> One row for each scheduled pickup</li>
 * </ul>
 *
 * @see PickupViewHolder
 */
public final class TodaySectionAdapter extends Section {
  /**
   * Declared as Object and cast back to List at each use. It always holds the list given to the
   * constructor.
   */
  public final Object items;

  public final Function1 listener;

  /**
   * Constructs a new TodaySectionAdapter for pickup items.
   *
   * <p>If the data list is empty, sets the section state to {@code Section.State.EMPTY}
   * to display the empty state view.
   *
   * @param list The list of pickup data
   * @param listener Click callback
   */
  public TodaySectionAdapter(@NonNull List list, Function1 listener) {
    super(todaySectionParameters());
    Intrinsics.checkNotNullParameter(list, "list");
    this.items = list;
    this.listener = listener;
    // The EMPTY state is chosen only here, from the list as passed in. Later changes to that list
    // do not switch the state.
    if (list.isEmpty()) {
      Section.State state = Section.State.EMPTY;
      setState(state);
    }
  }

  @NonNull
  private static SectionParameters todaySectionParameters() {
    // Pickup rows, the header and the empty state each use their own layout. The empty layout is
    // the one later turned into a TodayEmptyViewHolder.
    SectionParameters.Builder sectionParameters = SectionParameters.builder();
    sectionParameters.itemResourceId(R.layout.item_pickup_card);
    sectionParameters.headerResourceId(R.layout.item_today_section_header);
    sectionParameters.emptyResourceId(R.layout.item_today_section_empty);
    return sectionParameters.build();
  }

  /**
   * Returns the total number of pickup items.
   *
   * @return Number of pickups in the data list
   */
  @Override
  public int getContentItemsTotal() {
    return ((List) this.items).size();
  }

  /**
   * Creates a ViewHolder for empty state view.
   *
   * @param view The empty state view
   * @return TodayEmptyViewHolder
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder getEmptyViewHolder(@Nullable View view) {
    if (view != null) {
      return new TodayEmptyViewHolder(view);
    }
    // A null empty view never produces a holder; if the super call returns, throw null raises a
    // NullPointerException.
    super.getEmptyViewHolder(view);
    throw null;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder getHeaderViewHolder(@NonNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return new TodayHeaderViewHolder(view);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder getItemViewHolder(@NonNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return new PickupViewHolder(view);
  }

  @Override
  public void onBindEmptyViewHolder(@NonNull RecyclerView.ViewHolder holder) {
    ((TodayEmptyViewHolder) holder).emptyText.setText("Per oggi non sono previste raccolte");
  }

  @Override
  public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder) {
    ((TodayHeaderViewHolder) holder).headerText.setText("Raccolta");
  }

  @Override
  public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    PickupViewHolder pickupviewholder = (PickupViewHolder) holder;
    List list = (List) this.items;
    pickupviewholder.titleText.setText(((CityService) list.get(position)).getOggetto());
    pickupviewholder.subtitleText.setText(((CityService) list.get(position)).getOra());
    // Codes missing from bellIconsByCode clear the icon image and its tint for this bind.
    Integer num = (Integer) ((Map) WasteIconTables.bellIconsByCode).get(((CityService) list.get(position)).getIcona());
    ImageView imageView = pickupviewholder.iconView;
    if (num != null) {
      int iIntValue = num.intValue();
      imageView.setImageResource(iIntValue);
      try {
        imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(((CityService) list.get(position)).getColore())));
      } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
        imageView.setImageTintList(null);
      }
    } else {
      imageView.setImageDrawable(null);
      imageView.setImageTintList(null);
    }
    String lowerCase = ((CityService) list.get(position)).getSocieta().toLowerCase();
    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
    // Compared after lowercasing, so any letter case of the company name matches.
    boolean zEquals = lowerCase.equals("amsa");
    View view = pickupviewholder.infoText;
    // Only pickups of these two companies are clickable and show the info label
    if (zEquals || lowerCase.equals("aprica")) {
      // The listener captures the bound position. Setting null on other rows clears a listener
      // left over from a previous bind.
      pickupviewholder.itemView.setOnClickListener(new DispatchClickListener(position, 4, this));
      view.setVisibility(View.VISIBLE);
    } else {
      pickupviewholder.itemView.setOnClickListener(null);
      view.setVisibility(View.GONE);
    }
  }
}
