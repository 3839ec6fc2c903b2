/*
 * Holds a row of the temas table, tied to a chapter by capitulo_id, and declares Room queries that
 * fetch topics for one chapter, by position within it, or through a question of a form.
 */
package com.zenvatix.wec.core.bean

import androidx.room.Dao
import androidx.room.Query
import java.io.Serializable

data class Topic(
    var id: Int,
    var titulo: String,
    var descripcion: String,
    var orden: Int,
    var foto: String,
    var blob: ByteArray?,
    var capitulo_id: Int) : Serializable{

    @Dao
    interface EntityDao {
        @Query("SELECT * FROM temas WHERE capitulo_id=:chapter")
        fun getAll(chapter: Int) : List<Topic>

        /**
         * The order argument is matched against the stored orden value, not used as a list index.
         */
        @Query("SELECT t.* FROM temas t INNER JOIN capitulos c WHERE c.id=:chapter AND t.orden=:order AND t.capitulo_id=c.id ORDER BY t.orden LIMIT 1")
        fun getByIndex(chapter: Int, order: Int) : Topic

        @Query("SELECT t.* FROM temas t INNER JOIN preguntas p INNER JOIN forms f WHERE f.id=:form AND p.orden=:question AND t.id=p.tema_id AND p.form_id=f.id")
        fun getByQuestion(form: Int, question: Int) : Topic
    }
}
