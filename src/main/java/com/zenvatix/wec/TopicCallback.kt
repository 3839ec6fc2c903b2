/*
 * Receives a topic's image, video and audio views plus an optional form, and is given the previous
 * and next topics, either possibly null.
 */
package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Topic

interface TopicCallback {

    fun populate(
        images: List<ResourceView>,
        videos: List<ResourceView>,
        audios: List<ResourceView>,
        form: Form?
    )

    fun refresh(previous: Topic?, next: Topic?)
}
