package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.Part;
import com.velsator.mobile.a2a.api.models.VBin;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.di.WasteIconTables;
import app.ui.CardListBinding;
import app.ui.RouteCardBinding;
import app.ui.reports.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * RecyclerView Adapter for product information.
 *
 * <p>Supports two display modes via the [viewType] discriminator:
 * <ul>
 *   <li>0: renders one row per bin ID (via [BinViewHolder] / [RouteCardBinding]); each row shows
 *       the description and icon of the [VBin] with that ID in the reference list</li>
 *   <li>any other value: renders [Part] items as cards (via [CardListHolder] / [CardListBinding]);
 *       each card shows an optional part name, a nested list of bins (itself a
 *       `ProductAdapter` in mode 0) and an optional material description</li>
 * </ul>
 *
 * @see Part
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Fixed for the adapter's life. Both the holder type created in f and the branch taken in d
   * depend on it, so a holder from one mode never reaches the other.
   */
  public final int viewType;
  /**
   * Shared reference list. When null, no bin row finds a match. Nested adapters receive this same
   * list.
   */
  public final List bins;
  public final List items;

  /**
   * Constructor selecting the display mode by [viewType] value passed directly.
   *
   * @param viewType Display mode discriminator: 0 for bin rows, other values for [Part] cards.
   * @param bins     Reference list of [VBin] items used to resolve descriptions, icons and
   *                 colors of the bins.
   * @param items    Data items: bin IDs for mode 0; [Part] objects otherwise.
   */
  public ProductAdapter(int viewType, List bins, List items) {
    this.viewType = viewType;
    // Both branches store the same fields; only the label passed with items differs.
    switch (viewType) {
      case 1:
        Intrinsics.checkNotNullParameter(items, "listOfParts");
        this.bins = bins;
        this.items = items;
        return;
      default:
        Intrinsics.checkNotNullParameter(items, "listOfBinsID");
        this.bins = bins;
        this.items = items;
        return;
    }
  }

  /**
   * Returns the number of top-level items (bin rows in mode 0, cards otherwise).
   *
   * @return Size of the items list.
   */
  @Override
  public int getItemCount() {
    switch (this.viewType) {
      case 0:
        return this.items.size();
      default:
        return this.items.size();
    }
  }

  /**
   * Binds data to a ViewHolder, dispatching on the adapter's [viewType].
   *
   * <p>Mode 0: looks up the bin in the reference list by ID to show its description, maps its
   * icon code to a drawable and tints it with the bin's color unless the code is excluded.
   *
   * <p>Other modes: binds a [Part] card. Shows/hides title, bins list, or material description
   * based on data availability. If the part carries bin IDs, a nested `ProductAdapter(0)`
   * displays each referenced bin.
   *
   * @param holder   Holder cast to [BinViewHolder] (mode 0) or [CardListHolder].
   * @param position Item position (0-based).
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    List list = this.bins;
    List list2 = this.items;
    switch (this.viewType) {
      case 0:
        {
          BinViewHolder binviewholder = (BinViewHolder) holder;
          // In mode 0 the items must be Integer bin IDs; any other type fails this cast.
          Integer num = (Integer) list2.get(position);
          VBin vbin = null;
          if (list != null) {
            // Linear search where the first bin with a matching ID wins. Later bins with the same
            // ID are never shown.
            Iterator it = ((Iterable) list).iterator();
            while (true) {
              if (it.hasNext()) {
                Object next = it.next();
                VBin vbin2 = (VBin) next;
                if (Intrinsics.areEqual(vbin2.getId(), num)) {
                  vbin = vbin2;
                  break;
                }
              } else {
                break;
              }
            }
          }
          // When no bin matches, the description is not set and the icon lookup below runs with a
          // null code.
          if (vbin != null) {
            binviewholder.descriptionText.setText(vbin.getDesc());
          }
          String iconId = vbin != null ? vbin.getIconId() : null;
          Integer drawableRes = (Integer) ((Map) WasteIconTables.chipIconsByCode).get(iconId);
          // No drawable for the code means the icon is neither loaded nor tinted for this row.
          if (drawableRes == null) {
            return;
          }
          int resId = drawableRes;
          String str = null;
          if (vbin != null) {
            Number color = vbin.getColor();
            if (color != null) {
              // Only the low 24 bits are kept, dropping alpha. A color of 0xFF336699 formats as
              // #336699, and 0x00FF00 as #00FF00.
              str = String.format("#%06X", Arrays.copyOf(new Object[] {Integer.valueOf(color.intValue() & 16777215)}, 1));
            }
          }
          String str2 = str;
          try {
            ImageView imageView = binviewholder.iconView;
            RequestManager request = Glide.with(imageView);
            request.load(resId).into(imageView);

            // The tint applies only when a color exists and the code is not an exception,
            // scheduled or highlight code. Those codes keep the drawable's own colors.
            if (str2 != null && iconId != null
                    && !AppUtils.isExceptionCode(iconId)
                    && !AppUtils.isScheduledCode(iconId)
                    && !AppUtils.isHighlightCode(iconId)) {
              imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(str2)));
            }
          } catch (Exception e) {
            // Any exception from loading or color parsing is logged here. The description already
            // set stays in place.
            Timber.e(e);
          }
          return;
        }
      default:
        {
          CardListHolder cardlistholder = (CardListHolder) holder;
          Part part = (Part) list2.get(position);
          String desc = part.getDesc();
          TextView textView = cardlistholder.subtitle;
          if (desc != null) {
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
            textView.setText(StringsKt.capitalize(desc, locale2));
            textView.setVisibility(View.VISIBLE);
          } else {
            textView.setVisibility(View.GONE);
          }
          List<Integer> vBinId = part.getVBinId();
          RecyclerView recyclerView = cardlistholder.divider;
          // A null or empty ID list hides the nested list instead of building an adapter for it.
          if (vBinId == null || vBinId.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
          } else {
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            List<Integer> vBinId2 = part.getVBinId();
            // The nested adapter runs in mode 0 with this adapter's bins, so each ID resolves
            // against the same reference list.
            recyclerView.setAdapter(new ProductAdapter(0, list, vBinId2));
            recyclerView.setVisibility(View.VISIBLE);
          }
          String material = part.getMaterial();
          TextView textView2 = cardlistholder.title;
          if (material != null) {
            textView2.setText(material);
            textView2.setVisibility(View.VISIBLE);
          } else {
            textView2.setVisibility(View.GONE);
          }
          return;
        }
    }
  }

  /**
   * Creates the appropriate ViewHolder based on the [viewType] set at construction.
   *
   * @param parent ViewGroup into which the new view is added.
   * @param itemViewType Ignored; display mode is fixed at construction via [viewType].
   * @return A new [BinViewHolder] (mode 0) or [CardListHolder].
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
    switch (this.viewType) {
      case 0:
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_bin, parent, false);
        // i tracks the ID being looked up, so the exception below names the first view that is
        // missing.
        int i = R.id.item_bin_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, i);
        if (imageView != null) {
          i = R.id.product_bins_category;
          TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
          if (textView != null) {
            RouteCardBinding routeCardBinding = new RouteCardBinding((ConstraintLayout) viewInflate, imageView, textView);
            return new BinViewHolder(routeCardBinding);
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
      default:
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_part, parent, false);
        // Same pattern: i2 names the first missing view among the three required ones.
        int i2 = R.id.product_bins_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate2, i2);
        if (recyclerView != null) {
          i2 = R.id.product_material_descriprion;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, i2);
          if (textView2 != null) {
            i2 = R.id.product_part_name;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, i2);
            if (textView3 != null) {
              CardListBinding cardListBinding = new CardListBinding((CardView) viewInflate2,
                      recyclerView, textView2, textView3, 2);
              return new CardListHolder(cardListBinding);
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2)));
    }
  }
}
