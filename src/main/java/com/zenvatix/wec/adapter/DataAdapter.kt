/*
 * Lists Data entries with the data layout. Each row receives its Data, the callback and the shared
 * cultivos list, so the holder can make its own selection calls, either with a Data alone or with
 * a Data plus a Cultivation.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data

/**
 * cultivos is the same list for every row; the adapter only passes it through.
 */
class DataAdapter(private val items : List<Data>, private val callback: Callback, private val cultivos : List<Cultivation>) : RecyclerView.Adapter<ListHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.data, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        holder.setItem(items[i], callback, cultivos)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface Callback {
        fun onItemSelected(item: Data)
        fun onItemSelected(item: Data, cultivo: Cultivation)
    }
}
