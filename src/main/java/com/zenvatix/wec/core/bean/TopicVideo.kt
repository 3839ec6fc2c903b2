/*
 * Holds a video of one topic, linked by tema_id, and a Room query listing all of that topic's
 * videos.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class TopicVideo(
    var id: Int,
    var titulo: String,
    var video: String?,
    var url: String?,
    var tema_id: Int,
    var blob: ByteArray?
) :Serializable{

    @Dao
    interface EntityDao {
        @Query("SELECT * FROM videos_tema WHERE tema_id=:topic")
        fun getAll(topic: Int) : List<TopicVideo>
    }
}
