/*
 * Lists ResourceView items in one of two modes, picked by the constructor used. The Callback
 * constructors give download_item rows with select, view and favorite actions, while the
 * TopicCallback constructor gives image_item rows with selection only. Both creating and binding
 * choose the mode by whether callback is null, and rows are read from the ArrayFilter's items, so
 * filtering changes both positions and count.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.ResourceView

class ResourceAdapter : RecyclerView.Adapter<ListHolder>, Filterable, ArrayFilter.Callback<ResourceView> {

    private val items: List<ResourceView>
    private val filter: ArrayFilter<ResourceView>
    /**
     * Stays true unless the three-argument constructor sets it; it is passed to each download row.
     */
    private var favorite = true
    /**
     * Null only when the adapter is built with a TopicCallback, and that null is what selects the
     * topic mode.
     */
    private var callback: Callback? = null
    private var topicCallback: TopicCallback? = null

    constructor(items: List<ResourceView>, callback: Callback) : super() {
        this.items = items
        this.callback = callback
        filter = ArrayFilter(items, this)
    }

    constructor(items: List<ResourceView>, callback: Callback, favorite: Boolean) : super() {
        this.items = items
        this.callback = callback
        filter = ArrayFilter(items, this)
        this.favorite = favorite
    }

    interface Callback {
        fun onItemSelected(item: ResourceView)
        fun onItemView(item: ResourceView)
        fun onFavorite(item: ResourceView, adapter: ResourceAdapter)
    }

    interface TopicCallback {
        fun onItemSelected(item: ResourceView)
    }

    constructor(items: List<ResourceView>, callback: TopicCallback) : super() {
        this.items = items
        topicCallback = callback
        filter = ArrayFilter(items, this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        if (callback != null) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.download_item, viewGroup, false)
            return ListHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.image_item, viewGroup, false)
            return ListHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item = filter.items[i]
        if (callback != null) {
            holder.setItem(item, favorite, {
                callback!!.onItemSelected(item)
            }, {
                callback!!.onItemView(item)
            }, {
                callback!!.onFavorite(item, this)
            })
        } else {
            // Only the TopicCallback constructor leaves callback null, and that constructor always
            // sets topicCallback, so the !! here holds for every constructor.
            holder.setItem(item, {
                topicCallback!!.onItemSelected(item)
            })
        }
    }

    override fun getItemCount(): Int {
        return filter.items.size
    }

    override fun getFilter(): ArrayFilter<ResourceView> {
        return filter
    }

    /**
     * Text the ArrayFilter gets from this adapter for each resource: its name.
     */
    override fun findText(obj: ResourceView): String {
        return obj.name
    }

    /**
     * A view type per position keeps RecyclerView from reusing a holder across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
