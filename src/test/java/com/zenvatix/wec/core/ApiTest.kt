package com.zenvatix.wec.core

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.lordetia.util.Cast
import com.zenvatix.wec.StandIn
import com.zenvatix.wec.app
import com.zenvatix.wec.core.bean.FavJson
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.GContact
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Login
import com.zenvatix.wec.core.bean.Usuario
import com.zenvatix.wec.resetDatabase
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * core/Api.kt and core/DownloadSQLite.kt against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StandIn.start()
        @JvmStatic @AfterClass fun stop() = StandIn.stop()
    }

    private val api = Api(StandIn.URL)
    /**
     * Logs in as the seeded demo user; the !! fails the test if login returns null.
     */
    private fun token() = api.login(Login("demo", "demo12345"))!!

    @Test
    fun logsInAndReadsTheSession() {
        // A wrong password gives null rather than throwing.
        assertNull(api.login(Login("demo", "otra-clave")))
        val user = api.findSession(token())!!
        assertEquals("demo", user.username)
        assertEquals("Demo", user.perfil_usuario!!.nombre_completo)
        assertNull(api.findSession("no-token"))
        assertTrue(api.restorePassword("demo@example.com"))
        assertFalse(api.restorePassword("nadie@example.com"))
        // the key/value pair a form post answers with reads from its JSON body
        val pair = ObjectMapper().readValue("""{"key":"a","value":"b"}""", com.zenvatix.wec.core.bean.Test.Pair::class.java)
        assertEquals(listOf("a", "b"), listOf(pair.key, pair.value))
    }

    @Test
    fun signsUpWithServerErrorsAndUpdatesTheProfile() {
        val user = Usuario().apply {
            username = "demo"; password1 = "clave1234"; password2 = "clave1234"; nombre_completo = "Ana"
            fecha_nacimiento = "1990-01-31"; pais = 1; departamento = 1; sexo = 1; proyecto_wec = false
        }
        // Username demo already exists, so the server answers with an error; changing only the
        // username lets the same bean be created.
        assertTrue(api.createUser(user)!!.error!!.isNotEmpty())
        user.username = "ana.perez"
        val created = api.createUser(user)!!
        assertNull(created.error)
        val token = api.login(Login("ana.perez", "clave1234"))!!
        user.nombre_completo = "Ana Pérez"
        assertEquals("Ana Pérez", api.updateUser(user, token)!!.perfil_usuario!!.nombre_completo)
        assertEquals(created.id, api.findSession(token)!!.id)
    }

    @Test
    fun keepsFarmsFormsAndFavoritesPerUser() {
        val token = token()
        val farm = Granja().apply {
            id = 7001; usuario_id = api.findSession(token)!!.id; nombre = "El Roble"
            departamento_id = 1; pais_id = 1; tamano = 2.5f; tipo = 1; cultivos = listOf(1, 2)
        }
        // The client-chosen id 7001 comes back from createFarm.
        assertEquals(7001, api.createFarm(farm, token)!!.id)
        farm.nombre = "El Roble Viejo"
        assertNotNull(api.updateFarm(farm, token))
        assertEquals(listOf("El Roble Viejo"), api.findFarms(token)!!.map { it.nombre })
        // Without a token the farm list is null, not empty.
        assertNull(api.findFarms(null))

        val form = FormLocal("2_7001", 2, 7001, 2, true, 0, false).apply {
            cuestionario_detalle = listOf(AnswerLocal("a1", "2_7001", 4, "12", null, true, 0))
        }
        // The form is sent with one answer, "12", and reads back as finalized.
        assertEquals("ok", api.sendForm(form, token))
        val stored = api.findForms(token, 7001)!!.single()
        assertEquals(listOf("12"), stored.cuestionario_detalle!!.map { it.respuesta })
        assertTrue(stored.finalizado)

        assertNotNull(api.favorite(FavJson().apply { favorito = true; guia = 2 }, token))
        assertNotNull(api.favorite(FavJson().apply { favorito = true; video = 1 }, token))
        // favorite(token, kind) lists ids per server kind: guia 2 under kind 1, video 1 under kind
        // 3.
        assertEquals(listOf(2), api.favorite(token, 1))
        assertEquals(listOf(1), api.favorite(token, 3))
        // Posting favorito false for guia 2 removes it, leaving kind 1 empty.
        api.favorite(FavJson().apply { favorito = false; guia = 2 }, token)
        assertEquals(emptyList<Int>(), api.favorite(token, 1))
    }

    @Test
    fun socialLoginFindsOrCreatesTheUser() {
        val contact = GContact().apply { email = "luis@example.com"; name = "Luis" }
        // With true the user is created, and with false it is only found; both give the same
        // token.
        val token = api.login(contact, true)!!
        assertEquals(token, api.login(contact, false))
        assertEquals("luis@example.com", api.findSession(token)!!.email)
    }

    @Test
    fun downloadsTheContentDatabaseWhenItIsNewer() = runBlocking {
        // Starts with no remote.db and no open Persistence.
        resetDatabase()
        val token = token()
        val changed = api.findLastUpdate(token)!!
        assertTrue(changed.before(Date()))
        // With a null token the database is downloaded, and it holds two courses.
        assertTrue(DownloadSQLite.exec(app(), StandIn.URL, null))
        assertTrue(app().getDatabasePath("remote.db").exists())
        assertEquals(2, DBHelper(app()).getCourses().size)

        // a stored date not older than the server's means nothing newer to fetch
        resetDatabase()
        // With a token, exec still returns true but writes no remote.db, since nothing newer is
        // found.
        assertTrue(DownloadSQLite.exec(app(), StandIn.URL, token))
        assertFalse(app().getDatabasePath("remote.db").exists())
        // A stored date one day back makes the server's date newer, so the next exec downloads.
        val older = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        app().getSharedPreferences(KeyConst.PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
            .putString(KeyConst.PREFERENCE_LAST_UPDATE, Cast.date2String(older, Cast.Format.LOCALE_DATETIME.value)).commit()
        assertTrue(DownloadSQLite.exec(app(), StandIn.URL, token))
        assertTrue(app().getDatabasePath("remote.db").exists())
        // Leaves no database behind for the next test.
        resetDatabase()
    }
}
