/*
 * A mutable farm entity read from JSON, with unknown properties ignored, where every field starts
 * as null.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Granja : Entity<Granja>(), Serializable {
    var usuario_id: Int? = null
    var id: Int? = null
    var nombre: String? = null
    var departamento_id: Int? = null
    var pais_id: Int? = null
    var tamano: Float? = null
    var tipo: Int? = null
    var cultivos: List<Int>? = null
    /**
     * Jackson neither writes nor reads this property, so it only holds values set in code.
     */
    @JsonIgnore var type : String? = null

    companion object: Entity<Granja>()
}
