/*
 * Receives resource rows, either all three kinds at once or one kind with the RecyclerView to
 * fill.
 */
package com.zenvatix.wec

import androidx.recyclerview.widget.RecyclerView

interface ResourcesCallback {
    fun populate(
        documents: List<ResourceView>,
        videos: List<ResourceView>,
        links: List<ResourceView>
    )

    fun populate(type: Int, resources: List<ResourceView>, items: RecyclerView)
}
