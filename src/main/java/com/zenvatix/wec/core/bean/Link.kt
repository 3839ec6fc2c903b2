/*
 * Maps links table rows to Link objects; its Room queries return them sorted by nombre, either
 * all, by category ids, or only ids listed in the favorite table.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "links")
data class Link(
    @PrimaryKey var id: Int,
    var nombre: String,
    var descripcion: String,
    var categoria_id: Int,
    var url: String?
) : Serializable {
    /**
     * Not a column, so every loaded Link starts false; as a body property it is also left out of
     * equals, hashCode and copy.
     */
    @Ignore
    var isFavorito = false

    @Dao
    interface EntityDao {
        @Query("SELECT * FROM links ORDER BY nombre ASC")
        fun getAll(): List<Link>

        @Query("SELECT * FROM links where categoria_id IN (:categories) ORDER BY nombre ASC")
        fun getAll(categories: List<Int>): List<Link>

        @Query("SELECT * FROM links where id IN (SELECT id FROM favorite) ORDER BY nombre ASC")
        fun getAllFavorite(): List<Link>
    }
}
