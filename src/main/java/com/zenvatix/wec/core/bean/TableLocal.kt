/*
 * Room and Jackson bean for table_local rows keyed by a string id, holding formulario, pregunta,
 * respuesta, matriz, cultivo, fila, indice_tabla, an optional archivo blob and two flags. Its DAO
 * reads rows per form or per table index and lists a form's distinct indexes.
 */
package com.zenvatix.wec.core.bean

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Ignore
import androidx.room.Query
import androidx.room.TypeConverters
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.zenvatix.wec.core.WritableDao
import java.io.Serializable

/**
 * Jackson skips unknown JSON fields, and the column defaults mean SQL inserts that omit fila or
 * indice_tabla store 1, and inserts that omit either flag store false.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
data class TableLocal(
        var id: String,
        var formulario: String,
        var pregunta: Int,
        var respuesta: String,
        var matriz: Int,
        var cultivo: Int,
        @ColumnInfo(defaultValue = "1")
        var fila: Int = 1,
        @ColumnInfo(defaultValue = "1")
        var indice_tabla: Int = 1,
        @TypeConverters(BlobConverter::class)
        var archivo: ByteArray?,
        // true si la muestra acertó. Por defecto false.
        @ColumnInfo(defaultValue = "0")
        var acertada: Boolean = false,
        // Marca a true las filas que pertenecen a un ciclo cerrado; el siguiente
        // ciclo se queda con false.
        @ColumnInfo(defaultValue = "0")
        var ciclo_cerrado: Boolean = false
) : Serializable {

    // Constructor vacío con los valores por defecto.
    @Ignore
    constructor() : this("", "", 0, "", 0, 0, 1, 1, null, false, false)

    @Dao
    interface EntityDao : WritableDao<TableLocal> {

        @Query("SELECT * FROM table_local where id = :id")
        fun getById(id: String): TableLocal

        // Deleting an id that has no row changes nothing.
        @Query("DELETE FROM table_local where id = :id")
        fun delete(id: String)

        @Query("SELECT * FROM table_local where formulario = :formulario")
        fun getByForm(formulario: String): List<TableLocal>

        // Returns rows of the form at the given indice_tabla that carry an archivo.
        @Query("SELECT * FROM table_local where formulario = :formulario AND indice_tabla = :index AND archivo IS NOT NULL")
        fun getByForm(formulario: String, index: Int, data: Int): List<TableLocal>

        // Each index above data appears once, in ascending order: indexes 1, 1, 2, 3 with data = 1
        // give [2, 3].
        @Query("SELECT DISTINCT indice_tabla FROM table_local where formulario = :formulario AND indice_tabla > :data ORDER BY indice_tabla")
        fun getIndexes(formulario: String, data: Int): List<Int>
    }
}
