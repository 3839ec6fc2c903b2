/*
 * Serializable id-and-name record whose DAO only lists every row.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Ciclo(
    var id: Int,
    var nombre: String
): Serializable {
    interface EntityDao {
        fun getAll(): List<Ciclo>

    }
}
