/*
 * Lists Cultivation entries with the removable item layout and hands a row's Cultivation to the
 * callback when its listener fires. The list itself is left unchanged here.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Cultivation

class CultivationAdapter(private val items : List<Cultivation>, private val callback: Callback) : RecyclerView.Adapter<ListHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.removable_item, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item : Cultivation = items[i]
        // The listener looks up items[i] when it fires, so it reports whatever element sits at
        // index i at that moment.
        holder.setItem(item) { view -> callback.onItemRemove(items[i]) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface Callback {
        fun onItemRemove(item: Cultivation)
    }
}
