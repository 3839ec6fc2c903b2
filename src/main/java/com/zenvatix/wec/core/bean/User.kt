package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * The session user sent by the server; perfil_usuario holds the profile and error the messages of
 * a refused request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class User : Entity<User>(), Serializable {
    var id: Int? = null
    var username: String? = null
    var email: String? = null
    var name: String? = null
    var perfil_usuario: Usuario? = null
    var error: Array<String>? = null

    companion object : Entity<User>()
}
