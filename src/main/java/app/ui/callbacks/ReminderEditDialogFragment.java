/*
 * Bottom sheet that sets up a reminder for one CityService. onCreateView binds every view by id
 * and seeds hour and minute with the current time. onViewCreated then sets a 24-hour picker, the
 * service's icon, header and subtitle, and wires the listeners. Each listener receives the
 * fragment itself, so the public fields hour, minute and selectedOption are the state that the
 * picker and the buttons share. A ScreenTracker is resolved lazily from the global Koin container.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.CityService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.timer.ReminderEditArgs;
import app.ui.ReminderEditBinding;
import app.di.WasteIconTables;
import app.screens.ScreenTracker;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import kotlin.collections.CollectionsKt;

public final class ReminderEditDialogFragment extends BottomSheetDialogFragment implements KoinComponent {

    /**
     * The service whose reminder is being edited; it is null only when the no-argument constructor
     * is used.
     */
    public final CityService cityService;

    /**
     * Null marks an instance the system re-created, and onCreateView closes such an instance.
     */
    public final ReminderEditArgs args;

    /**
     * A Lazy that fetches the ScreenTracker from Koin on first access. SYNCHRONIZED ensures that
     * only one instance is resolved even if several threads ask at once.
     */
    public final Object serviceLazy;

    /**
     * Null until onCreateView stores the current hour of day.
     */
    public Integer hour;

    public Integer minute;
    /**
     * Starts at 1, the value highlightSelected pairs with oneDayButton, so that button appears
     * selected when the sheet first opens.
     */
    public int selectedOption;

    public ReminderEditDialogFragment(CityService cityService, ReminderEditArgs args) {
        Intrinsics.checkNotNullParameter(cityService, "cityService");
        this.cityService = cityService;
        this.args = args;
        this.serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ScreenTracker.class), null, null));
        this.selectedOption = 1;
    }

    /**
     * The system re-creates a shown dialog through this constructor, after a rotation or a restored
     * process. It then has no reminder to edit, so it closes (see onCreateView).
     */
    public ReminderEditDialogFragment() {
        this.cityService = null;
        this.args = null;
        this.serviceLazy = null;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Set only in onCreateView. Each later access checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ReminderEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.args == null) {
            dismissAllowingStateLoss();
            // Returning null means no content view is created for the sheet that is being
            // dismissed.
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_reminder_edit_dialog, container, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view that is missing.
        int i = R.id.reminder_edit_cancel_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.reminder_edit_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.reminder_edit_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.reminder_edit_one_day_button;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                    if (appCompatButton != null) {
                        i = R.id.reminder_edit_same_day_button;
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                        if (appCompatButton2 != null) {
                            i = R.id.reminder_edit_save_button;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                            if (materialButton2 != null) {
                                i = R.id.reminder_edit_subtitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.reminder_edit_time_picker;
                                    TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(view, i);
                                    if (timePicker != null) {
                                        i = R.id.reminder_edit_two_days_button;
                                        AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                        if (appCompatButton3 != null) {
                                            i = R.id.reminders_edit_subheader;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                this.binding = new ReminderEditBinding((ConstraintLayout) view, materialButton, textView, imageView, appCompatButton, appCompatButton2, materialButton2, textView2, timePicker, appCompatButton3);
                                                Date currentTime = new Date();
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(currentTime);
                                                // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE.
                                                // At 18:05, for example, hour becomes 18 and minute
                                                // becomes 5, so both are non-null from here on.
                                                this.hour = Integer.valueOf(calendar.get(11));
                                                this.minute = Integer.valueOf(calendar.get(12));
                                                Dialog dialog = getDialog();
                                                if (dialog != null) {
                                                    // The dialog already exists when onCreateView runs,
                                                    // so the show listener can be attached here. If
                                                    // getDialog returns null, no listener is set.
                                                    dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
                                                }
                                                ReminderEditBinding reminderEditBinding = this.binding;
                                                if (reminderEditBinding != null) {
                                                    ConstraintLayout root = reminderEditBinding.root;
                                                    return root;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If the save button were missing, for example,
        // the message would end with the resource name of reminder_edit_save_button.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView because highlightSelected needs binding. It re-applies
        // selectedOption, which is 1 on first display.
        highlightSelected(this.selectedOption);
        ReminderEditBinding reminderEditBinding = this.binding;
        if (reminderEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding.timePicker.setIs24HourView(true);
        ReminderEditBinding reminderEditBinding2 = this.binding;
        if (reminderEditBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding2.timePicker.setOnTimeChangedListener(new ReminderTimeListener(this));
        // The service's icona code is looked up in the bell icon table. If it has no entry, the
        // icon and its tint keep the layout defaults, and the colour is never parsed.
        Integer iconRes = (Integer) ((Map) WasteIconTables.bellIconsByCode).get(this.cityService.getIcona());
        if (iconRes != null) {
            int intValue = iconRes.intValue();
            ReminderEditBinding reminderEditBinding3 = this.binding;
            if (reminderEditBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            reminderEditBinding3.icon.setImageResource(intValue);
            String colore = this.cityService.getColore();
            ReminderEditBinding reminderEditBinding4 = this.binding;
            if (reminderEditBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Color.parseColor throws IllegalArgumentException if the service's colour string
            // cannot be parsed.
            reminderEditBinding4.icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(colore)));
        }
        ReminderEditBinding reminderEditBinding5 = this.binding;
        if (reminderEditBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding5.header.setText(this.cityService.getOggetto());
        ReminderEditBinding reminderEditBinding6 = this.binding;
        if (reminderEditBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding6.subtitle.setText(this.cityService.getOra());
        ReminderEditBinding reminderEditBinding7 = this.binding;
        if (reminderEditBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Button ids 0, 1 and 2 match the day offsets that highlightSelected pairs with these
        // buttons, while 3 is save and 4 is cancel.
        reminderEditBinding7.sameDayButton.setOnClickListener(new ReminderButtonListener(this, 0));
        ReminderEditBinding reminderEditBinding8 = this.binding;
        if (reminderEditBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding8.oneDayButton.setOnClickListener(new ReminderButtonListener(this, 1));
        ReminderEditBinding reminderEditBinding9 = this.binding;
        if (reminderEditBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding9.twoDaysButton.setOnClickListener(new ReminderButtonListener(this, 2));
        ReminderEditBinding reminderEditBinding10 = this.binding;
        if (reminderEditBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        reminderEditBinding10.saveButton.setOnClickListener(new ReminderButtonListener(this, 3));
        ReminderEditBinding reminderEditBinding11 = this.binding;
        if (reminderEditBinding11 != null) {
            reminderEditBinding11.cancelButton.setOnClickListener(new ReminderButtonListener(this, 4));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Shows the chosen day offset at full opacity and dims the other buttons.
    public final void highlightSelected(int option) {
        this.selectedOption = option;
        ReminderEditBinding reminderEditBinding = this.binding;
        if (reminderEditBinding != null) {
            Iterable btns = (Iterable) CollectionsKt.listOf(new Pair[]{new Pair(reminderEditBinding.twoDaysButton, 2), new Pair(reminderEditBinding.oneDayButton, 1), new Pair(reminderEditBinding.sameDayButton, 0)});
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(btns, 10));
            Iterator it = btns.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                ((AppCompatButton) pair.getFirst()).setAlpha(option == ((Number) pair.getSecond()).intValue() ? 1.0f : 0.5f);
                arrayList.add(Unit.INSTANCE);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
