/*
 * Wraps a REST server reached through OkHttp, turning calls into Jackson-mapped beans, lists or
 * raw strings. Public methods build a relative path, which findEntity, findList, post or put
 * append to serverURL with no separator, so serverURL needs a trailing slash. Those helpers pass
 * through the request overloads, which add an optional "Token" Authorization header. cast or
 * castList then parse the body. Most failures, including non-success status codes, are logged and
 * returned as null rather than thrown. The exceptions are toObject and the list-based favorite.
 */
package com.zenvatix.wec.core

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.lordetia.util.Cast
import com.zenvatix.wec.core.bean.Auth
import com.zenvatix.wec.core.bean.FavJson
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.GContact
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Login
import com.zenvatix.wec.core.bean.SQLite
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.core.bean.Usuario

import java.io.IOException
import java.io.Serializable
import java.util.Date
import java.util.logging.Logger

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * serverURL is the base of every call. Each call runs synchronously on the calling thread through
 * execute.
 */
class Api(private val serverURL: String) {

    /**
     * A single mapper serializes every request body and parses every response. With Jackson's
     * defaults, unknown JSON fields make parsing throw, and the callers turn that into null.
     */
    private val objectMapper = ObjectMapper()
    private val client = OkHttpClient()

    /**
     * Unlike the other helpers, this throws Jackson's parse exceptions to the caller instead of
     * logging them.
     */
    fun <T> toObject(str: String?, entityClass: Class<T>): T {
        return objectMapper.readValue<T>(str, entityClass)
    }


    /**
     * Builds the JSON body for PUT and POST.
     */
    private fun toBody(value: String): RequestBody {
        return value.toRequestBody("application/json; charset=utf-8".toMediaType())
    }


    /**
     * Sends credentials form-encoded rather than as JSON. A null username or password throws at
     * !!, which request(uri, login) catches and turns into a null response.
     */
    private fun toBody(login: Login): FormBody {
        return FormBody.Builder()
            .add("username", login.username!!)
            .add("password", login.password!!)
            .build()
    }


    @Throws(IOException::class)
    private fun request(uri: String, method: Method, body: String?): Response? {
        return request(uri, method, null, body)
    }

    /**
     * Only GET ignores the body. PUT or POST with a null body builds nothing, so it returns null
     * without a network call. Errors while building, such as a malformed URL, are logged, but an
     * IOException from execute propagates to the caller.
     */
    @Throws(IOException::class)
    private fun request(
        uri: String,
        method: Method,
        token: String?,
        body: String?
    ): Response? {
        var builder: Request.Builder? = null

        try {
            builder = if (method === Method.GET) Request.Builder().url(uri).get()
                else if (method === Method.PUT && body != null) Request.Builder().url(uri).put(toBody(body))
                else if (method === Method.POST && body != null) Request.Builder().url(uri).post(toBody(body))
                else null
            if (builder != null && token != null) {
                builder.addHeader("Authorization", "Token $token")
            }
        } catch (e: Exception) {
            Logger.getLogger("API").severe(e.message)
        }

        return builder?.build()?.let {
            client.newCall(it).execute()
        }
    }

    /**
     * Unlike the other overloads, this one catches network failures as well and returns null.
     */
    private fun request(uri: String, login: Login): Response? {
        try {
            return client.newCall(Request.Builder().url(uri).post(toBody(login)).build()).execute()
        } catch (e: Exception) {
            Logger.getLogger("API").severe(e.message)
            return null
        }
    }

    @Throws(IOException::class)
    private fun request(uri: String): Response? {
        return request(uri, Method.GET, null)
    }

    @Throws(IOException::class)
    private fun request(uri: String, token: String?): Response? {
        return request(uri, Method.GET, token, null)
    }

    private enum class Method {
        GET, PUT, POST
    }

    /**
     * Reads the whole body, decodes it as UTF-8 and maps it to one object. A null response throws
     * at !!.
     */
    @Throws(JsonProcessingException::class, IOException::class)
    private fun <T : Serializable?> cast(response: Response?, entity: Class<T>): T? {
        return objectMapper.readValue<T>(String(response?.body!!.bytes()), entity)
    }

    /**
     * Builds a List<T> type so the elements become T rather than generic maps. For example,
     * "[1,2]" with Int gives [1, 2].
     */
    @Throws(JsonProcessingException::class, IOException::class)
    private fun <T> castList(response: Response?, entity: Class<T>): List<T>? {
        return objectMapper.readValue(
            String(response?.body!!.bytes()),
            objectMapper.typeFactory.constructCollectionType(MutableList::class.java, entity)
        )
    }

    fun <T : Serializable?> findEntity(url: String, entity: Class<T>): T? {
        return findEntity(url, null, entity)
    }


    /**
     * Only status 200 is parsed. Any other code, such as 404, closes the response and yields null.
     * Network and parse errors are logged and also yield null.
     */
    fun <T : Serializable?> findEntity(
        url: String,
        token: String?,
        entity: Class<T>
    ): T? {
        var dto: T? = null
        try {
            val response: Response? = request(serverURL + url, token)
            if (response!!.code == 200) {
                dto = cast(response, entity)
            } else response.close()
        } catch (e: Exception) {
            Logger.getLogger("API").severe(e.message)
        }

        return dto
    }


    fun <T> findList(url: String, entity: Class<T>): List<T>? {
        return findList(url, null, entity)
    }


    /**
     * Null means failure or a non-200 status. An empty JSON array gives an empty list.
     */
    fun <T> findList(url: String, token: String?, entity: Class<T>): List<T>? {
        var dto: List<T>? = null
        try {
            val response: Response? = request(serverURL + url, token)
            if (response!!.code == 200) {
                dto = castList(response, entity)
            } else response.close()
        } catch (e: Exception) {
            Logger.getLogger("API").severe(e.message)
        }

        return dto
    }

    private fun <T : Serializable?> post(url: String, entityBody: Any, entityClass: Class<T>): T? {
        return post(url, null, entityBody, entityClass)
    }


    /**
     * A null entityBody sends nothing and returns null. For 400 and 409 the error body is also
     * mapped into entityClass, so a non-null result does not by itself mean success.
     */
    private fun <T : Serializable?> post(
        url: String,
        token: String?,
        entityBody: Any?,
        entityClass: Class<T>
    ): T? {
        var dto: T? = null
        try {
            val body = if (entityBody == null) null else objectMapper.writeValueAsString(entityBody)
            val response: Response? = request(serverURL + url, Method.POST, token, body)
            if (response != null) {
                when (response.code) {
                    200, 201 -> dto = cast(response, entityClass)
                    400, 409 -> try {
                        dto = cast(response, entityClass)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    else -> response.close()
                }
            }
        } catch (e: Exception) {
            Logger.getLogger("POST").severe(e.message)
        }

        return dto
    }


    /**
     * Returns the raw response text for 200 or 201 and null for any other outcome.
     */
    private fun put(url: String, token: String?, entityBody: Any?): String? {
        var dto: String? = null
        try {
            val body = if (entityBody == null) null else objectMapper.writeValueAsString(entityBody)
            val response: Response? = request(serverURL + url, Method.PUT, token, body)
            if (response != null) {
                when (response.code) {
                    200, 201 -> dto = String(response.body!!.bytes())
                }
            }
        } catch (e: Exception) {
            Logger.getLogger("PUT").severe(e.message)
        }

        return dto
    }


    /**
     * Exchanges form-encoded credentials for an Auth bean at the token endpoint. Any status other
     * than 200 gives null.
     */
    private fun post(login: Login): Auth? {
        try {
            val response: Response? = request(serverURL + "api/token-auth/", login)
            if (response != null) {
                if (response.code == 200) {
                    return cast(response, Auth::class.java)
                }
            }
        } catch (e: Exception) {
            Logger.getLogger("API").severe(e.message)
        }
        return null
    }


    /**
     * Null when the request fails or the server does not answer 200.
     */
    fun findSession(token: String): User? {
        var session: User? = null

        try {
            session = findEntity("api/usuario/detalle", token, User::class.java)
        } catch (e: Exception) {
            Logger.getLogger("Session").severe(e.message)
        }

        return session
    }


    fun findFarms(token: String?): List<Granja>? {
        return findList("api/usuario/granjas", token, Granja::class.java)
    }


    /**
     * Farm 7 requests "api/formularios/cuestionarios/7/" plus the four-digit year string from
     * Cast.date2String("yyyy") plus "/2/".
     */
    fun findForms(token: String?, farm: Int): List<FormLocal>? {
        return findList(
            "api/formularios/cuestionarios/$farm/" + Cast.date2String("yyyy") + "/2/",
            token,
            FormLocal::class.java
        )
    }


    /**
     * The !! turns a failed or non-200 request into a NullPointerException thrown to the caller.
     */
    fun favorite(token: String, id: Int): List<Int> {
        return findList("api/usuario/favoritos/?$id", token, Int::class.java)!!
    }


    /**
     * The server's "yyyy-MM-dd HH:mm" text becomes a Date. It is null if the field is missing,
     * unparsable or the request fails. DownloadSQLite.exec compares this value with its stored
     * date.
     */
    fun findLastUpdate(token: String?): Date? {
        var date: Date? = null

        try {
            val sqLite = findEntity("api/usuario/bitacora_sqlite", token, SQLite::class.java)
            val ultimaActualizacion = sqLite?.ultima_actualizacion
            if (ultimaActualizacion != null) {
                date = Cast.string2Date(ultimaActualizacion, "yyyy-MM-dd HH:mm")
            }
        } catch (e: Exception) {
            Logger.getLogger("LastUpdate").severe(e.message)
        }
        return date
    }

    fun restorePassword(email: String?): Boolean {
        try {
            // Serialize through Jackson so the address is escaped inside the JSON body
            val response = request(
                serverURL + "api/usuario/reseteo/password/",
                Method.POST,
                null, objectMapper.writeValueAsString(mapOf("email" to email))
            )
            // Closing before reading code works because the status comes from the status line, not
            // the body. A null response throws at !! and is caught, giving false.
            response?.close()
            if (response!!.code == 200) {
                return true
            }
        } catch (e: Exception) {
            Logger.getLogger("Restore-Password").severe(e.message)
        }
        return false
    }


    /**
     * Returns the token from a 200 answer, otherwise null.
     */
    fun login(login: Login): String? {
        var token: String? = null

        try {
            val auth = post(login)
            if (auth != null) {
                token = auth.token
            }
        } catch (e: Exception) {
            Logger.getLogger("Login").severe(e.message)
        }

        return token
    }


    /**
     * isGoogle picks the google/ path, otherwise facebook/. Failures are already caught inside post
     * and give null.
     */
    fun login(gContact: GContact, isGoogle: Boolean): String? {
        var token: String? = null
        val auth = post(
            "api/social-network/login/" + if (isGoogle) "google/" else "facebook/",
            null,
            gContact,
            Auth::class.java
        )

        if (auth != null) {
            token = auth.token
        }
        return token
    }


    /**
     * Sent without a token. A 400 or 409 body mapped into User also comes back non-null.
     */
    fun createUser(user: Usuario): User? {
        return post("api/usuario/", user, User::class.java)
    }


    fun createFarm(farm: Granja, token: String?): Granja? {
        return post("api/usuario/granjas/", token, farm, Granja::class.java)
    }


    /**
     * The result is parsed as a String, so the server must reply with a JSON string value. An
     * object body fails to parse and gives null.
     */
    fun sendForm(form: FormLocal, token: String?): String? {
        return post("api/formularios/cuestionario/", token, form, String::class.java)
    }


    /**
     * Updates are sent with POST, not PUT.
     */
    fun updateUser(user: Usuario, token: String): User? {
        return post("api/usuario/actualizacion/", token, user, User::class.java)
    }


    /**
     * A farm with id 12 is sent to "api/usuario/granjas/12/". The server's raw reply text is
     * returned.
     */
    fun updateFarm(farm: Granja, token: String): String? {
        return put("api/usuario/granjas/" + farm.id + "/", token, farm)
    }

    fun favorite(fav: FavJson, token: String?): String? {
        return post("api/usuario/favoritos/", token, fav, String::class.java)
    }
}
