/*
 * Lists Form entries with the form layout and reports a tapped row's Form together with the
 * finalizado flag fixed when the adapter was built.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Form

class FormAdapter(private val items : List<Form>, private val callback: Callback, private val finalizado : Boolean) : RecyclerView.Adapter<ListHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.form, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item : Form = items[i]
        // Every row passes the same finalizado value, taken from the constructor.
        holder.setItem(item) { view -> callback.onItemSelected(item, finalizado) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface Callback {
        fun onItemSelected(item : Form, finalizado : Boolean)
    }
}
