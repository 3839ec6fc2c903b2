/*
 * Maps markets_cat rows to MarketCategory objects, read all by nombre or only those linked to one
 * market.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "markets_cat")
data class MarketCategory(
    @PrimaryKey var id: Int,
    var nombre: String
) : Serializable {

    @Dao
    interface EntityDao {
        /**
         * Goes through markets_category; IN tests membership, so a category linked to the market
         * several times still comes back once.
         */
        @Query("select * from markets_cat where id IN (select categoria_id from markets_category where mercado_id = :market) order by nombre")
        fun getAll(market: Int): List<MarketCategory>

        @Query("select * from markets_cat order by nombre ASC")
        fun getAll(): List<MarketCategory>
    }
}
