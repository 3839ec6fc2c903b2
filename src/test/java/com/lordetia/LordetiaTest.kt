/*
 * Tests the com.lordetia helpers: Database against an in-memory H2 database, FileHelper.copyFolder
 * on temporary folders, and the Cast formatting and conversion functions. Each test builds its own
 * inputs and checks results through the helpers' own round trips, such as writing then reading, or
 * formatting then parsing.
 */
package com.lordetia

import com.lordetia.persistence.Database
import com.lordetia.util.Cast
import com.lordetia.util.FileHelper
import java.io.File
import java.math.BigDecimal
import java.nio.file.Files
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LordetiaTest {

    class Person(private val name: String, private val age: Int) {
        companion object { private const val serialVersionUID = 1L }
    }

    @Test
    fun databaseInsertsBeansAndReadsRowsBack() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after its last connection
        // closes. Without it, the schema and tables would vanish when a query closes the
        // connection, before the calls below reopen it.
        val db = Database("org.h2.Driver", "jdbc:h2:mem:lordetia;DB_CLOSE_DELAY=-1", "sa", "")
        db.execute("CREATE SCHEMA app", null, false)
        db.execute("CREATE TABLE app.Person(name VARCHAR(20), age INT)", null, false)

        assertEquals(1, db.insert(Person("Ana", 31), "app"))
        assertEquals(1, db.insert(Person("Luis", 45), "app"))

        val rows = db.execute2DataSet("SELECT name, age FROM app.Person WHERE age > ? ORDER BY age", arrayOf(40))
        // Only the age-45 row passes age > 40. The keys are NAME and AGE because H2 reports
        // unquoted column names in upper case.
        assertEquals(listOf(mapOf("NAME" to "Luis", "AGE" to 45)), rows)
        // the query closed the connection; the next call opens it again
        val called = db.call2DataSet("CALL UPPER(?)", arrayOf("ana"))
        assertEquals(listOf("ANA"), called.map { it.values.single() })
        // a type the binder doesn't list is handed to the driver, not stored as NULL
        db.execute("CREATE TABLE app.Price(amount DECIMAL(10, 2))", null, false)
        db.execute("INSERT INTO app.Price VALUES (?)", arrayOf<Any?>(BigDecimal("12.50")), false)
        assertEquals(listOf(mapOf("AMOUNT" to BigDecimal("12.50"))), db.execute2DataSet("SELECT amount FROM app.Price", null))
    }

    @Test
    fun copyFolderAgainFillsTheSubfoldersThatExist() {
        val from = Files.createTempDirectory("from").toFile()
        val to = Files.createTempDirectory("to").toFile()
        File(from, "sub").mkdir()
        File(from, "sub/a.txt").writeText("a")
        // The second copy runs into a target where sub already exists, and it must still add the
        // new b.txt inside it.
        assertTrue(FileHelper.copyFolder(from, to))
        File(from, "sub/b.txt").writeText("b")
        assertTrue(FileHelper.copyFolder(from, to))
        assertEquals("b", File(to, "sub/b.txt").readText())
    }

    @Test
    fun castFormatsNumbersTimesAndDates() {
        // 1100 is written with a thousands separator and two decimals, giving 1,100.00.
        assertEquals("1,100.00", Cast.number2String(1100))
        assertEquals("01:15", Cast.minutes2Time(75))
        // 25 * 60 = 1500 minutes is one full day plus 60 minutes, shown as 1d, 01:00.
        assertEquals("1d, 01:00", Cast.minutes2Time(25 * 60))
        assertEquals(2.35f, Cast.round(2.345f))
        assertEquals("12.345.678", Cast.formatString("12345678", "##.###.###"))

        val date = Calendar.getInstance().apply { set(2024, Calendar.MAY, 1, 22, 20, 0); set(Calendar.MILLISECOND, 0) }.time
        val text = Cast.date2String(date, Cast.Format.LOCALE_DATETIME.value)
        // 22:20 becomes 10:20 in 12-hour form. Only the prefix up to "p" is compared, and text
        // doubles as the failure message.
        assertTrue(text, text.startsWith("01/05/2024 10:20 p"))
        assertEquals(date, Cast.string2Date(text, Cast.Format.LOCALE_DATETIME.value))
        assertEquals(Cast.string2Date("01/05/2024", Cast.Format.LOCALE_DATE.value), Cast.dateOnly(date))
        assertEquals(listOf(1, "a"), Cast.bytes2Object(Cast.object2Bytes(arrayListOf(1, "a"))))
    }
}
