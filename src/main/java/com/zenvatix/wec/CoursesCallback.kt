/*
 * Lets the view model hand loaded courses back for display.
 */
package com.zenvatix.wec

import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.core.bean.Course

interface CoursesCallback {
    fun populate(courses: List<Course>, items: RecyclerView)
}
