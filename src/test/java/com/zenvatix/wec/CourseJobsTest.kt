/*
 * Drives the course screens end to end under Robolectric. Each test resets the database, starts
 * StandIn, takes a session token and runs DownloadSQLite against StandIn.URL before any screen
 * opens. The navigation helpers build on each other: courses() taps Main's first tile, chapters()
 * taps a course row, topics() a chapter row and topic() a topic row. Each step reads the intent
 * the previous activity started and builds the next activity from it. The row, page and snackbar
 * helpers lay out lists or switch pager pages before views are read, and the tests then assert on
 * texts, intent extras, Api answers and DBHelper rows.
 */
package com.zenvatix.wec

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lordetia.util.Cast
import com.zenvatix.wec.adapter.CourseAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.DownloadSQLite
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Topic
import androidx.test.platform.app.InstrumentationRegistry
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Courses, chapters, topics, a topic and its evaluation, from Main's first tile. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    /**
     * Session token from StandIn.session(), set afresh in setUp and passed to the Api favourite
     * checks.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        // Order matters: the reset comes first, and StandIn must be running before session() and
        // the download reach StandIn.URL.
        resetDatabase()
        StandIn.start()
        token = StandIn.session()
        // exec returns a Boolean. A failed download fails here, not later as empty lists in the
        // tests.
        assertTrue(DownloadSQLite.exec(app(), StandIn.URL, null))
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * The target class is checked first, so a tap that opened the wrong screen fails with both
     * class names rather than with a cast error. setup() drives the activity through create, start
     * and resume to visible.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
    /**
     * Consumes the next started intent of from. A second call for the same tap reads the following
     * intent or null, and the !! in start then throws.
     */
    private inline fun <reified T : Activity> next(from: Activity): T = start(shadowOf(from).nextStartedActivity)

    /**
     * Waits for an adapter, and for count items when given (for example 1 after a search). It then
     * measures and lays the list out at 1000×5000 so view holders exist. A row past that height
     * leaves findViewHolderForAdapterPosition null and the !! throws.
     */
    private fun rows(list: RecyclerView, count: Int? = null): List<View> {
        idleUntil { list.adapter != null && (count == null || list.adapter!!.itemCount == count) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * True only for a BitmapDrawable holding a bitmap. Any other drawable type throws
     * ClassCastException rather than returning false.
     */
    private fun View.picture(id: Int) = (findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap != null
    /**
     * Selects page i, then looks the page fragment up by the "android:switcher:<pager
     * id>:<position>" tag that FragmentPagerAdapter assigns. It waits until that fragment has a
     * view.
     */
    private fun page(a: FragmentActivity, i: Int): View {
        a.findViewById<ViewPager>(R.id.container).currentItem = i
        val view = { a.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.container}:$i")?.view }
        idleUntil { view() != null }
        return view()!!
    }
    /**
     * Null when no snackbar text view is in the activity's tree.
     */
    private fun snackbar(a: Activity): String? =
        a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Builds a new MainActivity on every call, so a second call, as in the favourite test, loads
     * the course list again.
     */
    private fun courses(): CoursesActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rows(main.findViewById(R.id.activities))[0].performClick()
        return next(main)
    }
    /**
     * course, chapter and topic are adapter positions, not ids. Chapters sit on pager page 0 of
     * ChaptersActivity.
     */
    private fun chapters(course: Int) = courses().let { rows(it.findViewById(R.id.items))[course].performClick(); next<ChaptersActivity>(it) }
    private fun topics(course: Int, chapter: Int) = chapters(course).let {
        rows(page(it, 0).findViewById(R.id.items))[chapter].performClick(); next<TopicsActivity>(it)
    }
    private fun topic(course: Int, chapter: Int, topic: Int) = topics(course, chapter).let {
        rows(it.findViewById(R.id.items))[topic].performClick(); next<TopicActivity>(it)
    }
    /** Finish shows with the neighbours; the chapter's form is known once the tabs are built. */
    private fun finish(topic: TopicActivity) {
        // Tapping before both conditions hold could act on a half-built screen. Callers then read
        // the activity's result or its next started intent.
        val finish = topic.findViewById<View>(R.id.finish)
        idleUntil { finish.visibility == View.VISIBLE && topic.findViewById<TabLayout>(R.id.tabs).tabCount == 4 }
        finish.performClick()
    }

    @Test
    fun coursesListSearchFavouriteAndOpenChapters() {
        val courses = courses()
        val list = courses.findViewById<RecyclerView>(R.id.items)
        var rows = rows(list)
        assertEquals(listOf("Agricultura resiliente al clima", "Manejo del agua en la finca"), rows.map { it.text(R.id.name) })
        assertTrue(rows[0].text(R.id.description).startsWith("Prácticas para producir más y mejor"))
        assertTrue(rows[0].picture(R.id.icon))
        // Matching ignores case: "AGUA" leaves only the row whose name holds "agua".
        courses.findViewById<EditText>(R.id.search).setText("AGUA")
        assertEquals("Manejo del agua en la finca", rows(list, 1)[0].text(R.id.name))
        // Clearing the search restores both rows, which rows(list, 2) waits for before the
        // favourite tap.
        courses.findViewById<EditText>(R.id.search).setText("")
        // the tap returns at once
        assertTrue(measureTimeMillis { rows(list, 2)[1].findViewById<View>(R.id.favorite).performClick() } < 500)
        idleUntil { snackbar(courses) == app().getString(R.string.favorite_on) }
        // The favourite is seen three ways: the snackbar text, Api.favorite(token, 1) returning
        // [2], and a local favourite row under the key "4_2".
        idleUntil { Api(StandIn.URL).favorite(token, 1) == listOf(2) }
        assertNotNull(runBlocking { DBHelper(app()).getFavorite("4_2") })

        // A new CoursesActivity reads the favourite back: of the adapter's filtered items, only
        // the second is marked.
        val again = courses()
        val list2 = again.findViewById<RecyclerView>(R.id.items)
        rows = rows(list2)
        val shown = (list2.adapter as CourseAdapter).filter.items
        assertEquals(listOf(false, true), shown.map { it.isFavorito })
        rows[1].findViewById<View>(R.id.favorite).performClick()
        // isFavorito flips on the shown item at once, before the Api list empties and the local
        // row goes.
        assertEquals(false, shown[1].isFavorito)
        idleUntil { Api(StandIn.URL).favorite(token, 1).isEmpty() }
        assertNull(runBlocking { DBHelper(app()).getFavorite("4_2") })
        rows[1].performClick()
        // The row's Course travels as "selected.value"; id 2 shows that the second row is course
        // 2.
        assertEquals(2, (next<ChaptersActivity>(again).intent.getSerializableExtra("selected.value") as Course).id)
    }

    @Test
    fun chaptersListDescriptionSearchAndOpenTopics() {
        val chapters = chapters(0)
        val chapterPage = page(chapters, 0)
        val list = chapterPage.findViewById<RecyclerView>(R.id.items)
        // Chapters of the first course, listed in this order.
        assertEquals(listOf("Conservación de suelos", "Diversificación de cultivos"), rows(list).map { it.text(R.id.name) })
        // Page 0 is headed with the course name, and page 1 holds the course description.
        assertEquals("Agricultura resiliente al clima", chapterPage.text(R.id.search_title))
        assertTrue(page(chapters, 1).text(R.id.text).startsWith("Prácticas para producir más y mejor ante la variabilidad"))
        // Lowercase "divers" keeps one chapter. Tapping it passes chapter 2 and course 1 as
        // separate extras.
        chapterPage.findViewById<EditText>(R.id.search).setText("divers")
        rows(list, 1)[0].performClick()
        val topics = next<TopicsActivity>(chapters)
        assertEquals(2, (topics.intent.getSerializableExtra("selected.value") as Chapter).id)
        assertEquals(1, (topics.intent.getSerializableExtra("course") as Course).id)
    }

    @Test
    fun topicsInOrderOpenTheTopic() {
        val topics = topics(0, 0)
        val rows = rows(topics.findViewById(R.id.items))
        // The topics keep this order. Position 1 maps to topic 2 of chapter 1 of course 1.
        assertEquals(listOf("Curvas a nivel", "Barreras vivas", "Cobertura del suelo"), rows.map { it.text(R.id.name) })
        rows[1].performClick()
        val intent = next<TopicActivity>(topics).intent
        assertEquals(listOf(2, 1, 1), listOf((intent.getSerializableExtra("selected.value") as Topic).id,
            (intent.getSerializableExtra("chapter") as Chapter).id, (intent.getSerializableExtra("course") as Course).id))
    }

    @Test
    fun topicContentMediaAndNeighbours() {
        // Gives every data source empty media info, so the shadow player can prepare without real
        // files.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val topic = topic(0, 0, 0)
        val body = page(topic, 0)
        // The title joins the course and chapter names with " / " and is read from the whole
        // content view, not from a page.
        assertEquals("Agricultura resiliente al clima / Conservación de suelos", topic.findViewById<View>(android.R.id.content).text(R.id.search_title))
        assertEquals("Curvas a nivel", body.text(R.id.name))
        assertTrue(body.picture(R.id.icon))
        // The description is HTML loaded into a WebView; the shadow keeps the data passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(body.findViewById<android.webkit.WebView>(R.id.description)).lastLoadDataWithBaseURL.data.contains("curvas a nivel"))
        assertEquals(4, topic.findViewById<TabLayout>(R.id.tabs).tabCount)

        rows(page(topic, 1).findViewById(R.id.items), 2)[0].performClick()
        val image = shadowOf(topic).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, image.action)
        assertEquals("image/*", image.type)
        assertEquals("${app().packageName}.provider", image.data!!.authority)
        // Page 2 holds two videos, a file under StandIn.URL and a youtu.be link. Each opens with
        // its URL as the intent data.
        val videos = rows(page(topic, 2).findViewById(R.id.items), 2)
        videos[0].performClick()
        assertEquals(StandIn.URL + "media/videos/curvas_a_nivel.mp4", shadowOf(topic).nextStartedActivity.dataString)
        videos[1].performClick() // a youtu.be link: its thumbnail can't be fetched here, the row stays
        assertEquals("https://youtu.be/aqz-KE-bpKQ", shadowOf(topic).nextStartedActivity.dataString)
        // Page 3 holds audio. The snackbar shows R.string.pause after the first tap and
        // R.string.play after the second.
        val audio = rows(page(topic, 3).findViewById(R.id.items), 2)[0]
        audio.performClick()
        idleUntil { snackbar(topic) == app().getString(R.string.pause) }
        audio.performClick()
        idleUntil { snackbar(topic) == app().getString(R.string.play) }
        // leaving the screen resets the player; back on it, the same audio plays again
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(topic); callActivityOnRestart(topic); callActivityOnStart(topic) }
        audio.performClick()
        idleUntil { snackbar(topic) == app().getString(R.string.pause) }

        val previous = topic.findViewById<View>(R.id.previous)
        val next = topic.findViewById<View>(R.id.next)
        val finish = topic.findViewById<View>(R.id.finish)
        // On the first topic only Next shows. Previous appears from the second topic on.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(previous, next, finish).map { it.visibility })
        next.performClick()
        idleUntil { page(topic, 0).text(R.id.name) == "Barreras vivas" && previous.visibility == View.VISIBLE }
        next.performClick()
        // Cobertura del suelo is the last of the three topics, so Finish replaces Next, and
        // Previous steps back to Barreras vivas.
        idleUntil { page(topic, 0).text(R.id.name) == "Cobertura del suelo" && finish.visibility == View.VISIBLE && next.visibility == View.GONE }
        previous.performClick()
        idleUntil { page(topic, 0).text(R.id.name) == "Barreras vivas" && next.visibility == View.VISIBLE }
    }

    @Test
    fun finishWithoutAnEvaluationReturns() {
        // Second course, first chapter, third topic. Finish closes the topic with RESULT_OK and
        // starts no form.
        val topic = topic(1, 0, 2)
        finish(topic)
        assertTrue(topic.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(topic).resultCode)
    }

    @Test
    fun topicEvaluationChecksSavesAndLimitsAttempts() {
        // First course, first chapter, third topic. Finish starts the chapter's FormActivity,
        // which is read from the topic's started intents.
        val topic = topic(0, 0, 2)
        finish(topic)
        // FormActivity asks for the camera on open; granted, no permission intent joins the started ones
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Every attempt must carry isTopic set to true.
        fun attempt(intent: Intent) = start<FormActivity>(intent).also { assertTrue(it.intent.getBooleanExtra("isTopic", false)) }
        // Taps Save and waits for the form to finish with the success toast. It then delivers the
        // form's result to the topic under the intent that opened it, and returns the next form
        // intent the topic starts.
        fun save(form: FormActivity, intent: Intent): Intent {
            form.findViewById<View>(R.id.save).performClick()
            idleUntil { form.isFinishing }
            assertEquals(app().getString(R.string.success), ShadowToast.getTextOfLatestToast())
            shadowOf(topic).receiveResult(intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
            idleUntil { shadowOf(topic).peekNextStartedActivity() != null }
            return shadowOf(topic).nextStartedActivity
        }
        // The attempt record sits in the preferences file named after the package, under
        // topicTimes.
        val times = app().getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
        // Built with the same date pattern. The checks below expect the suffix 1 after the first
        // check and 2 after the second.
        val today = "4" + Cast.date2String("yy_MM_dd") + ",.-"

        var intent = shadowOf(topic).nextStartedActivity
        var form = attempt(intent)
        assertEquals("Evaluación: Conservación de suelos", form.findViewById<TextView>(R.id.form).text)
        // Three questions, each waiting for four children. getChildAt(a + 1) skips child 0, so a =
        // 0 picks the first option.
        var questions = rows(form.findViewById(R.id.list), 3)
        idleUntil { questions.all { it.findViewById<RadioGroup>(R.id.content).childCount == 4 } }
        assertEquals("Verificar Respuesta", form.findViewById<TextView>(R.id.save).text)
        // right, wrong, right
        listOf(0, 1, 0).forEachIndexed { i, a -> (questions[i].findViewById<RadioGroup>(R.id.content).getChildAt(a + 1) as RadioButton).isChecked = true }
        intent = save(form, intent)
        assertEquals(today + "1", times.getString("topicTimes", null))
        val saved = runBlocking { DBHelper(app()).getAnswerLocals("4_1") }
        // Answers are stored under "4_1" as question-to-option pairs. Question 17, answered with
        // option index 1, holds 21.
        assertEquals(setOf(16 to "17", 17 to "21", 18 to "23"), saved.map { it.pregunta to it.respuesta }.toSet())

        // In the second attempt the button reads "Verificar de Nuevo". The wrongly answered
        // question gains extra children, keeps its earlier choice checked, and ends with a
        // go_topic link to topic 2.
        form = attempt(intent)
        assertEquals("Verificar de Nuevo", form.findViewById<TextView>(R.id.save).text)
        questions = rows(form.findViewById(R.id.list), 3)
        idleUntil { questions[1].findViewById<RadioGroup>(R.id.content).childCount > 4 }
        val wrong = questions[1].findViewById<RadioGroup>(R.id.content)
        assertTrue((wrong.getChildAt(2) as RadioButton).isChecked)
        val goTopic = wrong.getChildAt(wrong.childCount - 1) as TextView
        assertEquals(app().getString(R.string.go_topic), goTopic.text.toString())
        goTopic.performClick()
        assertEquals(2, (shadowOf(form).nextStartedActivity.getSerializableExtra("selected.value") as Topic).id)
        intent = save(form, intent)
        assertEquals(today + "2", times.getString("topicTimes", null))

        // The third attempt hides Save. Once the rows load, an error names evaluation 2 and says
        // to try again tomorrow.
        form = attempt(intent)
        assertEquals(View.GONE, form.findViewById<View>(R.id.save).visibility)
        val error = form.findViewById<TextView>(R.id.error)
        rows(form.findViewById(R.id.list), 3)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Ha fallado la evaluación 2. intentelo nuevamente mañana.", error.text)
    }
}
