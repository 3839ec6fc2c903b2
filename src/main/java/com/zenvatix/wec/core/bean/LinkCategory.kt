/*
 * Maps links_cat rows to LinkCategory objects, read either all in id order or one by id.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "links_cat")
data class LinkCategory(
    @PrimaryKey var id: Int,
    var nombre: String
) : Serializable {
    @Dao
    interface EntityDao {
        @Query("select * from links_cat order by id")
        fun getAll(): List<LinkCategory>

        /**
         * id is the primary key, so this matches at most one row.
         */
        @Query("select * from links_cat where id = :id")
        fun getById(id: Int): LinkCategory
    }
}
