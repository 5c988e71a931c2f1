/*
 * Holds one calendar day cell: a date text and eight icon views, all found by resource ID in the
 * given item view when the holder is created. Each lookup is checked right away, so a layout
 * missing any of the nine IDs fails at construction rather than later during binding.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsator.mobile.a2a.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayHolder extends RecyclerView.ViewHolder {
	public final TextView dateText;
	/**
	 * Icon fields one to eight map in order to the icon ID with the same number.
	 */
	public final ImageView icon1;
	public final ImageView icon2;
	public final ImageView icon3;
	public final ImageView icon4;
	public final ImageView icon5;
	public final ImageView icon6;
	public final ImageView icon7;
	public final ImageView icon8;

	public CalendarDayHolder(View view) {
		super(view);
		// The null check runs after super(view) has already received the view.
		Intrinsics.checkNotNullParameter(view, "itemView");
		View findViewById = view.findViewById(R.id.item_calendar_date_text);
		// checkNotNullExpressionValue throws if findViewById returned null, meaning the ID is
		// absent from this view's hierarchy; the same holds for every lookup below.
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.dateText = (TextView) findViewById;
		View findViewById2 = view.findViewById(R.id.item_calendar_icon_1);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		this.icon1 = (ImageView) findViewById2;
		View findViewById3 = view.findViewById(R.id.item_calendar_icon_2);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
		this.icon2 = (ImageView) findViewById3;
		View findViewById4 = view.findViewById(R.id.item_calendar_icon_3);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
		this.icon3 = (ImageView) findViewById4;
		View findViewById5 = view.findViewById(R.id.item_calendar_icon_4);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
		this.icon4 = (ImageView) findViewById5;
		View findViewById6 = view.findViewById(R.id.item_calendar_icon_5);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
		this.icon5 = (ImageView) findViewById6;
		View findViewById7 = view.findViewById(R.id.item_calendar_icon_6);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
		this.icon6 = (ImageView) findViewById7;
		View findViewById8 = view.findViewById(R.id.item_calendar_icon_7);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
		this.icon7 = (ImageView) findViewById8;
		View findViewById9 = view.findViewById(R.id.item_calendar_icon_8);
		Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
		this.icon8 = (ImageView) findViewById9;
	}
}
