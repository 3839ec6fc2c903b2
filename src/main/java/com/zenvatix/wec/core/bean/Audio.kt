/*
 * Room entity for audio resources in table audio, grouped by tema_id, with an optional blob column
 * and a query-only DAO.
 */
package com.zenvatix.wec.core.bean

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

/**
 * Recursos de audio
 */

@Entity(tableName = "audio")
data class Audio(@PrimaryKey(autoGenerate = false) var id: Int,
                 @ColumnInfo(name = "titulo") var titulo: String,
                 @ColumnInfo(name = "audio") var audio: String,
                 @ColumnInfo var blob: ByteArray?,
                 @ColumnInfo(name = "tema_id") var tema_id: Int): Serializable {

    @Dao
    interface EntityDao {
        /**
         * SELECT * loads blob for each returned row, unlike the null-column answer queries.
         */
        @Query("SELECT * FROM audio WHERE tema_id = :topic")
        fun getAll(topic: Int): MutableList<Audio>
    }

}
