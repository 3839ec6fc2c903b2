/*
 * Serializable document record with optional binary content and a favorite flag, plus a read-only
 * DAO contract for listing documents, all or filtered by categories.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Document(
        var id:Int,
        var nombre:String,
        var descripcion:String,
        var portada:String,
        var blob:ByteArray?,
        var fecha:String,
        var archivo:String?,
        var enlace :String,
        var categoria_id:Int,
        var tematica_id:Int
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isFavorito :Boolean = false

    interface EntityDao{
        fun getAll():List<Document>
        fun getAll(categories:List<Int>):List<Document>
        fun getAllFavorite():List<Document>
    }
}
