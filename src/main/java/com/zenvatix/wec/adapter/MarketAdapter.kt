/*
 * Shows Market items in a RecyclerView, one image_item row each, and lets the list be narrowed
 * through an ArrayFilter built over the given items. Rows are read from the filter's items, so
 * both positions and the count follow what the filter currently holds, and taps and favorite
 * actions on a row go back to the Callback with that row's item.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Market

class MarketAdapter(items: List<Market>, private val callback: Callback, private val favorite: Boolean = true) : RecyclerView.Adapter<ListHolder>(), Filterable, ArrayFilter.Callback<Market> {

    private val filter: ArrayFilter<Market> = ArrayFilter(items, this)

    interface Callback {
        fun onItemSelected(item: Market)
        fun onFavorite(item: Market, adapter: MarketAdapter)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.image_item, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item = filter.items[i]
        holder.setItem(item, favorite, {
            callback.onItemSelected(item)
        }, {
            callback.onFavorite(item, this)
        })
    }

    override fun getItemCount(): Int {
        return filter.items.size
    }

    override fun getFilter(): ArrayFilter<Market> {
        return filter
    }

    /**
     * Text the ArrayFilter gets from this adapter for each market: its nombre.
     */
    override fun findText(obj: Market): String {
        return obj.nombre
    }

    /**
     * A distinct view type per position means RecyclerView only reuses a holder at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
