package com.zenvatix.wec.core

import com.zenvatix.wec.core.bean.Cultivo

suspend fun DBHelper.persist(farm: Int, cultivo: Int) {
    val entity = Cultivo(0, farm, cultivo)
    // Deleting first lets a repeat call for this pair replace rather than add.
    db.cultivoDao().delete(entity)
    db.cultivoDao().insert(entity)
}
