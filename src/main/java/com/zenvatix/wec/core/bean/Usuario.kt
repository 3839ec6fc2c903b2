/*
 * Carries user account fields bound by Jackson: unknown JSON properties are skipped, and every
 * property defaults to null so partial payloads still map.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Usuario: Entity<Usuario>(), Serializable {

    var pais: Int? = null
    var departamento: Int? = null
    var sexo: Int? = null

    var proyecto_wec: Boolean? = null
    var password1: String? = null
    var password2: String? = null
    var nombre_completo: String? = null
    var email: String? = null
    var old_password: String? = null
    var new_password1: String? = null
    var new_password2: String? = null
    var fecha_nacimiento: String? = null
    var username: String? = null

    /**
     * The companion is itself an Entity<Usuario>, so Entity's members are callable as
     * Usuario.member.
     */
    companion object : Entity<Usuario>()
}
