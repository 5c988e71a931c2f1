/*
 * Binds one month of the sectioned calendar list. The section library asks for the item count,
 * creates header and day holders from the two layouts, then binds them by position. Each day row
 * shows its formatted date, fills eight fixed icon slots and gets a click listener that carries
 * its date.
 */
package app.listing.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.addresses.CalendarDay
import app.addresses.CalendarIcon
import app.ui.listeners.MultiClickListener
import com.velsator.mobile.a2a.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * One month of the calendar: a header with [title], then a row for each of [days] with its date
 * and up to eight service icons. Tapping a day hands its date to [onItemSelected].
 */
class SectionItem(
    private val title: String,
    private val days: List<CalendarDay>,
    @JvmField val onItemSelected: (Any?) -> Any?,
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_calendar_day)
        .headerResourceId(R.layout.item_calendar_header)
        .build()
) {
    /**
     * One formatter per section, in the device locale; the pattern gives, for example, "Mon 05" in
     * English.
     */
    private val dayFormat = SimpleDateFormat("EEE dd", Locale.getDefault())

    override fun getContentItemsTotal(): Int = days.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = CalendarDayHolder(view)

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = CalendarHeaderHolder(view)

    /**
     * The cast holds because getHeaderViewHolder always returns a CalendarHeaderHolder.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as CalendarHeaderHolder).headerText.text = title
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dayHolder = holder as CalendarDayHolder
        // position counts from 0 within this section, not within the whole list.
        val day = days[position]
        dayHolder.dateText.text = dayFormat.format(day.date)
        val slots = listOf(
            dayHolder.icon1, dayHolder.icon2, dayHolder.icon3, dayHolder.icon4,
            dayHolder.icon5, dayHolder.icon6, dayHolder.icon7, dayHolder.icon8,
        )
        // Icons past the eighth are not shown; slots without an icon are hidden.
        slots.forEachIndexed { index, slot ->
            val icon = day.icons.getOrNull(index) as CalendarIcon?
            val resourceId = icon?.resourceId
            // Every slot is set on every bind, so a recycled row never keeps the icons of an
            // earlier day.
            if (resourceId == null) {
                slot.visibility = View.GONE
            } else {
                slot.setImageResource(resourceId)
                // A null colour clears the tint; a colour string that parseColor can't read throws
                // IllegalArgumentException.
                slot.imageTintList = icon.color?.let { ColorStateList.valueOf(Color.parseColor(it)) }
                slot.visibility = View.VISIBLE
            }
        }
        val selectedDate = Ref.ObjectRef<Date>()
        selectedDate.element = day.date
        // Each bind sets a new listener holding this day's date, which replaces the recycled row's
        // old listener.
        dayHolder.itemView.setOnClickListener(MultiClickListener(8, this, selectedDate))
    }
}
