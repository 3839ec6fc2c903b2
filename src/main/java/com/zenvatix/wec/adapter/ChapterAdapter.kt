/*
 * Shows Chapter entries in a RecyclerView, narrowed by nombre through an ArrayFilter that this
 * adapter feeds as its callback. Binding and counting both read filter.items, and the filter calls
 * notifyDataSetChanged after publishing, so positions always index the current filtered list.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Chapter

class ChapterAdapter(items : List<Chapter>, private val callback: Callback) : RecyclerView.Adapter<ListHolder>(), Filterable, ArrayFilter.Callback<Chapter> {

    private val filter : ArrayFilter<Chapter> = ArrayFilter(items, this)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.chapter, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        // Indexes the filtered list rather than the constructor list, because positions follow
        // what getItemCount reports.
        val item : Chapter = filter.items[i]
        holder.setItem(item) { view -> callback.onItemSelected(item) }
    }

    override fun getItemCount(): Int {
        return filter.items.size
    }

    override fun getFilter() : ArrayFilter<Chapter> {
        return filter
    }

    override fun findText(obj: Chapter): String {
        return obj.nombre
    }

    override fun getItemViewType(position: Int): Int {
        // Gives every position its own view type, so a holder is only recycled for the same
        // position.
        return position
    }

    interface Callback {
        fun onItemSelected(item: Chapter)
    }
}
