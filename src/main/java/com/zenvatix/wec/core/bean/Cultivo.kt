/*
 * Links a farm to a cultivo_id; its DAO adds write operations plus per-farm listing and deletion.
 */
package com.zenvatix.wec.core.bean

import com.zenvatix.wec.core.WritableDao
import java.io.Serializable

data class Cultivo(
    var id: Int,
    var farm: Int,
    var cultivo_id: Int
): Serializable {
    interface EntityDao : WritableDao<Cultivo> {
        fun getAll(farm: Int): List<Int>
        fun delete(farm: Int)
    }
}
