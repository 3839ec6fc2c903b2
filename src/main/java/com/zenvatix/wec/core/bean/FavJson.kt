/*
 * Jackson-mapped JSON payload holding a favorito flag and nullable id fields.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown keys are skipped when reading, and null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FavJson {
    var favorito :Boolean?=null

    var documento :Int?=null
    var directorio :Int?=null
    var enlace_id :Int?=null
    var guia :Int?=null
    var video :Int?=null
}
