/*
 * Id-and-name record for resource categories, serializable, with a Room DAO that reads every row
 * or one row by id.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class ResourceCategory(var id: Int, var nombre: String) : Serializable {

    @Dao
    interface EntityDao {

        @Query("SELECT * FROM resource_categories")
        fun getAll(): List<ResourceCategory>

        @Query("SELECT * FROM resource_categories where id = :id")
        fun getById(id: Int): ResourceCategory
    }
}
