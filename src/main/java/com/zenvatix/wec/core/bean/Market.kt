/*
 * Maps markets rows, including an optional image blob, to Market objects; its Room queries sort by
 * nombre and can narrow by id and by category ids.
 */
package com.zenvatix.wec.core.bean

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "markets")
data class Market(
    @PrimaryKey var id: Int,
    var nombre: String,
    var descripcion: String,
    var contacto: String,
    var telefono: Int,
    var correo: String,
    var logo: String,
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    var blob: ByteArray?,
    var web: String,
    var cobertura_id: Int,
    var pais_id: Int,
    var es_aliado_estrategico: Int
) : Serializable {

    /**
     * Not a column, so every loaded Market starts false, and it is left out of the data class
     * equals and hashCode.
     */
    @Ignore
    var isFavorito = false

    @Dao
    interface EntityDao {
        /**
         * The type argument is compared with the primary key id, so at most one market is
         * returned.
         */
        @Query("select * from markets where id = :type order by nombre")
        fun getAll(type: Int): List<Market>

        @Query("select * from markets order by nombre")
        fun getAll(): List<Market>

        /**
         * Same single-id match, kept only if markets_category links that id to any of the given
         * categories.
         */
        @Query("select * from markets where id = :type and id IN (select mercado_id from markets_category where categoria_id IN (:categories)) order by nombre")
        fun getAll(type: Int, categories: List<Int>): List<Market>
    }
}
