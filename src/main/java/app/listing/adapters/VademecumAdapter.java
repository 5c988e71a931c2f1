package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.VademecumItem;

import java.util.List;
import java.util.Map;

import app.di.WasteIconTables;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import kotlin.ResultKt;
import app.ui.callbacks.FragmentActionLambda;
import app.ui.reports.AppUtils;

/**
 * Sectioned RecyclerView Adapter for one letter of the VADEMECUM alphabetical list.
 *
 * <p>Views are bound with:
 * <ul>
 *   <li>[VademecumViewHolder.iconView]: icon looked up by `codImmagine`; tinted
 *       with the item's color</li>
 *   <li>[VademecumViewHolder.nameText]: item name (`oggetto`)</li>
 *   <li>[VademecumViewHolder.descriptionText]: geolocation type from `tipoGeolocalizzato`</li>
 * </ul>
 *
 * @see VademecumFooterAdapter
 */
public final class VademecumAdapter extends Section {
  /**
   * Shown as a one-character string in the section header. Apart from items, it is the only
   * per-section value the adapter keeps.
   */
  public final char letter;
  public final List items;

  public final FragmentActionLambda listener;

  /**
   * Constructs a VademecumAdapter for a single alphabetical section.
   *
   * @param letter  The section letter displayed in the header (e.g., `'A'`).
   * @param list    VADEMECUM items for this letter.
   * @param listener Click callback for the rows.
   */
  public VademecumAdapter(char letter, @NonNull List list,
      FragmentActionLambda listener) {
    super(vademecumParameters());
    Intrinsics.checkNotNullParameter(list, "list");
    this.letter = letter;
    this.items = list;
    this.listener = listener;
  }

  @NonNull
  private static SectionParameters vademecumParameters() {
    SectionParameters.Builder sectionParameters = SectionParameters.builder();
    sectionParameters.itemResourceId(R.layout.item_vademecum);
    sectionParameters.headerResourceId(R.layout.item_calendar_header);
    return sectionParameters.build();
  }

  /**
   * Returns the number of items in this section.
   *
   * @return Size of the items list.
   */
  @Override
  public int getContentItemsTotal() {
    return this.items.size();
  }

  /**
   * Creates a [CalendarHeaderViewHolder] for the section letter header.
   *
   * @param view Inflated `item_calendar_header` view.
   * @return New [CalendarHeaderViewHolder] instance.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder getHeaderViewHolder(@NonNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return new CalendarHeaderViewHolder(view);
  }

  /**
   * Creates a [VademecumViewHolder] for an item row.
   *
   * @param view Inflated `item_vademecum` view.
   * @return New [VademecumViewHolder] instance.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder getItemViewHolder(@NonNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return new VademecumViewHolder(view);
  }

  /**
   * Binds the section-letter text to the header TextView.
   *
   * @param viewHolder ViewHolder cast to [CalendarHeaderViewHolder].
   */
  @Override
  public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
    ((CalendarHeaderViewHolder) viewHolder).headerText.setText(String.valueOf(this.letter));
  }

  /**
   * Binds one VADEMECUM item row.
   *
   * <p>Icon lookup: `codImmagine` -> [WasteIconTables#chipIconsByCode] -> drawable ID.
   * Color priority: color for `codImmagine` via [AppUtils#colorForCode] -> `colore` field.
   * Items without a drawable mapping get their image cleared and no tint.
   *
   * <p>A [DispatchClickListener] is set on the whole row.
   *
   * @param holder   ViewHolder cast to [VademecumViewHolder].
   * @param position Item position (0-based).
   */
  @Override
  public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    VademecumViewHolder viewholder = (VademecumViewHolder) holder;
    VademecumItem vademecumitem = (VademecumItem) this.items.get(position);

    // 1. Core Data Binding
    viewholder.nameText.setText(vademecumitem.getOggetto());
    // Both texts are set on every bind, so recycled rows never keep an earlier item's name or
    // type.
    viewholder.descriptionText.setText(vademecumitem.getTipoGeolocalizzato());

    // 2. Icon Resolution
    Integer drawableRes = (Integer) ((Map) WasteIconTables.chipIconsByCode)
        .get(vademecumitem.getCodImmagine());

    ImageView iconView = viewholder.iconView;

    // Without a drawable the color is never resolved. An item with a color but an unknown code
    // therefore gets no tint.
    if (drawableRes != null) {
      int resId = drawableRes;

      String rawHex = vademecumitem.getCodImmagine();
      // The color comes from codImmagine first. colore is used only when there is no code or
      // colorForCode gives null.
      String hexColor = (rawHex != null) ? AppUtils.colorForCode(rawHex) : null;

      if (hexColor == null) {
        hexColor = vademecumitem.getColore();
      }

      // 3. Image loading
      Glide.with(iconView).load(resId).into(iconView);

      // 4. Safe Color Application
      if (hexColor != null) {
        // Color.parseColor throws IllegalArgumentException on a malformed string. It is caught, so
        // the icon stays loaded, untinted by this bind.
        try {
          iconView.setImageTintList(ColorStateList.valueOf(Color.parseColor(hexColor)));
        } catch (Throwable th) {
          // Invalid color strings are ignored
          ResultKt.createFailure(th);
        }
      }
    } else {
      RequestManager requestManager = Glide.with(iconView);
      requestManager.clear(iconView);
    }

    // 5. Click Listener Delegation
    DispatchClickListener clickListener = new DispatchClickListener(position, 5, this);
    // The listener captures this bind's position and this adapter.
    viewholder.itemView.setOnClickListener(clickListener);
  }
}
