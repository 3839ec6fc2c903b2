/*
 * Social link record with name, url, platform and country id, plus a Room DAO listing every social
 * row.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class Social(var id: Int, var nombre: String, var url: String, var plataforma: String, var pais_id: Int) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; starts
     * empty.
     */
    var pais =""
    @Dao
    interface EntityDao {

        @Query("SELECT * FROM social")
        fun getAll(): List<Social>
    }
}
