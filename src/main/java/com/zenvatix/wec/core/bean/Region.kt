/*
 * Maps regiones rows to Region objects, read per country sorted by name or by id; toString shows
 * the name.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "regiones")
data class Region(
    @PrimaryKey var id: Int,
    var nombre: String,
    var pais_id: Int
) : Serializable {
    @Dao
    interface EntityDao {
        @Query("SELECT * FROM regiones where pais_id = :paisId ORDER BY nombre ASC")
        fun getAll(paisId: Int): List<Region>

        @Query("SELECT * FROM regiones where id = :id")
        fun getById(id: Int): Region
    }

    override fun toString(): String {
        return nombre
    }

    /**
     * Ignores nombre, so regions with the same id and pais_id are equal whatever their names.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Region)
            return false
        return other.id == id && other.pais_id == pais_id
    }

    /**
     * Hashes only the fields equals compares; for id 3 and pais_id 5 the result is 31*3+5 = 98.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + pais_id
        return result
    }
}
