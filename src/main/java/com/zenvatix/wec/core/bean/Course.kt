/*
 * Serializable course record with read-only DAO lookups by id, for all courses, or for favorites
 * only.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Course(
    var id: Int,
    var nombre: String,
    var descripcion: String,
    var fecha_guia: String,
    var portada: String,
    var blob: ByteArray?,
    var orden: Int
): Serializable {
    interface EntityDao {
        fun getById(id: Int): Course
        fun getAll(): List<Course>
        fun getAllFavorites(): List<Course>
    }

    /**
     * Declared in the class body, so the data-class equals, copy and toString ignore it.
     */
    var isFavorito: Boolean = false
}
