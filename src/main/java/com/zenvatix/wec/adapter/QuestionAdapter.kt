/*
 * Shows every Question in the given list as a question row, in order and with no filtering. Each
 * bind passes the holder the item, the Callback and the constructor's enabled flag, and leaves the
 * rest of the row's work to ListHolder and the Callback.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Question

class QuestionAdapter(val items: List<Question>, val callback: Callback, private val enabled: Boolean) : RecyclerView.Adapter<ListHolder>() {


    interface Callback {
        fun load(question: Question, layout: RadioGroup, callback: QuestionAdapter.Callback, enabled: Boolean)
        fun file(index: Int, text: TextView)
        fun photo(index: Int, text: TextView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.question, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item = items[i]
        holder.setIsRecyclable(true)
        holder.setItem(item, callback, enabled)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * One view type per position, so a holder is only reused at the position it was bound for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
