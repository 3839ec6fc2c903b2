/*
 * Maps the videos table for Room, keyed by id, plus a favourite flag; its queries return all
 * videos, those in given tematica ids, or favourites.
 */
package com.zenvatix.wec.core.bean

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "videos")
data class Video (
    @PrimaryKey @ColumnInfo(name = "id") var id:Int,
    var nombre:String,
    var descripcion: String,
    var video: String?,
    var embed: String?,
    var url: String?,
    var blob: ByteArray?,
    var tematica_id: Int
) : Serializable {

    /**
     * As a body property it is left out of the data class equals, hashCode, copy and toString.
     */
    @ColumnInfo(defaultValue = "false")
    var isFavorito: Boolean = false

    @Dao
    interface EntityDao {
        @Query("SELECT * FROM videos")
        fun getAll() : List<Video>

        /**
         * Room expands the list into one bind parameter per element.
         */
        @Query("SELECT * FROM videos WHERE tematica_id IN(:categories)")
        fun getAll(categories: List<Int>) : List<Video>

        /**
         * Room stores Boolean as an integer, so true is compared as 1.
         */
        @Query("SELECT * FROM videos WHERE isFavorito = 1")
        fun getAllFavorite() : List<Video>
    }


}
