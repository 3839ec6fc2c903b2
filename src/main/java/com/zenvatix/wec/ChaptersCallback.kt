/*
 * Receives a loaded chapter list along with the RecyclerView that should show it.
 */
package com.zenvatix.wec

import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.core.bean.Chapter

interface ChaptersCallback {
    fun populate(chapters: List<Chapter>, items: RecyclerView)
}
