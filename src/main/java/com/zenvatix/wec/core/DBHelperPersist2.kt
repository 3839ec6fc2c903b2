package com.zenvatix.wec.core

import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.GranjaLocal

suspend fun DBHelper.persist(farm: Granja, id: Int, synced: Boolean) {
    // A null type is stored as an empty string before conversion.
    if (farm.type == null) farm.type = ""
    val granjaLocal: GranjaLocal = GranjaLocal.valueOf(farm)
    granjaLocal.id = id
    granjaLocal.enviado = synced
    // Deleting before inserting lets a repeat call replace the stored row.
    db.granjaDao().delete(granjaLocal)
    db.granjaDao().insert(granjaLocal)
}
