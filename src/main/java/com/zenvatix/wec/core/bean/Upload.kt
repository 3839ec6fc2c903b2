/*
 * Holds a carga_uploads row, an amount with its unit, and a query returning every row unfiltered.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class Upload(
    var id: Int,
    var cantidad: Int,
    var medida: String
) : Serializable {

    @Dao
    interface EntityDao {
        @Query("SELECT * FROM carga_uploads")
        fun getAll() : List<Upload>
    }
}
