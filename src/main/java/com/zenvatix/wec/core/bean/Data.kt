/*
 * Serializable record linked to a form through formulario_id, with a read-only DAO contract for
 * querying such records by form.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Data(
        var id:Int,
        var nombre:String,
        var descripcion:String?,
        var formulario_id:Int,
        var orden:Int?
) : Serializable {

    interface EntityDao{
        fun getAll(form:Int):List<Data>
        fun getByQuestion(form:Int,question:Int):Int

    }
}
