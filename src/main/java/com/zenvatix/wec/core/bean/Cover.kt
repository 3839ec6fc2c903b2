/*
 * Serializable cover record with an ordering field and a DAO that fetches by id or all.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Cover(
    var id: Int,
    var nombre: String,
    var orden: Int
): Serializable {
    interface EntityDao {
        fun getById(id: Int): Cover
        fun getAll(): List<Cover>
    }
}
