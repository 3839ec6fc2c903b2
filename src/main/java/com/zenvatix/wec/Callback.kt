/*
 * Declares the hooks a screen implements so other components can pass it a picked item, a named
 * byte blob with a photo flag or a question set, or ask it to quit.
 */
package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Topic

interface Callback {
    fun setBlob(blob: ByteArray?, name: String, photo: Boolean)
    fun onItemSelected(item: Data)
    fun onItemSelected(topic: Topic, chapter: Chapter, course: Course)
    fun onItemSelected(item: Data, cultivo: Cultivation)
    fun quit()
    fun setup(questions: ArrayList<Question>, data: Boolean, list: List<Data>?, upload: Int?)
    fun addBad()
}
