/*
 * Checks DBHelper's local tables on a fresh database per test: favourites, farms with crops, forms
 * with answers and table cells, the upgrade from a version 3 schema, and the self-evaluation
 * lookup. Calls run inside runBlocking. resetDatabase before and after each test closes the shared
 * Persistence, so the next DBHelper opens a new file.
 */
package com.zenvatix.wec.core

import com.zenvatix.wec.app
import com.zenvatix.wec.resetDatabase
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.TableLocal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBHelperTest {
    private lateinit var helper: DBHelper

    @Before
    fun open() {
        resetDatabase()
        helper = DBHelper(app())
    }

    @After
    fun close() = resetDatabase()

    @Test
    fun favoritesAreReplacedAndUnmarked() = runBlocking {
        helper.persist(Favorite("4_7", 4, 7), true)
        // Persisting the same key twice leaves one row, read back equal to the stored favourite.
        helper.persist(Favorite("4_7", 4, 7), true)
        assertEquals(Favorite("4_7", 4, 7), helper.getFavorite("4_7"))
        // Persisting with false removes the favourite instead of storing it.
        helper.persist(Favorite("4_7", 4, 7), false)
        assertNull(helper.getFavorite("4_7"))
        helper.persist(Favorite("1_7", 1, 7), true)
        // cleanFavorite drops every favourite, not just one key.
        helper.cleanFavorite()
        assertNull(helper.getFavorite("1_7"))
    }

    @Test
    fun farmsAndCropsAreStored() = runBlocking {
        val granja = Granja().apply {
            usuario_id = 3; id = 31; nombre = "La Loma"; departamento_id = 2; pais_id = 1; tamano = 1.5f; tipo = 1
        }
        helper.persist(granja, 31, false)
        // A second persist under id 31 still leaves a single farm.
        helper.persist(granja, 31, false)
        val stored = helper.getGranjas(false).single()
        assertEquals(31, stored.id)
        assertEquals("", stored.type)
        stored.enviado = true
        // Once marked sent, the farm drops out of getGranjas(false), the unsent list, but
        // getGranjas() still returns it.
        helper.persist(stored)
        assertEquals(emptyList<Any>(), helper.getGranjas(false))
        assertEquals(listOf(stored), helper.getGranjas())

        helper.persist(31, 5)
        // A repeated farm and crop pair is kept once, and clean(31) removes only farm 31's crops,
        // leaving farm 32's.
        helper.persist(31, 5)
        helper.persist(31, 6)
        helper.persist(32, 7)
        assertEquals(listOf(5, 6), helper.getCultivos(31).sorted())
        helper.clean(31)
        assertEquals(emptyList<Int>(), helper.getCultivos(31))
        assertEquals(listOf(7), helper.getCultivos(32))
    }

    @Test
    fun aVersion3DatabaseOpensAfterTheUpgrade() = runBlocking {
        helper.persist(Granja().apply {
            usuario_id = 3; id = 31; nombre = "La Loma"; departamento_id = 2; pais_id = 1; tamano = 1.5f; tipo = 1
        }, 31, true)
        // Dropping isNew and setting the version to 3 makes the file look like a version 3
        // database.
        helper.db.openHelper.writableDatabase.apply {
            execSQL("ALTER TABLE granja DROP COLUMN isNew")
            version = 3
        }
        // The singleton is closed and cleared so the next DBHelper reopens the file and runs the
        // upgrade; afterwards the farm reads isNew true.
        Persistence::class.java.getDeclaredField("instance").apply { isAccessible = true }.apply {
            (get(null) as Persistence).close()
            set(null, null)
        }
        assertEquals(listOf(true), DBHelper(app()).getGranjas().map { it.isNew })
    }

    @Test
    fun formsAnswersAndCellsAreKeptPerForm() = runBlocking {
        val form = FormLocal(formulario = 5, objeto = 12, finalizado = false)
        helper.persist(form, "5_12", false)
        form.finalizado = true
        // Persisting again under 5_12 replaces the stored form, so finalizado reads true.
        helper.persist(FormLocal(formulario = 5, objeto = 12, finalizado = true), "5_12", false)
        assertEquals(true, helper.getFormLocalsById("5_12")!!.finalizado)
        assertEquals(listOf("5_12"), helper.getFormLocals().map { it.id })
        val sent = helper.getFormLocalsById("5_12")!!.apply { enviado = true }
        // A form marked sent drops out of getFormLocals, which then returns nothing.
        helper.persist(sent)
        assertEquals(emptyList<FormLocal>(), helper.getFormLocals())

        helper.persist(AnswerLocal("5_12_1", "5_12", 1, "a", null, false, 0))
        // An answer with the same id replaces the earlier one, so only "b" remains.
        helper.persist(AnswerLocal("5_12_1", "5_12", 1, "b", null, true, 0))
        helper.persist(AnswerLocal("6_12_1", "6_12", 1, "c", null, false, 0))
        assertEquals(listOf("b"), helper.getAnswerLocals("5_12").map { it.respuesta })
        // delete("5_12") removes only that form's answers; the answer of 6_12 stays.
        helper.delete("5_12")
        assertEquals(emptyList<AnswerLocal>(), helper.getAnswerLocals("5_12"))
        assertEquals(1, helper.getAnswerLocals("6_12").size)

        helper.persist(TableLocal("5_12_3_1_8", "5_12", 8, "10", 3, 1, 1, 1, null))
        // Reusing id 5_12_3_1_8 replaces the cell, leaving three in all.
        helper.persist(TableLocal("5_12_3_1_8", "5_12", 8, "20", 3, 1, 1, 1, null))
        helper.persist(TableLocal("5_12_3_2_8", "5_12", 8, "30", 3, 1, 2, 1, null))
        helper.persist(TableLocal("5_12_4_1_8", "5_12", 8, "40", 4, 1, 1, 1, null))
        assertEquals(3, helper.getTableLocals("5_12").size)
        // Two cells carry 3 in their fifth argument, and getIndexes returns their seventh values,
        // 1 and 2; getTableLocals with 1 and 3 picks the replaced cell, "20".
        assertEquals(listOf(1, 2), helper.getIndexes("5_12", 3).sorted())
        assertEquals(listOf("20"), helper.getTableLocals("5_12", 1, 3).map { it.respuesta })
    }

    @Test
    fun selfEvaluationIsTheFormMarkedSo() = runBlocking {
        val sql = helper.db.openHelper.writableDatabase
        // Raw rows in formularios_formulario: getForm finds nothing while the fourth value is 0
        // and returns form 2 once a row has 1.
        sql.execSQL("INSERT INTO formularios_formulario VALUES (?, ?, NULL, ?, NULL, 2)", arrayOf<Any>(1, "Agua", 0))
        assertNull(helper.getForm())
        sql.execSQL("INSERT INTO formularios_formulario VALUES (?, ?, NULL, ?, NULL, 2)", arrayOf<Any>(2, "Autoevaluación", 1))
        assertEquals(2, helper.getForm()!!.id)
        // Both rows end in 2, and getFormsByModule(2) returns them with form 2 first.
        assertEquals(listOf(2, 1), helper.getFormsByModule(2).map { it.id })
    }
}

