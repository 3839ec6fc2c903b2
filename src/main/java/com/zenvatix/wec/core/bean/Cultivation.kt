/*
 * Serializable id-and-name record with DAO lookups by id or all.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Cultivation(var id: Int, var nombre: String)
    : Serializable {

    /**
     * Returns only nombre as the display text.
     */
    override fun toString(): String {
        return nombre
    }

    interface EntityDao {
        fun getById(id: Int): Cultivation
        fun getAll(): List<Cultivation>
    }
}
