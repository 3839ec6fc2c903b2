/*
 * A serializable local record of a form's answers, read from JSON with unknown properties ignored
 * and stored through the nested DAO. The DAO adds id-based lookup and delete, plus queries by
 * sending flag, form, farm and module, to the base WritableDao operations.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.zenvatix.wec.core.WritableDao
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class FormLocal(
        var id: String = "",
        var formulario: Int = 0,
        var objeto: Int = 0,
        var tipo_objeto: Int = 2,
        var finalizado: Boolean = false,
        var autoevaluacion: Int? = 0,
        var enviado: Boolean = true) : Serializable {

    /**
     * These two lists are declared in the body and not the constructor, so the data-class equals,
     * hashCode, copy and toString leave them out.
     */
    var cuestionario_detalle: List<AnswerLocal>? = null
    var cuestionario_detalle_matriz: List<TableLocal>? = null

    interface EntityDao : WritableDao<FormLocal> {
        fun getAll(): List<FormLocal>

        fun getAll(enviado: Boolean): List<FormLocal>

        fun getById(id: String): FormLocal?

        fun getByForm(form: Int): FormLocal?

        fun getByFarm(farm: String): List<FormLocal>

        fun getAutoEvaluacion(): FormLocal?

        fun getByModule(module: Int): List<FormLocal>

        fun delete(id: String)
    }
}
