/*
 * Lists Form entries with the chart layout, without filtering, and reports a tapped row's Form to
 * the callback.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Form

class ChartAdapter(private val items : List<Form>, private val callback: Callback) : RecyclerView.Adapter<ListHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.chart, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item : Form = items[i]
        // The listener captures the item at bind time, so a rebound holder reports the Form it now
        // shows.
        holder.setForm(item) { view -> callback.onItemSelected(item) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position has a distinct view type, so holders are not shared across positions.
        return position
    }

    interface Callback {
        fun onItemSelected(item: Form)
    }
}
