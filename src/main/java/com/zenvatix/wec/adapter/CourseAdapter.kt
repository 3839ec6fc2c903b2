/*
 * Shows Course entries as image items, filterable by nombre through an ArrayFilter that this
 * adapter feeds as its callback. Binding and counting read the filter's current list. Each row
 * gets the favorite flag and two listeners, one for selecting and one for favoriting its Course.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Course

/**
 * favorite defaults to true when the caller omits it, and every row receives the same value.
 */
class CourseAdapter(items : List<Course>, private val callback: Callback, private val favorite: Boolean = true) : RecyclerView.Adapter<ListHolder>(), Filterable, ArrayFilter.Callback<Course> {

    private val filter : ArrayFilter<Course> = ArrayFilter(items, this)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.image_item, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item : Course = filter.items[i]
        // Both lambdas capture the Course bound at this position, so each row reports its own
        // item.
        holder.setItem(item, favorite, { view -> callback.onItemSelected(item) }, { view -> callback.onFavorite(item) })
    }

    override fun getItemCount(): Int {
        return filter.items.size
    }

    override fun getFilter() : ArrayFilter<Course> {
        return filter
    }

    override fun findText(obj: Course): String {
        return obj.nombre
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface Callback {
        fun onItemSelected(item: Course)
        fun onFavorite(item: Course)
    }
}
