/*
 * Saves a form and its detail rows locally after trying to evaluate it through the model, then
 * reports success to the UI. It must run in a coroutine, and the matrix is loaded from the
 * database before eval runs.
 */
package com.zenvatix.wec

import android.content.Context
import com.zenvatix.wec.core.bean.FormLocal

internal class SaveForm(
    private val formLocal : FormLocal,
    private val model : FormActivity.CallModel,
    private val  isNew : Boolean,
    private val context : Context,
    private val event : Evaluable ) {

    suspend operator fun invoke( ) {
        //Set de la matriz con la info de base de datos
        formLocal.cuestionario_detalle_matriz = model.db.getTableLocals(formLocal.id)

        if ( isNew ) {
            var res : String? = null
            try {
                // An exception from eval leaves res null, so the form is persisted as not sent.
                res  = model.eval(formLocal, context)
            } catch(ex : Exception) {
            }
            model.db.persist(formLocal, formLocal.id, res != null)
        } else {

            try {
                val res = model.eval(formLocal, context)
                formLocal.enviado = res != null
            } catch( e: Exception ) {
                e.printStackTrace()
                formLocal.enviado = false
            }

            model.db.persist(formLocal)
            if( formLocal.cuestionario_detalle != null )
                model.db.delete(formLocal.id)
        }

        if ( formLocal.cuestionario_detalle == null ) {
            // With no detail rows, success is still reported even when eval failed.
            event.execUI(FormActivity.Value.SUCCESS.id)
            return
        }
        formLocal.cuestionario_detalle!!.forEach {

            it.id =
                if ( it.id.isEmpty() ) "0"
                 else it.id

                // Builds a composite key: form "F1", pregunta "7" and an empty id give "F1_7_0".
                it.id = "${formLocal.id}_${it.pregunta}_${it.id}"
                it.formulario = formLocal.id

                model.db.persist(it)
        }
        event.execUI(FormActivity.Value.SUCCESS.id)
    }
}
