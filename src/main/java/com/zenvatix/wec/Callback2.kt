package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Topic

/**
 * onItemSelected matches Callback's topic, chapter and course overload.
 */
interface Callback2 {
    fun setup(questions: List<Question>, position: Int, result: Int)
    fun onItemSelected(topic: Topic, chapter: Chapter, course: Course)
}
