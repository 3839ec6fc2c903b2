package com.zenvatix.wec

import androidx.recyclerview.widget.RecyclerView

interface ResourcesCallback {
    fun populate(
        documents: MutableList<ResourceView?>?,
        videos: MutableList<ResourceView?>?,
        links: MutableList<ResourceView?>?
    )

    /**
     * type carries the same 0 to 2 code that populateResources receives.
     */
    fun populate(type: Int, resources: MutableList<ResourceView?>?, items: RecyclerView)
}
