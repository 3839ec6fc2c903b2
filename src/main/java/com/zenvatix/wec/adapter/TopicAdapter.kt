/*
 * Shows Topic items as topic rows and lets them be narrowed through an ArrayFilter over the given
 * list, sending a tapped row's item to the Callback. Binding and counting both read the filter's
 * items, so the list on screen is whatever the filter currently holds.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Topic

class TopicAdapter(items: List<Topic>, private val callback: Callback) : RecyclerView.Adapter<ListHolder>(), Filterable, ArrayFilter.Callback<Topic> {

    private val filter: ArrayFilter<Topic> = ArrayFilter(items, this)

    interface Callback {
        fun onItemSelected(item: Topic)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.topic, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item = filter.items[i]
        holder.setItem(item, {
            callback.onItemSelected(item)
        })
    }

    override fun getItemCount(): Int {
        return filter.items.size
    }

    override fun getFilter(): ArrayFilter<Topic> {
        return filter
    }

    /**
     * Text the ArrayFilter gets from this adapter for each topic: its titulo.
     */
    override fun findText(obj: Topic): String {
        return obj.titulo
    }

    /**
     * A view type per position means a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
