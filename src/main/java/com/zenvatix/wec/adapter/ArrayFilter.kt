/*
 * Filters a list by case-insensitive substring match on the text the callback supplies for each
 * element. It then publishes the matches through the mutable items property and asks the callback
 * to refresh. Adapters read items for counting and binding, so they show the full list until a
 * filter call publishes a narrower one.
 */
package com.zenvatix.wec.adapter

import android.text.TextUtils
import android.widget.Filter

class ArrayFilter<T>(private val list: List<T>, private val callback: Callback<T>) : Filter() {

    /**
     * Starts as the whole list and is replaced by each published result, so an empty prefix
     * restores every element.
     */
    var items: List<T> = list

    override fun performFiltering(prefix: CharSequence): FilterResults {
        val results = FilterResults()

        if (TextUtils.isEmpty(prefix)) {
            results.values = this.list
            results.count = this.list.size
        } else {
            // Example: the prefix "Ma" becomes "ma", so an element whose text is "Tomato" matches
            // and "Corn" does not.
            val prefixString = prefix.toString().lowercase()

            // Keep the items whose text contains the prefix, ignoring case
            val values: MutableCollection<T> = ArrayList()
            for (value in list) {
                val valueText = callback.findText(value)
                if (valueText.lowercase().contains(prefixString)) {
                    values.add(value)
                }
            }

            results.values = values
            results.count = values.size
        }
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        this.items = results.values as List<T>
        callback.notifyDataSetChanged()
    }

    interface Callback<T> {
        fun findText(obj: T): String
        fun notifyDataSetChanged()
    }
}
