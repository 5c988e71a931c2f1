/*
 * Backs one of three RecyclerView lists with the same class: address rows with today's
 * street-sweeping status, a row of map filter chips with one selected, or settings entries. The
 * constructor that is called sets adapterKind, and every overridden method switches on it, so
 * onCreateViewHolder builds the holder type that onBindViewHolder later casts to. The meaning of
 * selection and listener also depends on the kind, and only the branch for that kind reads them.
 * Click listeners are created at bind time and capture the row position.
 */
package app.listing.adapters;

import app.ui.callbacks.ReminderActionCallback;

import androidx.recyclerview.widget.RecyclerView;

import app.addresses.AddressItem;
import app.addresses.GeoType;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.viewmodels.SettingItem;
import com.velsator.mobile.a2a.viewmodels.SettingItem.SettingType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import androidx.viewbinding.ViewBindings;
import app.ui.reports.AppUtils;
import app.di.WasteIconTables;
import app.screens.ClickDispatcher;
import app.ui.callbacks.FragmentCallback;
import app.ui.callbacks.FragmentActionLambda;
import app.ui.callbacks.ClickHandler;
import app.ui.CardListBinding;
import app.ui.AddressItemBinding;
import app.ui.RouteCardBinding;
import kotlin.Function;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Which list this adapter shows: 0 addresses, 1 map chips, otherwise settings.
    public final int adapterKind;
    /**
     * Elements are cast per kind: AddressItem for 0, GeoType for 1, SettingItem otherwise. The
     * list is kept by reference, not copied.
     */
    public final List items;
    /**
     * Holds the fragment callback for addresses and the lambda for settings. For chips it holds
     * the selected index as an Integer, which starts at 0 so the first chip shows as selected.
     */
    public Object selection;
    /**
     * Callback read by the row listeners; for addresses it is a FragmentActionLambda, which
     * ItemLongClickListener casts it to.
     */
    public final Function listener;

    /**
     * Settings list, kind 2.
     */
    public ItemListAdapter(List list, FragmentActionLambda fragmentActionLambda, ClickDispatcher settingsCallback) {
        this.adapterKind = 2;
        this.items = list;
        this.selection = fragmentActionLambda;
        this.listener = settingsCallback;
    }

    /**
     * Address list, kind 0.
     */
    public ItemListAdapter(List list, FragmentCallback fragmentCallback, FragmentActionLambda fragmentActionLambda) {
        this.adapterKind = 0;
        this.items = list;
        this.selection = fragmentCallback;
        this.listener = fragmentActionLambda;
    }

    /**
     * Chip list, kind 1; the caller gives no initial choice, so index 0 is preselected.
     */
    public ItemListAdapter(List list, ReminderActionCallback reminderActionCallback) {
        this.adapterKind = 1;
        this.items = list;
        this.selection = Integer.valueOf(0);
        this.listener = reminderActionCallback;
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same backing list, so each case returns items.size().
        switch (this.adapterKind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        RecyclerView.ViewHolder baseViewHolder2 = baseViewHolder;
        List list = this.items;
        switch (this.adapterKind) {
            case 0:
                AddressViewHolder addressViewHolder = (AddressViewHolder) baseViewHolder2;
                Address address = ((AddressItem) list.get(i)).address;
                CityService cityService = ((AddressItem) list.get(i)).service;
                String addressLine = address.getAddressLine();
                TextView textView = addressViewHolder.street;
                textView.setText(addressLine);
                TextView textView2 = addressViewHolder.serviceDescription;
                // The text falls back to no restriction when there is no service, it does not run
                // today, or it is unavailable; otherwise the parking flag picks one of the two
                // sweeping messages. Example: a service running today that allows parking gets the
                // message without a parking ban.
                if (cityService == null || !cityService.isPerformedOn(new Date()) || cityService.isUnavailable()) {
                    textView2.setText("Nessun divieto");
                } else if (cityService.isParkingAllowed()) {
                    textView2.setText("Spazzamento strade senza divieto di sosta");
                } else {
                    textView2.setText("Spazzamento strade con divieto di sosta");
                }
                // The service's icon code selects a drawable from the bell table; with no service
                // the lookup key is null.
                Integer num = (Integer) ((Map) WasteIconTables.bellIconsByCode).get(cityService != null ? cityService.getIcona() : null);
                ImageView imageView = addressViewHolder.icon;
                if (num != null) {
                    imageView.setImageResource(num.intValue());
                    // The tint comes from the service color string. A null or unparseable color
                    // makes parseColor throw, and the catch clears the tint so the icon keeps its
                    // own colors.
                    try {
                        imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(cityService != null ? cityService.getColore() : null)));
                    } catch (Exception unused) {
                        imageView.setImageTintList(null);
                    }
                } else {
                    // Codes missing from the table show the street placeholder.
                    imageView.setImageResource(R.drawable.ic_placeholder_strade);
                }
                // Both listeners capture the position at bind time; the long press hands it to
                // listener through ItemLongClickListener.
                DispatchClickListener dispatchClick = new DispatchClickListener(i, 2, this);
                View view = addressViewHolder.itemView;
                view.setOnClickListener(dispatchClick);
                view.setOnLongClickListener(new ItemLongClickListener(this, i));
                return;
            case 1:
                ChipHolder chipHolder = (ChipHolder) baseViewHolder2;
                GeoType geoType = (GeoType) list.get(i);
                Chip chip = chipHolder.chip;
                chip.setElevation((float) chip.getResources().getDimension(R.dimen.toolbar_elevation));
                // A chip is selected when its position equals the stored index; a null selection
                // selects none.
                Integer num2 = (Integer) this.selection;
                boolean z = num2 != null && i == num2.intValue();
                chipHolder.itemView.setSelected(z);
                // Two state sets, the second being the first without the minus sign. In each color
                // array below, index 0 applies to the first set and index 1 to the second.
                int[][] iArr = {new int[]{-16842912}, new int[]{16842912}};
                String str = geoType.icon;
                // The color comes from the icon code via AppUtils when that yields one, else from
                // the type's own color string. Example: a null icon gives colorForCode null, so
                // color is geoType.color.
                String colorForCode = str != null ? AppUtils.colorForCode(str) : null;
                String color = colorForCode == null ? geoType.color : colorForCode;
                int[] iArr2 = new int[2];
                iArr2[0] = -1;
                int parsedColor;
                // A null or malformed color makes parseColor throw, and the fixed fallback string
                // is parsed instead.
                try {
                    parsedColor = Color.parseColor(color);
                } catch (Exception unused) {
                    parsedColor = Color.parseColor("#676767");
                }
                iArr2[1] = parsedColor;
                int[] iArr3 = {-16777216, -1};
                ColorStateList colorStateList = new ColorStateList(iArr, iArr3);
                ColorStateList colorStateList2 = new ColorStateList(iArr, iArr2);
                // Codes missing from the table fall back to its ALL entry; if that is missing too,
                // no icon is set.
                Integer num3 = (Integer) ((Map) WasteIconTables.chipIconsByCode).get(geoType.icon);
                if (num3 == null) {
                    num3 = (Integer) ((Map) WasteIconTables.chipIconsByCode).get("ALL");
                }
                if (num3 != null) {
                    int intValue = num3.intValue();
                    chip.setChipIcon(chip.getContext().getResources().getDrawable(intValue, null));
                    chip.setCheckedIcon(chip.getContext().getResources().getDrawable(intValue, null));
                    chip.setIconStartPadding(chip.getContext().getResources().getDimension(R.dimen.chip_icon_start_padding));
                    // Exception and scheduled codes keep their drawable's own colors because the
                    // tint is cleared. Other icons are tinted with the same color as the
                    // background's second state.
                    if ((geoType.icon != null && AppUtils.isExceptionCode(geoType.icon))
                            || (geoType.icon != null && AppUtils.isScheduledCode(geoType.icon))) {
                        chip.setChipIconTint(null);
                    } else {
                        int i2;
                        // Parses the same string with the same fallback, so this always equals
                        // parsedColor.
                        try {
                            i2 = Color.parseColor(color);
                        } catch (Exception unused2) {
                            i2 = Color.parseColor("#676767");
                        }
                        chip.setChipIconTint(ColorStateList.valueOf(i2));
                    }
                }
                chip.setTextColor(colorStateList);
                chip.setChipBackgroundColor(colorStateList2);
                String str2 = geoType.typeName;
                // A missing type name shows as empty text instead of null.
                if (str2 == null) {
                    str2 = "";
                }
                chip.setText(str2);
                chip.setChecked(z);
                // The listener gets the holder and type along with the position.
                chip.setOnClickListener(new SelectionClickListener(this, i, chipHolder, geoType));
                return;
            default:
                TwoTextViewHolder twoTextViewHolder = (TwoTextViewHolder) baseViewHolder2;
                SettingItem settingItem = (SettingItem) list.get(i);
                String str3 = settingItem.text;
                TextView textView3 = twoTextViewHolder.titleText;
                textView3.setText(str3);
                // The info text is shown and clickable only when hasInfo. Otherwise it is hidden,
                // so a recycled row does not keep it from an earlier item.
                if (settingItem.hasInfo) {
                    View textView4 = twoTextViewHolder.subtitleText;
                    textView4.setVisibility(0);
                    textView4.setOnClickListener(new ClickHandler(this, 17));
                } else {
                    twoTextViewHolder.subtitleText.setVisibility(8);
                }
                // SUPPORT rows take listener mode 0 even if they carry an action. Other rows get
                // mode 1 only when an action exists, and rows with neither get no click listener
                // here.
                if (((SettingItem) list.get(i)).type == SettingType.SUPPORT) {
                    twoTextViewHolder.itemView.setOnClickListener(new IdClickListener(this, i, 0));
                    return;
                } else if (((SettingItem) list.get(i)).action != null) {
                    twoTextViewHolder.itemView.setOnClickListener(new IdClickListener(this, i, 1));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored: every row of one adapter uses the layout chosen by
        // adapterKind.
        switch (this.adapterKind) {
            case 0:
                // Inflated with attachToRoot false because the RecyclerView attaches the row
                // itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_info_address, viewGroup, false);
                // i2 is updated before each lookup, so when a child is missing it holds that
                // child's ID for the exception message. Example: if the icon is found but the
                // description is missing, i2 is left at the description ID.
                int i2 = R.id.item_info_address_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
                if (imageView != null) {
                    i2 = R.id.item_info_address_service_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView != null) {
                        i2 = R.id.item_info_address_street;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView2 != null) {
                            return new AddressViewHolder(new CardListBinding((ConstraintLayout) inflate, imageView, textView, textView2, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chip_item, viewGroup, false);
                // Same missing-view check as above, with the chip as the only required child.
                int i3 = R.id.map_chip_item;
                Chip chip = (Chip) ViewBindings.findChildViewById(inflate2, i3);
                if (chip != null) {
                    return new ChipHolder(new AddressItemBinding((ConstraintLayout) inflate2, chip, 1));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            default:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting, viewGroup, false);
                int i4 = R.id.item_setting_name;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate3, i4);
                if (textView3 != null) {
                    // Both the name and the push-settings text views are required; the failing ID
                    // is reported the same way.
                    i4 = R.id.open_push_settings;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate3, i4);
                    if (textView4 != null) {
                        return new TwoTextViewHolder(new RouteCardBinding((ConstraintLayout) inflate3, textView3, textView4, 2));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
        }
    }
}
