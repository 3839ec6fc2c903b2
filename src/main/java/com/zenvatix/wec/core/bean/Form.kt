/*
 * Serializable form record tied to a module through modulo_id; its DAO queries forms by chapter,
 * module or id, or returns the autoevaluacion one.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Form(
        var id:Int,
        var nombre:String,
        var descripcion:String?,
        var autoevaluacion:Int?,
        var indice:Int?,
        var modulo_id:Int
) : Serializable {
    /**
     * Outside the constructor, so ignored by equals, hashCode and copy.
     */
    var local :FormLocal?=null
    interface EntityDao{
        fun getAll(chapter:Int):List<Form>
        fun getByModule(module:Int):List<Form>
        fun getAutoEvaluacion():Form?
        fun getById(id:Int):Form?
    }
}
