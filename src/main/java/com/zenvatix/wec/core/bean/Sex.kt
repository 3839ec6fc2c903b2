/*
 * Id-and-name record read from the sex table by a Room DAO returning all rows.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class Sex(var id: Int, var nombre: String) : Serializable {

    @Dao
    interface EntityDao {

        @Query("SELECT * FROM sex")
        fun getAll(): List<Sex>
    }
}
