package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.Serializable

abstract class Entity<T:Serializable> {

    /**
     * This method's T shadows the class T, so any value is accepted; a new ObjectMapper is built
     * per call.
     */
    fun <T> toString(obj:T):String{

        return ObjectMapper().writeValueAsString(obj)
    }

    // Deserializes the JSON text into an instance of the reified type
    inline fun <reified T> create(obj:String):T{
        return ObjectMapper().readValue(obj,T::class.java)
    }

}
