/*
 * Binds inbox messages to list rows showing icon, title, optional subtitle and sent date, with
 * titles and subtitles passed through an emoji processor. The holder keeps its views plus an icon
 * loader, typeface provider and date formatter, which binding uses. Row taps report the bound
 * message through onItemClick.
 */
package app.inbox.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.emoji.EmojiProcessor
import inbox.ui.listing.ListingFields
import com.urbanairship.richpush.RichPushMessage

class MessageAdapter(
    private val processor: EmojiProcessor
) : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    var items: Array<RichPushMessage> = emptyArray()

    var onItemClick: ((RichPushMessage) -> (Unit))? = null

    /**
     * Derived from the message id's hash, so equal ids give equal item ids; it matters only when
     * stable ids are on.
     */
    override fun getItemId(position: Int): Long {
        return items[position].messageId.hashCode().toLong()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Icon
        holder.iconLoader.loadIcon(item.listIconUrl, R.drawable.push_inbox_icon_generic, holder.iconView)

        // Title
        holder.titleView.apply {
            text = processor.process(item.title)
            // Starts from the view's current typeface: bold when unread, normal when read.
            typeface = holder.typefaceProvider.getTypeface(
                typeface,
                if (!item.isRead) Typeface.BOLD else Typeface.NORMAL
            )
        }

        // Subtitle
        val subtitle = ListingFields.getLine1(item)
        holder.subtitleView.apply {
            // Visibility follows the first line computed above, so an empty or null line hides the
            // row's subtitle.
            text = processor.process(ListingFields.getLine1(item))
            visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        holder.dateView.text = holder.dateFormatter.formatDate(holder.itemView.context, item.sentDateMS)
        // Captures this row's message; a tap does nothing while onItemClick is null.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.push_item_message, parent, false)

        return ViewHolder(view)
    }

    /**
     * Defaults let tests pass other views, loaders, typeface providers or formatters.
     */
    class ViewHolder(
        view: View,
        val titleView: TextView = view.findViewById(R.id.push_item_title),
        val subtitleView: TextView = view.findViewById(R.id.push_item_subtitle),
        val dateView: TextView = view.findViewById(R.id.push_item_date),
        val iconView: ImageView = view.findViewById(R.id.push_item_icon),
        val iconLoader: IconLoader = IconLoaderImpl(view.context),
        val typefaceProvider: TypefaceProvider = DefaultTypefaceProvider,
        val dateFormatter: DateFormatter = SystemDateFormatter
    ) : RecyclerView.ViewHolder(view)

    companion object {

        fun createWithStableIds(processor: EmojiProcessor): MessageAdapter {
            // Stable ids are enabled at construction, before any RecyclerView attaches, since the
            // library rejects the change once observers exist.
            return MessageAdapter(processor).apply { setHasStableIds(true) }
        }
    }

}
