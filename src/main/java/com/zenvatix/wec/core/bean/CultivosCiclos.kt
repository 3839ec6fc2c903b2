/*
 * Serializable join record pairing a cultivo_id with a ciclo_id, whose DAO lists all pairs.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class CultivosCiclos(
    var id: Int, var cultivo_id: Int, var ciclo_id: Int
): Serializable {

    interface EntityDao {
        fun getAll(): List<CultivosCiclos>
    }
}
