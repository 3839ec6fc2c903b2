/*
 * Builds a fixed four-row menu without a data list. onBindViewHolder picks an icon, title and
 * subtitle resource for each position, and OptionHolder writes them into the home_item views and
 * attaches a click listener. A tap reports only the row position to the callback. Positions 0 to 3
 * match the courses, farms, resources and market entries set here.
 */
package com.zenvatix.wec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.R

class HomeAdapter(private val callback: Callback) : RecyclerView.Adapter<HomeAdapter.OptionHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OptionHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.home_item, viewGroup, false)
        return OptionHolder(view)
    }

    override fun onBindViewHolder(optionHolder: OptionHolder, i: Int) {
        // Fallback logo and app name for any position outside 0..3. They also give the three
        // variables a value before the when.
        var icon: Int = R.drawable.ic_logo
        var title: Int = R.string.app_name
        var subtitle: Int = R.string.app_name
        when (i) {
            0 -> {
                icon = R.drawable.courses
                title = R.string.courses
                subtitle = R.string.courses_description
            }
            1 -> {
                icon = R.drawable.farms
                title = R.string.farms
                subtitle = R.string.farms_description
            }
            2 -> {
                icon = R.drawable.resources
                title = R.string.resources
                subtitle = R.string.resources_description
            }
            3 -> {
                icon = R.drawable.market
                title = R.string.market
                subtitle = R.string.market_description
            }
        }
        // The callback receives the position i, not a resource id, so reordering the when branches
        // changes what each id means to the receiver.
        optionHolder.setOption(icon, title, subtitle) { view -> callback.onOptionSelected(i) }
    }

    override fun getItemCount(): Int {
        // Must stay in step with the when branches above; a fifth row would show the app logo and
        // app name.
        return 4
    }

    inner class OptionHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun setOption(icon: Int, title: Int, subtitle: Int,
                      onClickListener: View.OnClickListener) {
            // Any exception from the view lookups or setters is printed and swallowed, leaving the
            // row partly filled instead of stopping the list.
            try {
                val name = view.findViewById<TextView>(R.id.name)
                val description = view.findViewById<TextView>(R.id.description)
                val image = view.findViewById<ImageView>(R.id.icon)
                name.setText(title)
                description.setText(subtitle)
                image.setImageResource(icon)
                view.setOnClickListener(onClickListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface Callback {
        fun onOptionSelected(id: Int)
    }
}
