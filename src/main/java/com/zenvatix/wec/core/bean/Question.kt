/*
 * Maps questions rows to Question objects with two in-memory fields, read by id or filtered by
 * modulo_id and tipo_pregunta_id, ordered by id.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Query
import java.io.Serializable

@Entity(tableName = "questions")
data class Question(
    @PrimaryKey var id: Int,
    var nombre: String,
    var descripcion: String?,
    var indice: Int?,
    var modulo_id: Int,
    var tipo_pregunta_id: Int
) : Serializable {

    /**
     * Neither flg nor index is stored, so each loaded Question starts with these defaults, and
     * both are left out of equals and hashCode.
     */
    @Ignore
    var flg = false

    @Ignore
    var index = ""


    @Dao
    interface EntityDao {
        @Query("SELECT * FROM questions where id = :id")
        fun getById(id: Int): Question

        /**
         * getAllData and getAll(form) run the same filter, fixing modulo_id to 1 and matching
         * tipo_pregunta_id to the argument.
         */
        @Query("SELECT * FROM questions where modulo_id = 1 and tipo_pregunta_id = :data order by id")
        fun getAllData(data: Int): List<Question>

        @Query("SELECT * FROM questions where modulo_id = 1 and tipo_pregunta_id = :form order by id")
        fun getAll(form: Int): List<Question>

        @Query("SELECT * FROM questions where modulo_id = :form and tipo_pregunta_id = :parent order by id")
        fun getAll(form: Int, parent: Int): List<Question>
    }

}
