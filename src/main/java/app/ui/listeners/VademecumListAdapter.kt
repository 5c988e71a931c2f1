/*
 * Shows paged dictionary entries with letter rows between them. The view type is the layout
 * resource itself, so onCreateViewHolder inflates it directly and picks the holder from it; the
 * casts in onBindViewHolder rely on that pairing. The type is decided with peek, which does not
 * count as an access for page loading, while binding uses getItem, which does.
 */
package app.ui.listeners

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.WasteIconTables
import app.listing.adapters.CalendarHeaderViewHolder
import app.listing.adapters.VademecumViewHolder
import app.ui.reports.colorForCode
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.models.VademecumItem
import models.SeparatorModel
import models.UiModel
import models.VademecumItemModel

/**
 * The paged waste dictionary: item rows (item_vademecum) and, where the initial letter changes, a
 * letter row (item_calendar_header). A tap on an item goes to [onItemClick].
 */
class VademecumListAdapter(val onItemClick: (VademecumItem) -> Any?) :
    PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(UiModelDiff) {

    /**
     * A placeholder, which peek returns as null, is not a SeparatorModel and so gets the item
     * layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (peek(position) is SeparatorModel) R.layout.item_calendar_header else R.layout.item_vademecum

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_calendar_header) CalendarHeaderViewHolder(view) else VademecumViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val model = getItem(position)) {
            is SeparatorModel -> (holder as CalendarHeaderViewHolder).headerText.text = model.letter.toString()
            is VademecumItemModel -> bindItem(holder as VademecumViewHolder, model.item)
            null -> Unit
        }
    }

    /** Name, geolocated type and the icon of the item's code, tinted with its colour. */
    private fun bindItem(holder: VademecumViewHolder, item: VademecumItem) {
        holder.nameText.text = item.oggetto
        holder.descriptionText.text = item.tipoGeolocalizzato
        // Looks up the icon by the item's code; a null or unknown code gives null, and the row
        // shows no icon.
        val icon = (WasteIconTables.chipIconsByCode as Map<*, *>)[item.codImmagine] as Int?
        holder.iconView.imageTintList = null
        if (icon == null) {
            holder.iconView.setImageDrawable(null)
        } else {
            holder.iconView.setImageResource(icon)
            // The code's colour wins; item.colore is used only when the code is null or
            // colorForCode has no colour for it.
            val color = item.codImmagine?.colorForCode() ?: item.colore
            // A string that parseColor rejects is swallowed here and leaves the icon untinted,
            // while "#FF8800" tints it.
            runCatching { holder.iconView.imageTintList = ColorStateList.valueOf(Color.parseColor(color)) }
        }
        // Set on every bind so that a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(MultiClickListener(0, this, item))
    }

    private object UiModelDiff : DiffUtil.ItemCallback<UiModel>() {
        /**
         * Two entries match when both are items with equal oggetto or both are separators with
         * equal letter, so two items named alike count as one row.
         */
        override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
            (oldItem as? VademecumItemModel)?.item?.oggetto == (newItem as? VademecumItemModel)?.item?.oggetto &&
                (oldItem as? SeparatorModel)?.letter == (newItem as? SeparatorModel)?.letter

        override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = oldItem == newItem
    }
}
