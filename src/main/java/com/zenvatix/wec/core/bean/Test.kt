/*
 * POSTs text form-urlencoded via OkHttp. On status 200, Jackson reads the UTF-8 body into a
 * key/value Pair; any other status or any exception gives null.
 */
package com.zenvatix.wec.core.bean

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.logging.Logger
import kotlin.text.Charsets

class Test {


    private fun post(uri: String, text:String): Pair? {
        try {
            val client = OkHttpClient()
            val mediaType = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()


            val request = Request.Builder()
                    .url(uri)
                    .post(text.toRequestBody(mediaType))
                    .build()

            val response = client.newCall(request).execute()
            if (response.code == 200) {
                // Unknown JSON fields make Jackson throw here, which the catch logs before null is
                // returned.
                return ObjectMapper().readValue(String(response.body!!.bytes(), Charsets.UTF_8), Pair::class.java)
            }
            response.close()

        } catch (e: Exception) {
            Logger.getLogger("REST").severe(e.message)
        }
        return null
    }

    /**
     * Both defaults give a no-arg constructor for Jackson.
     */
    class Pair (
            var key: String = "",
            var value: String = ""
    )
}
