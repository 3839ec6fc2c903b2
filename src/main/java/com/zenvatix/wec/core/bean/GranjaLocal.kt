/*
 * A local, non-null copy of a farm with sending flags, converted to and from Granja.
 */
package com.zenvatix.wec.core.bean

import com.zenvatix.wec.core.WritableDao
import java.io.Serializable

data class GranjaLocal(
        var usuario_id: Int,
        var id: Int,
        var nombre: String,
        var departamento_id: Int,
        var pais_id: Int,
        var tamano: Float,
        var tipo: Int,
        var enviado: Boolean,
        var type: String,
        var isNew: Boolean
) : Serializable {
    /**
     * The new Granja gets every constructor field except enviado and isNew; its cultivos stays
     * null because this class holds no crop list.
     */
    fun toGranja(): Granja {
        val granja = Granja()
        granja.id = this.id
        granja.nombre = this.nombre
        granja.tamano = this.tamano
        granja.pais_id = this.pais_id
        granja.departamento_id = this.departamento_id
        granja.tipo = this.tipo
        granja.type = this.type
        granja.usuario_id = this.usuario_id
        return granja
    }

    interface EntityDao : WritableDao<GranjaLocal> {
        fun getAll(): List<GranjaLocal>
        fun getAll(enviado: Boolean): List<GranjaLocal>
    }

    companion object {
        /**
         * Throws NullPointerException if any copied Granja field is null. The copy is marked
         * unsent and new, and cultivos is dropped, so a round trip through toGranja loses it.
         */
        fun valueOf(granja: Granja) : GranjaLocal{
            return GranjaLocal(
                    granja.usuario_id!!,
                    granja.id!!,
                    granja.nombre!!,
                    granja.departamento_id!!,
                    granja.pais_id!!,
                    granja.tamano!!,
                    granja.tipo!!,
                    false, granja.type!!, true)
        }
    }
}
