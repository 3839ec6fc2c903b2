/*
 * Shows each Social in the given list as a social row, in order and unfiltered, and sends a tap on
 * a row to the Callback with that row's item.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Social

class SocialAdapter(private val items: List<Social>, private val callback: Callback) : RecyclerView.Adapter<ListHolder>() {

    interface Callback {
        fun onItemSelected(item: Social)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.social, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item = items[i]
        holder.setItem(item, {
            callback.onItemSelected(item)
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
