/*
 * A serializable image record with an optional byte payload, plus a DAO listing images by topic.
 */
package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Image(var id: Int,
                 var titulo: String,
                 var foto: String,
                 var blob: ByteArray?,
                 var orden: Int,
                 var tema_id: Int) : Serializable {
    interface EntityDao {
        fun getAll(topic: Int): List<Image>
    }
}
