/*
 * Binds one of three row types to a RecyclerView, chosen by the constructor that built the
 * adapter. Kind 0 shows GeoItem cards, kind 1 shows Reminder rows with an enable switch, and kind
 * 2 shows CityService address summaries with a delete icon. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on kind, so the holder created and the item cast during binding
 * always match. Clicks and toggles go to listener objects built at bind time, which receive this
 * adapter together with the bound item, reminder or position. Date parsing for reminders can fail
 * with ParseException, which binding rethrows unchecked.
 */
package app.listing.adapters;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.callbacks.TodayActionHandler;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.GeoItem;
import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.data.models.Reminder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.di.WasteIconTables;
import app.ui.CardButtonBinding;
import app.ui.ReminderBinding;
import app.ui.SummaryBinding;
import app.ui.listeners.MultiClickListener;
import app.ui.reports.AppUtils;
import app.ui.reports.MarkerBitmapFactory;
import kotlin.collections.CollectionsKt;

public final class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor to 0, 1 or 2; every value other than 0 and 1 takes the default
     * branches, which are the address-summary rows.
     */
    public final int kind;
    /**
     * Elements are cast by kind at bind time (GeoItem, Reminder or CityService), so the list must
     * hold only the type that matches kind.
     */
    public final List items;
    /**
     * Stored under the common Kotlin Function type so that the three constructors, each taking a
     * different listener type, can share one field.
     */
    public final Function listener;

    /**
     * Builds the address-summary adapter (kind 2). This overload requires an ArrayList and a
     * TodayActionHandler.
     */
    public ServiceListAdapter(ArrayList items, TodayActionHandler listener) {
        super();
        this.kind = 2;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Builds the reminder adapter (kind 1), with a two-argument listener.
     */
    public ServiceListAdapter(List items, Function2 listener) {
        super();
        this.kind = 1;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Builds the card adapter (kind 0), with a one-argument listener.
     */
    public ServiceListAdapter(List items, Function1 listener) {
        super();
        this.kind = 0;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // All three branches return the size of the same list, so the count does not depend on
        // kind.
        switch (this.kind) {
            case 0 -> {
                return this.items.size();
            }
            case 1 -> {
                return this.items.size();
            }
            default -> {
                return ((List)this.items).size();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates without attaching to the parent (false), because RecyclerView
        // attaches rows itself. Each branch then checks the required child views one by one.
        switch (this.kind) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_georeferenced_service, parent, false);
                // id is reassigned before each lookup, so when a lookup returns null, id still
                // names the view that failed and the message below reports it.
                int id = R.id.georeferenced_description;
                TextView descriptionView = (TextView)ViewBindings.findChildViewById(view, id);
                if (descriptionView != null) {
                    id = R.id.georeferenced_description_scrollview;
                    ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R.id.georeferenced_directions_button;
                        MaterialButton directionsButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                        if (directionsButton != null) {
                            id = R.id.georeferenced_icon;
                            ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
                            if (iconView != null) {
                                id = R.id.georeferenced_subtitle;
                                TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, id);
                                if (subtitleView != null) {
                                    id = R.id.georeferenced_title;
                                    TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (titleView != null) {
                                        // The root is cast to MaterialCardView, so the card
                                        // layout's root element must be one.
                                        return new GeoViewHolder(new CardButtonBinding((MaterialCardView)view, descriptionView, directionsButton, iconView, subtitleView, titleView));
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when some lookup returned null; getResourceName turns the numeric
                // id into its resource name for the message.
                String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                // Nothing catches this, so the layout and these ids must stay in step or creating
                // a row fails.
                throw new NullPointerException(missingId);
            }
            case 1 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false);
                int id = R.id.item_reminder_bell;
                ImageView bellView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (bellView != null) {
                    id = R.id.item_reminder_header;
                    TextView headerView = (TextView)ViewBindings.findChildViewById(view, id);
                    if (headerView != null) {
                        id = R.id.item_reminder_icon;
                        ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            id = R.id.item_reminder_subtitle;
                            TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, id);
                            if (subtitleView != null) {
                                id = R.id.item_reminder_switch;
                                SwitchMaterial toggle = (SwitchMaterial)ViewBindings.findChildViewById(view, id);
                                if (toggle != null) {
                                    id = R.id.item_reminder_text;
                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        // The root is cast to ConstraintLayout, so the reminder
                                        // layout's root must be one.
                                        return new ReminderViewHolder(new ReminderBinding((ConstraintLayout)view, bellView, headerView, iconView, subtitleView, toggle, textView));
                                    }
                                }
                            }
                        }
                    }
                }

                String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(missingId);
            }
            default -> {
                // The address-summary layout is used for kind 2 and for any other kind value.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_washing_address, parent, false);
                int id = R.id.item_delete_icon;
                ImageView deleteIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                if (deleteIcon != null) {
                    id = R.id.item_washing_address_name;
                    TextView addressName = (TextView)ViewBindings.findChildViewById(view, id);
                    if (addressName != null) {
                        id = R.id.item_washing_bell_button;
                        ImageView bellButton = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (bellButton != null) {
                            id = R.id.item_washing_icon;
                            ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
                            if (iconView != null) {
                                id = R.id.item_washing_subtitle;
                                TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, id);
                                if (subtitleView != null) {
                                    // The root is cast to ConstraintLayout; only the views passed
                                    // here reach the holder.
                                    return new SummaryViewHolder(new SummaryBinding((ConstraintLayout)view, deleteIcon, addressName, iconView, subtitleView));
                                }
                            }
                        }
                    }
                }

                String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(missingId);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The try exists for the ParseException that reminder date parsing can throw. The holder
        // cast in each branch matches what onCreateViewHolder built for the same kind.
        try {
            switch (this.kind) {
                case 0 -> {
                    GeoViewHolder geoHolder = (GeoViewHolder)holder;
                    GeoItem item = (GeoItem)this.items.get(position);
                    geoHolder.titleView.setText(item.getTipoGeolocalizzato());
                    geoHolder.subtitleView.setText(item.getIndirizzo());
                    // Remains null on the filled-icon path when neither colorForCode nor the item
                    // gives a colour string; MarkerBitmapFactory then receives null.
                    Integer color = null;
                    String code = item.getIcona();
                    ImageView icon = geoHolder.iconView;
                    // Every path sets exactly one final image and then leaves this block.
                    // sym_sovrapposti is the fallback when no table entry or bitmap is available.
                    iconBlock: {
                        boolean tinted;
                        // A null code skips the special-code check and goes on to the
                        // bellIconsByCode lookup with a null key.
                        if (code != null) {
                            tinted = true;
                            // Special codes use only the filled table. They never fall through to
                            // bellIconsByCode, so a special code missing from the filled table
                            // shows the fallback.
                            if (AppUtils.isSpecialCode(code)) {
                                Integer filledIcon = (Integer) ((Map)WasteIconTables.filledBellIconsByCode).get(item.getIcona());
                                if (filledIcon != null) {
                                    int iconRes = filledIcon;
                                    code = item.getIcona();
                                    // Exception, scheduled and highlight codes turn off tinting of
                                    // the marker bitmap.
                                    if (code == null || AppUtils.isExceptionCode(code) || AppUtils.isScheduledCode(item.getIcona()) || AppUtils.isHighlightCode(item.getIcona())) {
                                        tinted = false;
                                    }

                                    code = item.getIcona();
                                    String colorCode;
                                    // colorForCode is tried first and the item's own colour
                                    // second. Unlike the plain-bell path, there is no literal
                                    // default here.
                                    if (code == null || (colorCode = AppUtils.colorForCode(code)) == null) {
                                        colorCode = item.getColore();
                                    }

                                    color = colorCode != null ? Color.parseColor(colorCode) : null;
                                    Context context = icon.getContext();
                                    code = item.getIcona();
                                    // Passed to the factory; for the same code this is true in
                                    // this branch, since isSpecialCode already matched above.
                                    boolean special = code != null ? AppUtils.isSpecialCode(code) : false;
                                    Bitmap bitmap = MarkerBitmapFactory.create(context, iconRes, color, tinted, special);
                                    // A null bitmap from the factory falls back to the placeholder
                                    // drawable instead of leaving the resource set earlier.
                                    if (bitmap != null) {
                                        icon.setImageBitmap(bitmap);
                                    } else {
                                        icon.setImageResource(R.drawable.sym_sovrapposti);
                                    }
                                    break iconBlock;
                                }

                                icon.setImageResource(R.drawable.sym_sovrapposti);
                                break iconBlock;
                            }
                        } else {
                            tinted = true;
                        }

                        // Reached for non-special codes and for a null code. The lookup uses the
                        // raw getIcona value.
                        Integer bellIcon = (Integer) ((Map)WasteIconTables.bellIconsByCode).get(item.getIcona());
                        if (bellIcon != null) {
                            int iconRes = bellIcon;
                            icon.setImageResource(iconRes);
                            code = item.getIcona();
                            String colorCode;
                            // Colour precedence is colorForCode, then the item's colour, then the
                            // literal default, so parseColor below always receives a non-null
                            // string.
                            if (code == null || (colorCode = AppUtils.colorForCode(code)) == null) {
                                colorCode = item.getColore();
                                if (colorCode == null) {
                                    colorCode = "#ff00ff";
                                }
                            }

                            code = item.getIcona();
                            // tinted is always true on this path, so highlighted is true except
                            // for a null code or an exception, scheduled or highlight code. For
                            // example, a null code gives false.
                            boolean highlighted = code == null || AppUtils.isExceptionCode(code) || AppUtils.isScheduledCode(item.getIcona()) || AppUtils.isHighlightCode(item.getIcona()) ? false : tinted;
                            Context context = icon.getContext();
                            color = Color.parseColor(colorCode);
                            code = item.getIcona();
                            boolean special = code != null ? AppUtils.isSpecialCode(code) : false;
                            Bitmap bitmap = MarkerBitmapFactory.create(context, iconRes, color, highlighted, special);
                            if (bitmap != null) {
                                icon.setImageBitmap(bitmap);
                            } else {
                                icon.setImageResource(R.drawable.sym_sovrapposti);
                            }
                        } else {
                            icon.setImageResource(R.drawable.sym_sovrapposti);
                        }
                    }

                    String note = item.getNote();
                    TextView description = geoHolder.descriptionView;
                    if (note != null) {
                        Spanned spanned;
                        // FROM_HTML_MODE_LEGACY exists from API 24 on; older devices use the
                        // one-argument overload.
                        if (Build.VERSION.SDK_INT >= 24) {
                            spanned = Html.fromHtml(note, Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            spanned = Html.fromHtml(note);
                        }

                        description.setText((CharSequence)spanned);
                    } else {
                        // Clears any description a recycled card still shows from its previous
                        // item.
                        description.setText((CharSequence)"");
                    }

                    // The listener receives this adapter and the item bound now, so a tap acts on
                    // the item this card shows.
                    geoHolder.directionsButton.setOnClickListener((View.OnClickListener)(new MultiClickListener(9, this, item)));
                    return;
                }
                case 1 -> {
                    ReminderViewHolder reminderHolder = (ReminderViewHolder)holder;
                    Reminder reminder = (Reminder)this.items.get(position);
                    // Washing services are titled by address with cleaning text; all others are
                    // titled by object with pickup text.
                    if (reminder.getCityService().isWashing()) {
                        reminderHolder.titleText.setText((CharSequence)reminder.getCityService().getIndirizzo());
                        reminderHolder.subtitleText.setText((CharSequence)AppUtils.buildCleaningReminder(reminder.getCityService(), (String)null));
                    } else {
                        reminderHolder.titleText.setText((CharSequence)reminder.getCityService().getOggetto());
                        reminderHolder.subtitleText.setText((CharSequence)AppUtils.buildPickupReminder(reminder.getCityService(), (String)null));
                    }

                    Map iconsByCode = (Map)WasteIconTables.bellIconsByCode;
                    // Only a code found in bellIconsByCode sets an icon and tint on this path.
                    Integer iconRes = (Integer)iconsByCode.get(reminder.getCityService().getIcona());
                    if (iconRes != null) {
                        int iconId = iconRes;
                        reminderHolder.iconView.setImageResource(iconId);
                        // A service colour that is missing or doesn't parse leaves the icon untinted.
                        try {
                            reminderHolder.iconView.setImageTintList(ColorStateList.valueOf(Color.parseColor(reminder.getCityService().getColore())));
                        } catch (Exception unused) {
                            reminderHolder.iconView.setImageTintList(null);
                        }
                    }

                    int textColor;
                    // Enabled reminders tint the badge and time text with azure500 and show the
                    // next notification time. Disabled ones clear the badge filter and show a
                    // fixed prompt in grey800.
                    if (reminder.getEnabled()) {
                        Resources resources = reminderHolder.itemView.getContext().getResources();
                        int colorId = R.color.azure500;
                        textColor = ResourcesCompat.getColor(resources, colorId, (Resources.Theme)null);
                        reminderHolder.badgeIcon.setColorFilter(textColor);
                        // Service dates are stored as yyyyMMdd strings; Locale.US keeps the
                        // parsing independent of the device language.
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        Calendar calendar = Calendar.getInstance();
                        // Field 5 is Calendar.DATE, so the cutoff is now plus daysBefore days.
                        // With daysBefore 1, a service whose reminder time on its day is earlier
                        // than this moment tomorrow has a notification that is already past.
                        calendar.add(5, reminder.getDaysBefore());
                        Iterable serviceDates = (Iterable)reminder.getCityService().getServiceDates();
                        Collection upcoming = (Collection)(new ArrayList());
                        Iterator iterator = serviceDates.iterator();

                        // keep the service dates still ahead of today plus the reminder's advance
                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            String serviceDate = (String)element;
                            Calendar serviceTime = Calendar.getInstance();
                            // A malformed date string throws ParseException here, which the catch
                            // at the end rethrows unchecked.
                            serviceTime.setTime(format.parse(serviceDate));
                            serviceTime.set(12, reminder.getMinute());
                            serviceTime.set(10, reminder.getHour());
                            Date time = serviceTime.getTime();
                            boolean isUpcoming;
                            // Worked case: at 10:00 with daysBefore 1 and reminder hour 8, a
                            // service tomorrow at 08:00 is not after tomorrow 10:00 and is
                            // dropped, while the day after is kept.
                            if (time != null) {
                                isUpcoming = calendar.getTime().before(time);
                            } else {
                                isUpcoming = false;
                            }

                            if (isUpcoming) {
                                upcoming.add(element);
                            }
                        }

                        // When nextDate is null, the time text stays empty.
                        reminderHolder.timeText.setText((CharSequence)"");
                        // firstOrNull takes the first upcoming entry in list order, so the text
                        // shows the nearest date only when getServiceDates is in ascending order.
                        String nextDate = (String)CollectionsKt.firstOrNull((List)upcoming);
                        if (nextDate != null) {
                            Date date = format.parse(nextDate);
                            if (date != null) {
                                // The cutoff calendar is reused here: it moves to the service
                                // date, goes back daysBefore days, and takes the reminder's hour
                                // and minute. A service on day D with daysBefore 2 at 19:30 gives
                                // D minus 2 at 19:30.
                                calendar.setTime(date);
                                int daysBefore = reminder.getDaysBefore();
                                int hour = reminder.getHour();
                                int minute = reminder.getMinute();
                                calendar.add(5, -daysBefore);
                                calendar.set(11, hour);
                                calendar.set(12, minute);
                                // Only the day part comes from this format; the time of day is
                                // formatted separately below.
                                SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);
                                Date notifyTime = calendar.getTime();
                                String day = dayFormat.format(notifyTime);
                                Calendar timeOfDay = Calendar.getInstance();
                                timeOfDay.set(11, reminder.getHour());
                                timeOfDay.set(12, reminder.getMinute());
                                // H:mm in the device locale, for example 19:30 or 7:05; the date
                                // fields of timeOfDay do not matter.
                                String clock = (new SimpleDateFormat("H:mm", Locale.getDefault())).format(timeOfDay.getTime());
                                String pattern = "Prossima notifica il %s alle " + clock;
                                Object[] args = new Object[]{day, reminder.getHour(), reminder.getMinute()};
                                // The pattern has a single %s, filled by the day; the time is
                                // already joined into the pattern as clock, so the hour and minute
                                // arguments do not appear in the text.
                                String text = String.format(pattern, Arrays.copyOf(args, args.length));
                                reminderHolder.timeText.setText((CharSequence)text);
                            }
                        }

                        // Applied after the text is set, whether or not an upcoming date was
                        // found.
                        reminderHolder.timeText.setTextColor(textColor);
                    } else {
                        Resources resources = reminderHolder.itemView.getContext().getResources();
                        int colorId = R.color.grey800;
                        textColor = ResourcesCompat.getColor(resources, colorId, (Resources.Theme)null);
                        reminderHolder.badgeIcon.setColorFilter((ColorFilter)null);
                        // A disabled reminder shows this fixed prompt in place of a notification
                        // time.
                        reminderHolder.timeText.setText((CharSequence)"Ricordamelo");
                        reminderHolder.timeText.setTextColor(textColor);
                    }

                    SwitchMaterial toggle = reminderHolder.toggle;
                    // A recycled row's switch would otherwise tell the reminder it showed before.
                    toggle.setOnCheckedChangeListener(null);
                    toggle.setChecked(reminder.getEnabled());
                    // The listener is attached only after the state is set, so it reports only the
                    // user's toggles, each tied to the reminder bound now.
                    toggle.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new ReminderSwitchListener(this, reminder)));
                }
                default -> {
                    SummaryViewHolder summaryHolder = (SummaryViewHolder)holder;
                    CityService service = (CityService)this.items.get(position);
                    CharSequence title;
                    // A non-empty house number is combined with the street through the
                    // neighbor_address string resource; otherwise the street is shown alone.
                    if (service.getCivico().length() > 0) {
                        String address = summaryHolder.titleText.getContext().getString(R.string.neighbor_address, service.getIndirizzo(), service.getCivico());
                        title = (CharSequence)address;
                    } else {
                        title = (CharSequence)service.getIndirizzo();
                    }

                    summaryHolder.titleText.setText(title);
                    Integer iconRes = (Integer)((Map)WasteIconTables.bellIconsByCode).get(service.getIcona());
                    if (iconRes != null) {
                        int iconId = iconRes;
                        summaryHolder.iconView.setImageResource(iconId);
                        try {
                            // A missing colour or one that does not parse removes the tint instead
                            // of failing the bind.
                            summaryHolder.iconView.setImageTintList(ColorStateList.valueOf(Color.parseColor(service.getColore())));
                        } catch (Exception unused) {
                            summaryHolder.iconView.setImageTintList(null);
                        }
                    } else {
                        // An unknown icon code shows the street placeholder, so a recycled row
                        // never keeps its previous item's icon.
                        summaryHolder.iconView.setImageResource(R.drawable.ic_placeholder_strade);
                    }

                    // Subtitle precedence: unavailable first, then the two comune-specific parking
                    // checks, each compared ignoring case, then the service's object as the
                    // fallback.
                    if (service.isUnavailable()) {
                        summaryHolder.subtitleText.setText((CharSequence)"Nessun divieto");
                    } else if (kotlin.text.StringsKt.equals(service.getComune(), "bergamo", true) && service.isParkingMaybeAllowed()) {
                        summaryHolder.subtitleText.setText((CharSequence)"Spazzamento strade con possibile divieto di sosta");
                    } else if (kotlin.text.StringsKt.equals(service.getComune(), "seriate", true) && service.isParkingNotInfo()) {
                        summaryHolder.subtitleText.setText((CharSequence)"Spazzamento strade");
                    } else {
                        summaryHolder.subtitleText.setText((CharSequence)service.getOggetto());
                    }

                    ImageView deleteIcon = summaryHolder.badgeIcon;
                    // Row 0 never shows the delete icon. Other rows carry the position as it was
                    // when bound, so the rows must be rebound after items move for the click to
                    // target the right index.
                    if (position > 0) {
                        deleteIcon.setVisibility(0);
                        deleteIcon.setOnClickListener((View.OnClickListener)(new DispatchClickListener(position, 6, this)));
                    } else {
                        // 8 is View.GONE, so the hidden icon takes no space in the row.
                        deleteIcon.setVisibility(8);
                    }

                }
            }
        } catch (ParseException e) {
            // rethrown unchecked, since the overridden method declares no checked exceptions
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T is erased, so the checked exception is thrown as it is, without
     * wrapping. The RuntimeException return type only lets callers write throw sneakyThrow(e); the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
