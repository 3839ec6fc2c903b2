/*
 * Serializable record keyed by a String id, whose DAO extends WritableDao with lookup by id and an
 * argument-less delete.
 */
package com.zenvatix.wec.core.bean

import com.zenvatix.wec.core.WritableDao
import java.io.Serializable

data class Favorite(
        var id:String,
        var tipo:Int,
        var objId:Int
) : Serializable {

    interface EntityDao: WritableDao<Favorite> {
        fun getById(id:String):Favorite
        fun delete()
    }
}
