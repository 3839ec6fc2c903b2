/*
 * Serializable chapter record with a DAO contract that fetches one chapter by id or all chapters
 * for a course number.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Chapter(
    var id: Int,
    var nombre: String,
    var introduccion: String,
    var objetivo: String?,
    var foto: String,
    var blob: ByteArray?,
    var orden: Int,
    var guia_id: Int

): Serializable {
    interface EntityDao {
        fun getById(id: Int): Chapter
        fun getAll(course: Int): List<Chapter>
    }
}
