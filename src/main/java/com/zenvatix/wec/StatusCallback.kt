/*
 * Declares how a screen receives questions with progress and auto values, and a topic selected
 * within its chapter and course.
 */
package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Topic

interface StatusCallback {
    fun setup(questions: List<Question>, progress: Int, auto: Int)
    fun onItemSelected(topic: Topic, chapter: Chapter, course: Course)
}
