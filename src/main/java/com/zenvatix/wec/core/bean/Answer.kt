/*
 * Room entity for a remote answer row linked to its question by pregunta_id, read through a DAO
 * that only queries.
 */
package com.zenvatix.wec.core.bean

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

/**
 * Respuesta remota
 */

@Entity(tableName = "answer")
data class Answer(@PrimaryKey var id: Int,
                  @ColumnInfo(name = "nombre") var nombre: String,
                  @ColumnInfo(name = "descripcion") var descripcion: String?,
                  @ColumnInfo(name = "acertada") var acertada: Int,
                  @ColumnInfo(name = "pregunta_id") var pregunta_id: Int): Serializable {

    @Dao
    interface EntityDao {
        /**
         * Returns the answers of one question, or an empty list when none match.
         */
        @Query("SELECT * FROM answer WHERE pregunta_id = :question")
        fun getAll(question: Int): MutableList<Answer>
        @Query("SELECT * FROM answer WHERE id = :id")
        fun getById(id: Int): Answer
    }

}
