/*
 * Shows license entries in a RecyclerView, with a header row at position 0 and one row per item
 * after it, so each item's index is its position minus one. View type 0 inflates the header layout
 * and type 1 the item layout. Binding fills the header from translations and gives each item row
 * its project name and a click callback.
 */
package ui.attribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attribution.license.LicenseInfo
import app.attribution.translation.AttributionTranslations
import ui.R

class AttributionAdapter : RecyclerView.Adapter<AttributionAdapter.AttributionViewHolder>() {

    companion object AttributionAdapterFactory {
        /**
         * Stable ids come from getItemId, which hashes each item's package name.
         */
        fun createWithStableIds() = AttributionAdapter().apply {
            setHasStableIds(true)
        }
    }

    var items: Array<LicenseInfo> = emptyArray()
    var onItemClick: ((LicenseInfo) -> Unit)? = null
    /**
     * Must be set before any row is bound, since both row types read it.
     */
    lateinit var translations: AttributionTranslations

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int =
            when {
                // Example: with three items, getItemCount is 4, position 0 is the header and
                // positions 1 to 3 map to items 0 to 2.
                position > 0 -> 1
                else -> 0
            }

    override fun getItemId(position: Int) = if (position > 0) {
        items[position - 1].packageName.hashCode().toLong()
    } else {
        0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributionViewHolder {
        val itemView = when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.attribution_header_item, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.attribution_item, parent, false)
        }
        return AttributionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AttributionViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> holder.titleView.text = translations.components
            1 -> {
                val item = items[position - 1]
                holder.iconView?.contentDescription = translations.descriptionShowLicenseText
                holder.titleView.text = item.project
                // The listener captures this item, so rebinding a recycled holder replaces it with
                // the new item.
                holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
            }
        }
    }

    /**
     * Views are looked up once when the holder is created; the title view is typed non-null, so
     * both layouts must contain a view with that id.
     */
    open class AttributionViewHolder(
            itemView: View,
            val titleView: TextView = itemView.findViewById(R.id.attribution_item_title),
            val iconView: ImageView? = itemView.findViewById(R.id.attribution_item_group_icon)
    ) : RecyclerView.ViewHolder(itemView)
}
