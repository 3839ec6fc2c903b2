/*
 * Jackson-mapped holder for a last-update string; unknown JSON fields are ignored when
 * deserializing.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class SQLite : Serializable {
    var ultima_actualizacion: String? = null
}
