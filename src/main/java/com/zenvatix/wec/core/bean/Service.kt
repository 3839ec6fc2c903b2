/*
 * Id-and-name record read by a Room DAO that returns the service rows whose pais_id equals the
 * market argument.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class Service(var id: Int, var nombre: String) : Serializable {

    @Dao
    interface EntityDao {

        @Query("SELECT * FROM service where pais_id = :market")
        fun getAll(market: Int): List<Service>
    }
}
