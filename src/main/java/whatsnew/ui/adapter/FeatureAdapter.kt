/*
 * Binds each feature's description into one text row of a RecyclerView. The list starts empty and
 * is replaced whole through updateFeatures, which triggers a full rebind.
 */
package whatsnew.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whatsnew.R
import g.g.p0.h.strategy.Feature

internal class FeatureAdapter(private var features: List<Feature> = emptyList()) :
    RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    override fun getItemCount() = features.size

    internal fun updateFeatures(features: List<Feature>) {
        this.features = features
        // A full refresh is used because the new list is swapped in without working out which
        // items changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.title.text = features[position].description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.whatsnew_list_item, parent, false)
        return FeatureViewHolder(v)
    }

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so each bind reuses this reference instead of searching the
         * view again.
         */
        val title: TextView = view.findViewById(R.id.whatsnew_list_item_title)
    }
}
