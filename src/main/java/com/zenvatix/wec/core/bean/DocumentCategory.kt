/*
 * Serializable id-and-name record whose DAO lists all entries or fetches one by id.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class DocumentCategory(
        var id:Int,
        var nombre:String
) : Serializable {

    interface EntityDao{
        fun getAll():List<DocumentCategory>
        fun getById(id:Int):DocumentCategory
    }
}
