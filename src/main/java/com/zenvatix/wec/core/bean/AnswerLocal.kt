/*
 * Room entity for locally recorded answers in table respuesta, keyed by a string id and grouped by
 * formulario and pregunta, optionally carrying file bytes in archivo. Its DAO inherits insert,
 * update and delete from WritableDao. Its queries replace archivo with null, except in
 * getByQuestion.
 */
package com.zenvatix.wec.core.bean

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.zenvatix.wec.core.WritableDao
import java.io.Serializable

/**
 * Una respuesta posiblemente contenga un archivo adjunto.
 */
@Entity(tableName = "respuesta")
@JsonIgnoreProperties(ignoreUnknown = true)
data class AnswerLocal(@PrimaryKey var id: String,
                       @ColumnInfo(name = "formulario") var formulario: String,
                       @ColumnInfo(name = "pregunta") var pregunta: Int,
                       @ColumnInfo(name = "respuesta") var respuesta: String,
                       @ColumnInfo var archivo: ByteArray?,
                       @ColumnInfo(defaultValue = "false") var acertada: Boolean = false,
                       @ColumnInfo(defaultValue = "0") var extension: Int = 0): Serializable {

    /**
     * Builds an empty answer with no file, acertada false and extension 0.
     */
    constructor(): this("", "", 0, "", null, false, 0)

    @Dao
    interface EntityDao: WritableDao<AnswerLocal> {
        // Selecting null as archivo keeps stored file bytes out of list reads, so every returned
        // object has archivo null.
        @Query("SELECT id, formulario, pregunta, respuesta, null as archivo, acertada, extension FROM respuesta WHERE formulario = :formulario")
        fun getByForm(formulario: String): MutableList<AnswerLocal>
        @Query("SELECT id, formulario, pregunta, respuesta, null as archivo, acertada, extension FROM respuesta WHERE id = :id")
        fun getById(id: String): AnswerLocal
        // The only lookup that loads archivo; getByQuestionWithoutFile matches the same rows
        // without the bytes.
        @Query("SELECT * FROM respuesta WHERE pregunta = :question AND formulario = :farm")
        fun getByQuestion(question: Int, farm: Int): AnswerLocal
        @Query("SELECT id, formulario, pregunta, respuesta, null as archivo, acertada, extension FROM respuesta WHERE pregunta = :question AND formulario = :farm")
        fun getByQuestionWithoutFile(question: Int, farm: Int): AnswerLocal
        @Query("DELETE FROM respuesta WHERE id = :id")
        fun deleteById(id: String)
        // Removes every answer of a form. It overloads the inherited delete(obj), which removes a
        // single row by entity.
        @Query("DELETE FROM respuesta WHERE formulario = :form")
        fun delete(form: String)
    }
}
