/*
 * Shows Granja entries with the farm layout, filterable by nombre through an ArrayFilter this
 * adapter feeds as its callback. Binding and counting read filter.items, so rows follow the last
 * published filter result. Each row gets the context and three listeners that report its Granja
 * for editing, evaluating or charting.
 */
package com.zenvatix.wec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Granja

class FarmAdapter(items : List<Granja>, private val context: Context, private val callback: Callback) : RecyclerView.Adapter<ListHolder>(), Filterable, ArrayFilter.Callback<Granja> {

    /**
     * Built with this adapter as its callback, so findText and notifyDataSetChanged below drive
     * the filtering.
     */
    private val filter : ArrayFilter<Granja> = ArrayFilter(items, this)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.farm, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item : Granja = filter.items[i]
        holder.setItem(context, item, { view -> callback.onItemEdit(item) }, { view -> callback.onItemEvaluate(item) }, { view -> callback.onItemChart(item) })
    }

    override fun getItemCount(): Int {
        return filter.items.size
    }

    override fun getFilter() : ArrayFilter<Granja> {
        return filter
    }

    override fun findText(obj: Granja): String {
        // Filtering with a non-empty prefix throws a NullPointerException here for any Granja
        // whose nombre is null. An empty prefix never calls findText.
        return obj.nombre!!
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface Callback {
        fun onItemEdit(item: Granja)
        fun onItemEvaluate(item: Granja)
        fun onItemChart(item: Granja)
    }
}
