package com.zenvatix.wec.core.bean

import java.io.Serializable

data class Country(var id: Int, var nombre: String)
    : Serializable {


    /**
     * Renders as just nombre wherever a Country is turned into text.
     */
    override fun toString(): String {
        return nombre
    }

    /**
     * Replaces the data-class equality: two countries with the same id are equal even if nombre
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Country) return false
        return other.id == id
    }

    // Equality is by id only, so the hash must depend on id only
    override fun hashCode(): Int {
        return id.hashCode()
    }

    interface EntityDao {
        fun getAll(): List<Country>
        fun getById(id: Int): Country
    }
}
