/*
 * Runs the farm screens under Robolectric against StandIn. Each test resets the database, starts
 * StandIn, downloads content, takes a session token and grants the camera permission. Data is
 * seeded either on StandIn through Api (createFarm, sendForm) or locally through DBHelper.persist.
 * Screens are then built from the intents their predecessors started. The started field keeps the
 * last intent next() consumed, and close(), the matrix test and the chart test reuse it to deliver
 * results or to rebuild screens with the same extras. Question screens are read only once
 * settled() finds no active child job in the activity's view model.
 */
package com.zenvatix.wec

import android.app.Activity
import android.content.*
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.*
import android.widget.*
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.RadarChart
import com.zenvatix.wec.core.*
import com.zenvatix.wec.core.bean.*
import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Test
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** The farm jobs through their screens, logged in on the stand-in with the content downloaded. */
@RunWith(RobolectricTestRunner::class)
class FarmJobsTest {
    private lateinit var token: String
    // Api client on StandIn.URL, used to seed farms and forms and to read them back.
    private val api = Api(StandIn.URL)
    // A getter, so each access builds a new DBHelper.
    private val db get() = DBHelper(app())
    // Last intent taken by next(). It is used as the request intent in receiveResult, or copied
    // into new intents for its extras.
    private var started: Intent? = null

    @Before
    fun start() {
        resetDatabase()
        StandIn.start()
        assertTrue(DownloadSQLite.exec(app(), StandIn.URL, null))
        token = StandIn.session()
        // Granted up front, so opening a FormActivity adds no permission request to the started
        // intents that next() inspects.
        shadowOf(app() as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
    }

    @After
    fun stop() = StandIn.stop()

    // usuario_id is 1, size 2 and type 1 for every farm. region and country are ids, and crops
    // keeps its argument order.
    private fun farm(id: Int, name: String, region: Int, country: Int, vararg crops: Int) = Granja().apply {
        usuario_id = 1; this.id = id; nombre = name; departamento_id = region; pais_id = country; tamano = 2f; tipo = 1
        cultivos = crops.toList()
    }

    /** Starts what the given activity started next, with that intent. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Some screens start the next one only after asynchronous work, hence the wait. The intent
        // is stored in started before the class check.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        started = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, started!!.component?.className)
        return start(cls, started)
    }

    // measure(0, 0) passes UNSPECIFIED specs. The fixed 1080×5000 layout must then contain row i,
    // or the !! throws.
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0); layout(0, 0, 1080, 5000); return findViewHolderForAdapterPosition(i)!!.itemView
    }

    // Returned only once its adapter holds exactly count items.
    private fun Activity.list(id: Int, count: Int) =
        findViewById<RecyclerView>(id).also { r -> idleUntil { r.adapter?.itemCount == count } }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun <T : Activity> start(cls: Class<T>, i: Intent? = null) = Robolectric.buildActivity(cls, i).setup().get()
    // RadioButtons and CheckBoxes match too, since they are TextViews.
    private fun ViewGroup.child(text: String) = children.first { it is TextView && it.text == text }
    private fun ViewGroup.edit() = children.first { it is EditText } as EditText
    // Button subclasses, RadioButton and CheckBox included, are skipped, as are EditTexts.
    private fun ViewGroup.label() = children.last { it is TextView && it !is EditText && it !is Button } as TextView

    /** The content group of each question row, once every row is filled. */
    private fun questions(a: Activity, count: Int) = a.list(R.id.list, count).let { list ->
        (0 until count).map { list.row(it).findViewById<RadioGroup>(R.id.content) }.also { idleUntil { it.all { g -> g.childCount > 1 } && settled(a) } }
    }
    /** The screen's model has no coroutine left running, so every question row is complete. */
    private fun settled(a: Activity) = a.javaClass.getDeclaredField("call").let { field ->
        field.isAccessible = true
        (field.get(a) as ViewModel).viewModelScope.coroutineContext[Job]!!.children.none { it.isActive }
    }
    private fun RadioGroup.radio(text: String) = child(text) as RadioButton

    // The answer id is built as "<form>_<q>_0". r is the stored answer text and ok its
    // correctness.
    private fun answer(form: String, q: Int, r: String, ok: Boolean) = runBlocking { db.persist(AnswerLocal("${form}_${q}_0", form, q, r, null, ok, 0)) }

    /** The local form "<form>_12"; form 1 is the self-evaluation. */
    private fun local(form: Int, finished: Boolean, sent: Boolean = true) = runBlocking {
        // The sixth argument is 1 only for form 1. sent is passed both inside the FormLocal and to
        // persist.
        db.persist(FormLocal("${form}_12", form, 12, 2, finished, if (form == 1) 1 else 0, sent), "${form}_12", sent)
    }

    /** FarmsActivity with the server farm 12, then what the row's button opens. */
    private fun <T : Activity> from12(button: Int, cls: Class<T>): T {
        // Farm 12 is created on StandIn first, so the list is waited on for exactly one row.
        api.createFarm(farm(12, "El Roble", 1, 1, 1, 2), token)
        val farms = start(FarmsActivity::class.java)
        farms.list(R.id.items, 1).row(0).click(button)
        return next(farms, cls)
    }

    // The forms list must hold three rows. row is the position whose evaluate button is pressed.
    private fun open(forms: FormsActivity, row: Int) =
        forms.list(R.id.items, 3).row(row).click(R.id.evaluate).let { next(forms, FormActivity::class.java) }

    /** Save or Finish, then the result back to FormsActivity, which reopens the form. */
    private fun close(forms: FormsActivity, form: FormActivity, button: Int): FormActivity {
        form.click(button)
        idleUntil { form.isFinishing }
        // started still holds the intent that opened this form, so the result is matched to that
        // request.
        shadowOf(forms).receiveResult(started, Activity.RESULT_OK, shadowOf(form).resultIntent)
        return next(forms, FormActivity::class.java)
    }

    // Presses the pick button, writes a temporary .pdf of `bytes` zero bytes, and returns its file
    // URI as the picked document. The size decides whether the limit check rejects it.
    private fun pick(a: Activity, button: View, bytes: Int) {
        button.performClick()
        val file = File.createTempFile("doc", ".pdf").apply { writeBytes(ByteArray(bytes)) }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun farmsSyncListAndOffer() {
        api.createFarm(farm(12, "El Roble", 1, 1, 1, 2), token)
        api.createFarm(farm(2, "La Ceiba", 4, 2, 3), token)
        api.sendForm(FormLocal("1_2", 1, 2, 2, true, 1, true), token)
        // Farm 13 exists only locally, stored as not sent, and local form 1_12 is unfinished and
        // unsent. StandIn holds farms 12 and 2 and a finished form 1_2.
        runBlocking { db.persist(farm(13, "Nueva", 2, 1, 4), 13, false); db.persist(13, 4) }
        local(1, false, sent = false)
        val main = start(MainActivity::class.java)
        // Main's second tile opens the farm list.
        main.findViewById<RecyclerView>(R.id.activities).row(1).performClick()
        val farms = next(main, FarmsActivity::class.java)
        // Three rows once syncing ends. Row 1 is El Roble, with region and country ids 1 and 1
        // shown as names.
        val row = farms.list(R.id.items, 3).row(1)
        assertEquals("El Roble", row.findViewById<TextView>(R.id.name).text)
        assertEquals("Chimaltenango, Guatemala", row.findViewById<TextView>(R.id.location).text)
        // After the sync StandIn also holds farm 13, and farm 12's crops 1 and 2 are stored
        // locally.
        assertEquals(listOf(2, 12, 13), api.findFarms(token)!!.map { it.id!! }.sorted())
        assertEquals(listOf(1, 2), runBlocking { db.getCultivos(12).sorted() })
        // farm 2's form comes down though farm 12 has one locally
        assertEquals(true, runBlocking { db.getFormLocalsById("1_2")?.finalizado })
        // The local unsent 1_12 has been sent up to farm 12.
        assertEquals(listOf("1_12"), api.findForms(token, 12)!!.map { it.id })
        // "roble" narrows the list to one row.
        farms.type(R.id.search, "roble")
        farms.list(R.id.items, 1)
        // Changing 1_2 on StandIn and pressing refresh brings finalizado false down into the local
        // copy.
        api.sendForm(FormLocal("1_2", 1, 2, 2, false, 1, true), token)
        farms.click(R.id.refresh)
        idleUntil { runBlocking { db.getFormLocalsById("1_2")?.finalizado == false } }
        // With StandIn stopped, a new FarmsActivity still lists all three farms.
        StandIn.stop()
        start(FarmsActivity::class.java).list(R.id.items, 3)
    }

    @Test
    fun addAndEditFarm() {
        // stored farms hold every id of user 1 but 199, so a new one can only take that
        runBlocking { ((10..19) + (100..198)).forEach { db.persist(farm(it, "F$it", 1, 1), it, true) } }
        val farms = start(FarmsActivity::class.java)
        farms.click(R.id.add)
        val add = next(farms, FarmActivity::class.java)
        val boxes = add.findViewById<LinearLayout>(R.id.cultivations)
        // The four crop boxes and the region spinner must be ready before any input.
        idleUntil { boxes.childCount == 4 && add.findViewById<Spinner>(R.id.region).adapter != null }
        add.type(R.id.name, "Las Flores")
        add.click(R.id.ok)
        // The main looper is idled so that the snackbar is in the tree before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app().getString(R.string.error_farm), add.text(com.google.android.material.R.id.snackbar_text))
        add.type(R.id.area, "3.5")
        (boxes.getChildAt(1) as CheckBox).isChecked = true
        // With area 3.5 and box 1 checked, the farm is accepted. It reaches StandIn with crops [2]
        // and id 199 and is marked as sent locally.
        add.click(R.id.ok)
        idleUntil { add.isFinishing }
        val sent = api.findFarms(token)!!.single()
        assertEquals(listOf("Las Flores", listOf(2), 199), listOf(sent.nombre, sent.cultivos, sent.id))
        assertEquals(true, runBlocking { db.getGranjas().single { it.id == 199 }.enviado })
        val list = start(FarmsActivity::class.java)
        // One row only, although 109 other farms were persisted before.
        list.list(R.id.items, 1).row(0).performClick()
        val edit = next(list, FarmActivity::class.java)
        val boxes2 = edit.findViewById<LinearLayout>(R.id.cultivations).also { b -> idleUntil { b.childCount == 4 } }
        edit.type(R.id.name, "Las Flores 2")
        (boxes2.getChildAt(1) as CheckBox).isChecked = false
        (boxes2.getChildAt(3) as CheckBox).isChecked = true
        // Only box 3 is left checked, so StandIn and the local crop table both end with [4].
        edit.click(R.id.ok)
        idleUntil { edit.isFinishing }
        val updated = api.findFarms(token)!!.single()
        assertEquals(listOf("Las Flores 2", listOf(4)), listOf(updated.nombre, updated.cultivos))
        assertEquals(listOf(4), runBlocking { db.getCultivos(sent.id!!) })
    }

    @Test
    fun formsOfAFarm() {
        val forms = from12(R.id.evaluate, FormsActivity::class.java)
        // Row 1 is refused with this toast while no finished self-evaluation is known; row 0
        // opens.
        forms.list(R.id.items, 3).row(1).click(R.id.evaluate)
        assertEquals("Autoevaluación requerida", ShadowToast.getTextOfLatestToast())
        assertEquals("Autoevaluación de la finca", open(forms, 0).text(R.id.form))
        // A finished self-evaluation with one answer is placed on StandIn. Refresh installs a new
        // adapter, which the identity check waits for, and the answer is stored locally under
        // 1_12.
        api.sendForm(FormLocal("1_12", 1, 12, 2, true, 1, true).apply {
            cuestionario_detalle = listOf(AnswerLocal("", "", 1, "1", null, true, 0))
        }, token)
        val before = forms.findViewById<RecyclerView>(R.id.items).adapter
        forms.click(R.id.refresh)
        idleUntil { forms.findViewById<RecyclerView>(R.id.items).adapter !== before }
        assertEquals(1, runBlocking { db.getAnswerLocals("1_12").size })
        // the downloaded finished self-evaluation opens the other forms at once
        forms.list(R.id.items, 3).row(1).click(R.id.evaluate)
        assertEquals("Suelo y cultivos", next(forms, FormActivity::class.java).text(R.id.form))
    }

    @Test
    fun fillSaveAndFinishAForm() {
        // A finished local self-evaluation lets row 2 open. With the stored answer, question 9
        // then opens with "No" checked.
        local(1, true)
        answer("1_12", 9, "16", false)
        val forms = from12(R.id.evaluate, FormsActivity::class.java)
        var form = open(forms, 2)
        var q = questions(form, 4)
        assertTrue(q[0].radio("No").isChecked)
        q[0].radio("Sí, por goteo").isChecked = true
        // A camera component is registered for ACTION_IMAGE_CAPTURE, so the photo button finds an
        // activity to start.
        val camera = ComponentName("cam", "cam.Camera").also { shadowOf(app().packageManager).addActivityIfNotPresent(it) }
        shadowOf(app().packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        q[1].children.first { it is ImageButton }.performClick()
        val shot = shadowOf(form).nextStartedActivity
        // The test fills photoFile itself, then returns RESULT_OK with no data.
        form.photoFile!!.writeBytes(ByteArray(100))
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null)
        assertEquals("Foto", q[1].label().text)
        // 2 × 1024 × 1024 bytes is over the 1024 KB named in the toast, so the pick is refused.
        pick(form, q[1].children.last { it is ImageButton }, 2 * 1024 * 1024)
        assertEquals("El archivo excede el tamaño (1024 KB)", ShadowToast.getTextOfLatestToast())
        q[2].edit().setText("2024-05-01")
        q[3].edit().setText("06:00")
        form = close(forms, form, R.id.save)
        // the oversize pick left the photo in place
        assertEquals(100, runBlocking { db.getAnswerLocals("3_12").single { it.pregunta == 10 }.archivo!!.size })
        // Save stores the form as unfinished and sent. On StandIn, question 9 holds the answer 14.
        assertEquals(listOf(false, true), runBlocking { db.getFormLocalsById("3_12")!!.let { listOf(it.finalizado, it.enviado) } })
        val sent = api.findForms(token, 12)!!.single()
        assertEquals(listOf(false, "14"), listOf(sent.finalizado, sent.cuestionario_detalle!!.first { it.pregunta == 9 }.respuesta))
        // The reopened form shows the saved choice and date.
        q = questions(form, 4)
        assertTrue(q[0].radio("Sí, por goteo").isChecked)
        assertEquals("2024-05-01", q[2].edit().text.toString())
        // 2048 bytes is under the limit, so the label changes from Foto to PDF.
        pick(form, q[1].children.last { it is ImageButton }, 2048)
        assertEquals("PDF", q[1].label().text)
        form = close(forms, form, R.id.finish)
        // Finish marks the form as finished on StandIn.
        assertEquals(true, api.findForms(token, 12)!!.single().finalizado)
        // one answer per question, however often the form is saved
        assertEquals(listOf(9, 10, 11, 12), runBlocking { db.getAnswerLocals("3_12").map { it.pregunta }.sorted() })
        assertEquals(View.GONE, form.findViewById<View>(R.id.save).visibility)
        // The reopened finished form hides Save and disables its options.
        assertEquals(false, questions(form, 4)[0].child("No").isEnabled)
    }

    @Test
    fun matrixDataEnteredViewedAndListed() {
        local(1, true)
        val forms = from12(R.id.evaluate, FormsActivity::class.java)
        // Row 1 is the form with the matrix question. fromForm keeps the intent that opened it,
        // for DataActivity later.
        val form = open(forms, 1)
        val fromForm = started
        val q = questions(form, 5)
        q[3].edit().setText("Suelo franco")
        // The matrix block is found as the child that has a container. Its button 0 opens the
        // table for Maíz.
        idleUntil { q[2].children.any { it.findViewById<View>(R.id.container) != null } }
        val matrix = q[2].children.first { it.findViewById<View>(R.id.container) != null }
        assertEquals("Anote la cosecha y la venta de cada cultivo asociado.", matrix.findViewById<TextView>(R.id.description).text)
        matrix.findViewById<LinearLayout>(R.id.container).getChildAt(0).performClick()
        val table = next(form, TableActivity::class.java)
        assertEquals("Cultivo: Maíz", table.text(R.id.cultivo))
        // The three table cells are typed in order, then confirmed with OK.
        questions(table, 3).zip(listOf("20", "150", "Bien")).forEach { (row, v) -> row.edit().setText(v) }
        table.click(R.id.ok)
        idleUntil { table.isFinishing }
        // RESULT_OK back in the form finishes it as well. Question 6 and the three cells then
        // appear on StandIn.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, null)
        idleUntil { form.isFinishing }
        val sent = api.findForms(token, 12)!!.single()
        assertEquals("Suelo franco", sent.cuestionario_detalle!!.first { it.pregunta == 6 }.respuesta)
        assertEquals(listOf("20", "150", "Bien"), sent.cuestionario_detalle_matriz!!.sortedBy { it.pregunta }.map { it.respuesta })
        // the server copy of a cell replaces the local one
        forms.click(R.id.refresh)
        // The refresh shows a dialog; the wait ends when it is closed.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        val data = start(DataActivity::class.java, Intent().putExtras(fromForm!!))
        // Forces a rebind before the row is read.
        data.findViewById<RecyclerView>(R.id.items).adapter!!.notifyDataSetChanged()
        val item = data.list(R.id.items, 1).row(0)
        // the row bound again keeps one button per crop
        assertEquals(2, item.findViewById<LinearLayout>(R.id.container).childCount)
        item.findViewById<LinearLayout>(R.id.container).getChildAt(1).performClick()
        assertEquals("Cultivo: Frijol", next(data, TableActivity::class.java).text(R.id.cultivo))
        // The view button opens a grid whose second row holds the crop and its three cells.
        item.click(R.id.view)
        val grid = next(data, ViewActivity::class.java).findViewById<TableLayout>(R.id.table)
        idleUntil { grid.childCount == 2 }
        assertEquals(listOf("Maíz", "20", "150", "Bien"), (grid.getChildAt(1) as ViewGroup).children.map { (it as TextView).text.toString() }.toList())
    }

    // Values of data set `set` of the radar chart, in entry order.
    private fun values(a: Activity, set: Int) = a.findViewById<RadarChart>(R.id.chart).data.dataSets[set]
        .let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).value } }

    @Test
    fun chartStatusAndTopic() {
        local(1, true); local(2, false)
        // In form 2 only question 4 is right: 1 of 5 gives 20%. In the self-evaluation questions 4
        // and 5 are right: 2 of 5 gives 40%.
        answer("1_12", 4, "8", true); answer("1_12", 5, "11", true); answer("1_12", 6, "x", false)
        answer("2_12", 4, "8", true); answer("2_12", 8, "5", false); answer("2_12", 5, "13", false)
        answer("2_12", 6, "x", false); answer("2_12", 7, "3", false)
        val chart = from12(R.id.chart, ChartActivity::class.java)
        idleUntil { chart.findViewById<RadarChart>(R.id.chart)?.data != null }
        // form 2: 1 of 5 right in the form, 2 of 5 in the self-evaluation; form 3 unanswered
        assertEquals(listOf(20f, 0f), values(chart, 0))
        assertEquals(listOf(40f, 0f), values(chart, 1))
        // Page 1 of the pager is a RecyclerView of two forms, and row 0 opens StatusActivity.
        val pager = chart.findViewById<ViewPager>(R.id.container).apply { currentItem = 1 }
        val forms = pager.getChildAt(1) as RecyclerView
        idleUntil { forms.adapter?.itemCount == 2 }
        forms.row(0).performClick()
        val status = next(chart, StatusActivity::class.java)
        idleUntil { status.text(R.id.statusText) == "20%" }
        // autoText pairs the self-evaluation's 40% with the form's 20%.
        assertEquals("Autoevaluación 40% / Retroceso 20%", status.text(R.id.autoText))
        // Row 1 of three; its second child opens the topic Cobertura del suelo.
        val topic = status.list(R.id.list, 3).row(1).findViewById<RadioGroup>(R.id.content)
        idleUntil { topic.childCount == 2 }
        topic.getChildAt(1).performClick()
        val open = shadowOf(status).nextStartedActivity
        assertEquals("Cobertura del suelo", (open.getSerializableExtra("selected.value") as Topic).titulo)
        // Chart1Activity is built with the status intent's extras. Its two data sets start at 50
        // and 25.
        val one = start(Chart1Activity::class.java, Intent().putExtras(started!!))
        idleUntil { one.findViewById<RadarChart>(R.id.chart).data != null }
        assertEquals(listOf(50f, 0f), values(one, 0))
        assertEquals(listOf(25f, 0f), values(one, 1))
        // with no farm the screen still opens, and a form with no questions stands at 0%
        start(StatusActivity::class.java, Intent(started).apply { removeExtra("selected.value") })
        // A form with id 9 and name Vacío is inserted directly into formularios_formulario, then
        // read back through getFormsByModule(2).
        db.db.openHelper.writableDatabase.execSQL("INSERT INTO formularios_formulario VALUES (?, ?, NULL, ?, NULL, 2)", arrayOf<Any>(9, "Vacío", 0))
        val empty = runBlocking { db.getFormsByModule(2) }.single { it.id == 9 }
        val none = start(StatusActivity::class.java, Intent(started).putExtra("form", empty))
        idleUntil { none.text(R.id.statusText) == "0%" }
    }
}
