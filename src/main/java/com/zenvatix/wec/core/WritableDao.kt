package com.zenvatix.wec.core

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import java.io.Serializable

/**
 * WritableDao: utilizado por componentes locales de la aplicación
 */
interface WritableDao<in T: Serializable> {

    /**
     * No conflict strategy is set, so inserting an existing key aborts.
     */
    @Insert
    fun insert(obj: T)
    @Update
    fun update(obj: T)
    @Delete
    fun delete(obj: T)

}
