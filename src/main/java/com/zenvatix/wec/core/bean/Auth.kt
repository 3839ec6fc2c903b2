/*
 * Holds the token parsed from JSON, skipping any field it does not declare.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Auth : Serializable {
    var token: String? = null
}
