/*
 * Shows each Question as a question row, like QuestionAdapter but with no enabled flag and with a
 * Callback whose only method, load, takes the question and a RadioGroup; the holder gets that
 * Callback on every bind.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R
import com.zenvatix.wec.core.bean.Question

class StatusAdapter(val items: List<Question>, val callback: Callback) : RecyclerView.Adapter<ListHolder>() {

    interface Callback {
        fun load(question: Question, layout: RadioGroup)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.question, viewGroup, false)
        return ListHolder(view)
    }

    override fun onBindViewHolder(holder: ListHolder, i: Int) {
        val item = items[i]
        holder.setIsRecyclable(true)
        holder.setItem(item, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Per-position view types stop holders from moving between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
