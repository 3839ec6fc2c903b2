package com.zenvatix.wec

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.zenvatix.wec.adapter.MarketAdapter
import com.zenvatix.wec.adapter.ResourceAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.DownloadSQLite
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.FavJson
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.Granja
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Resources, markets, favourites, social groups and the background syncs, logged in. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * Token from StandIn.session, used to read what the server holds for this user: favourites,
     * farms and forms.
     */
    private lateinit var token: String
    /**
     * A client of its own, separate from the app's calls, used only to check what reached the
     * server.
     */
    private val api = Api(StandIn.URL)

    @Before
    fun content() {
        resetDatabase()
        StandIn.start()
        token = StandIn.session()
        // Fills remote.db before any screen opens; ApiTest shows that a null token makes this call
        // download the database.
        DownloadSQLite.exec(app(), StandIn.URL, null)
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * Each call builds a new MainActivity, so started intents recorded on an earlier instance are
     * not seen here.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Builds whichever activity the intent names and passes the intent along so its extras reach
     * the screen; the caller's declared type fixes T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Pops the next recorded intent; each click needs its own call, since the intent is removed
     * once read.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    /** The intent started by Main's tile i. */
    private fun tile(i: Int) = main().also { row(it.findViewById(R.id.activities), i).performClick() }.let(::started)

    /**
     * Waits for the adapter, then measures and lays out the list at 1080 by 20000 pixels so every
     * row of these short lists gets a bound view holder; the !! fails if position i still has
     * none.
     */
    private fun row(list: RecyclerView, i: Int): View {
        count(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The list of pager page i (PlaceholderFragment keeps its index under "selected.value"). */
    private fun items(a: AppCompatActivity, i: Int): RecyclerView {
        // Pager fragments attach after later looper work, so the lookup is retried until the page
        // whose argument equals i has a view.
        val page = { a.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("selected.value") == i }?.view }
        idleUntil { page() != null }
        return page()!!.findViewById(R.id.items)
    }

    /**
     * Lists get their adapter after background loading, so itemCount is read only once an adapter
     * is set.
     */
    private fun count(list: RecyclerView): Int {
        idleUntil { list.adapter != null }
        return list.adapter!!.itemCount
    }

    /**
     * Row names in adapter order, one row laid out per position.
     */
    private fun names(list: RecyclerView) = (0 until count(list)).map { text(row(list, it), R.id.name) }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)

    /**
     * True when a local favourite row exists for the key, read on a blocking coroutine.
     */
    private fun fav(key: String) = runBlocking { DBHelper(app()).getFavorite(key) } != null

    /** Opens the category dialog of a filter field, unticks the given rows and confirms. */
    private fun filter(field: TextInputLayout, vararg untick: Int) {
        // The end icon of the filter field is what opens the category dialog.
        field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(Looper.getMainLooper()).idle() // rows take their ticks from the check list when laid out
        // The same number is used as child index and adapter position, so each given row must be a
        // visible child of the dialog list.
        untick.forEach { dialog.listView.run { performItemClick(getChildAt(it), it, it.toLong()) } }
        // Confirming applies the new ticks, after which the list gets a new adapter.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun resourcesListSearchFilterFavouriteAndOpen() {
        // Tile 2 of Main opens the resources screen; page 0 lists documents sorted by name.
        val activity: ResourcesActivity = open(tile(2))
        val docs = items(activity, 0)
        assertEquals(listOf("Ficha: abonos orgánicos", "Ficha: riego por goteo", "Manual de conservación de suelos"), names(docs))
        // Moving the pager to page 2 gets it created alongside page 1, so both counts, three each,
        // can be read.
        activity.findViewById<ViewPager>(R.id.container).currentItem = 2
        assertEquals(listOf(3, 3), listOf(1, 2).map { count(items(activity, it)) })

        // The search ignores case: lowercase "ficha" keeps both titles that start with "Ficha".
        activity.findViewById<EditText>(R.id.search).setText("ficha")
        idleUntil { count(docs) == 2 }
        // document 2 becomes a favourite: stored as 1_2, sent as documento (server kind 4)
        row(docs, 1).findViewById<View>(R.id.favorite).performClick()
        // The favourite reaches the server in the background, so the kind-4 list on the server is
        // polled until it holds only id 2.
        idleUntil { api.favorite(token, 4) == listOf(2) }
        assertTrue(fav("1_2"))
        val snackbar = com.google.android.material.R.id.snackbar_text
        idleUntil { activity.findViewById<View>(snackbar) != null }
        assertEquals(app().getString(R.string.favorite_on), text(activity, snackbar))

        // categories by name: Fichas técnicas (2), Manuales (1); untick Manuales. The rebuilt list
        // keeps the stored favourite.
        val searched = docs.adapter
        filter(activity.findViewById(R.id.filter), 1)
        idleUntil { docs.adapter !== searched }
        // With "ficha" still searched and Manuales unticked, both sheets remain; only the second,
        // document 2, carries the stored favourite.
        assertEquals(listOf(false, true), (docs.adapter as ResourceAdapter).filter.items.map { it.isFavorite })

        // The row's ok button starts an intent carrying the document's link as its data.
        row(docs, 0).findViewById<View>(R.id.ok).performClick()
        assertEquals("https://example.org/docs/abonos", started(activity).dataString)
        // Clicking the row opens the detail with a ResourceView under "selected.value"; the first
        // sheet has id 3.
        row(docs, 0).performClick()
        assertEquals(3, (started(activity).getSerializableExtra("selected.value") as ResourceView).id)
    }

    @Test
    fun resourceDetailShowsAndOpens() {
        val resources: ResourcesActivity = open(tile(2))
        // Row 2 of the documents page is the manual, whose detail lists its categories joined by a
        // comma.
        row(items(resources, 0), 2).performClick()
        val activity: ResourceActivity = open(started(resources))
        assertEquals(listOf("Manual de conservación de suelos", "Manuales, Suelos", "Guía práctica con ilustraciones."),
            listOf(R.id.name, R.id.type, R.id.description).map { text(activity, it) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.icon).visibility)
        activity.findViewById<View>(R.id.ok).performClick()
        assertEquals("https://example.org/docs/manual_suelos", started(activity).dataString)
        activity.findViewById<View>(R.id.download).performClick()
        assertEquals(StandIn.URL + "media/docs/manual_suelos.pdf", started(activity).dataString)
    }

    @Test
    fun marketsByCoverFilterFavouriteAndOpen() {
        // Tile 3 opens the markets screen; pages 0 and 1 each hold two of the four markets.
        val activity: MarketsActivity = open(tile(3))
        val list = items(activity, 0)
        assertEquals(listOf("Agroservicio El Sembrador", "Cooperativa Tierra Viva"), names(list))
        assertEquals(listOf("Riegos del Sur", "Técnicos Unidos"), names(items(activity, 1)))
        // the partner's star goes when its row shows a market that is none
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.star).visibility)
        activity.findViewById<EditText>(R.id.search).setText("tierra")
        idleUntil { count(list) == 1 }
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.star).visibility)
        // Clearing the search brings both rows back, so row 0 is El Sembrador again.
        activity.findViewById<EditText>(R.id.search).setText("")
        idleUntil { count(list) == 2 }
        row(list, 0).findViewById<View>(R.id.favorite).performClick()
        // Market 1 shows up in the server's kind-5 list and locally as 5_1.
        idleUntil { api.favorite(token, 5) == listOf(1) }
        assertTrue(fav("5_1"))

        // only "Insumos agrícolas" ticked: each cover keeps its markets of that category; the
        // rebuilt tabs keep the stored favourite
        filter(activity.findViewById(R.id.filter), 0)
        // The filter rebuilds the tabs, so the page is looked up again rather than reusing the old
        // list reference.
        idleUntil { items(activity, 0).adapter !== list.adapter }
        val filtered = items(activity, 0)
        // Only El Sembrador is left on page 0, and it is still marked favourite.
        assertEquals(listOf(true), (filtered.adapter as MarketAdapter).filter.items.map { it.isFavorito })
        assertEquals(listOf("Agroservicio El Sembrador") to listOf("Riegos del Sur"), names(filtered) to names(items(activity, 1)))
        row(filtered, 0).performClick()
        assertEquals(MarketActivity::class.java.name, started(activity).component!!.className)

        // with no stored token a market or resource favourite is still kept here
        app().getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE).edit().remove("preference.token").commit()
        // Opened straight from an intent instead of a tile, now that no token is stored.
        val markets: MarketsActivity = open(Intent(app(), MarketsActivity::class.java))
        // Row 1 is the second market, so the favourite appears locally as 5_2.
        row(items(markets, 0), 1).findViewById<View>(R.id.favorite).performClick()
        idleUntil { fav("5_2") }
        val resources: ResourcesActivity = open(Intent(app(), ResourcesActivity::class.java))
        row(items(resources, 0), 0).findViewById<View>(R.id.favorite).performClick()
        idleUntil { fav("1_3") }
    }

    @Test
    fun marketDetailShowsAndStartsContacts() {
        val markets: MarketsActivity = open(tile(3))
        // Opens the detail of each of the first two markets and waits until the location text is
        // filled, since it arrives after loading.
        val details = listOf(0, 1).map { i ->
            row(items(markets, 0), i).performClick()
            open<MarketActivity>(started(markets)).also { idleUntil { text(it, R.id.location).isNotEmpty() } }
        }
        val activity = details[0]
        assertEquals(listOf("Agroservicio El Sembrador", "Guatemala | Nacional", "Ana López",
            "Capacitación, Venta de semillas", "Insumos agrícolas"),
            listOf(R.id.name, R.id.location, R.id.contact, R.id.services, R.id.categories).map { text(activity, it) })
        assertEquals("Asistencia técnica", text(details[1], R.id.categories))
        activity.findViewById<View>(R.id.web).performClick()
        assertEquals("https://sembrador.example.org", started(activity).dataString)
        activity.findViewById<View>(R.id.phone).performClick()
        assertEquals("tel:+55501234", started(activity).dataString)
        activity.findViewById<View>(R.id.mail).performClick()
        // The mail button starts a wrapper intent; the SENDTO intent itself travels under
        // Intent.EXTRA_INTENT.
        val mail = started(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:ventas@sembrador.example.org", mail.action to mail.dataString)
        // the list comes back whole when the screen is recreated, as on a rotation
        val rotated = Robolectric.buildActivity(MarketsActivity::class.java).setup().also { names(items(it.get(), 0)) }.recreate().get()
        assertEquals(listOf("Agroservicio El Sembrador", "Cooperativa Tierra Viva"), names(items(rotated, 0)))
    }

    @Test
    fun favouritesListEachKindAndOpen() {
        runBlocking {
            // Stores one favourite of each local kind from 1 to 5, keyed as kind_id.
            listOf(Favorite("1_1", 1, 1), Favorite("2_2", 2, 2), Favorite("3_3", 3, 3), Favorite("4_1", 4, 1), Favorite("5_2", 5, 2))
                .forEach { DBHelper(app()).persist(it, true) }
        }
        val main = main()
        shadowOf(main).clickMenuItem(R.id.favorite)
        val activity: FavoritesActivity = open(started(main))
        // Pages 0 and 1 hold three favourites and one favourite; the fifth, the market, is on page
        // 2.
        assertEquals(listOf(3, 1), listOf(0, 1).map { count(items(activity, it)) })
        activity.findViewById<ViewPager>(R.id.container).currentItem = 2
        // market favourites are kind 5
        assertEquals(listOf("Cooperativa Tierra Viva"), names(items(activity, 2)))
        // The first row of pages 2, 1 and 0 is clicked in turn, and each started intent is popped
        // before the next click.
        val opened = listOf(2, 1, 0).map { row(items(activity, it), 0).performClick(); started(activity).component!!.className }
        assertEquals(listOf(MarketActivity::class, ChaptersActivity::class, ResourceActivity::class).map { it.java.name }, opened)
    }

    @Test
    fun socialGroupsWithCountryOpenTheirUrl() {
        val main = main()
        shadowOf(main).clickMenuItem(R.id.social)
        val activity: SocialActivity = open(started(main))
        val list = activity.findViewById<RecyclerView>(R.id.items)
        // Groups are listed by name, and the description line shows each group's country.
        assertEquals(listOf("Noticias del clima", "Productores de Guatemala", "Red de riego Honduras"), names(list))
        assertEquals(listOf("Honduras", "Guatemala", "Honduras"), (0..2).map { text(row(list, it), R.id.description) })
        // Ok starts the group's Facebook address as the intent data.
        row(list, 1).findViewById<View>(R.id.ok).performClick()
        assertEquals("https://www.facebook.com/groups/example-productores-gt", started(activity).dataString)
    }

    @Test
    fun backgroundSyncSendsUnsentAndReplacesFavourites() {
        // Local unsent work is set up: farm 50 of the session user with crop 4, form 5_50 with one
        // answer, and the local-only favourite 1_3.
        val db = DBHelper(app())
        val farm = Granja().apply {
            id = 50; usuario_id = api.findSession(token)!!.id; nombre = "La Esperanza"
            departamento_id = 1; pais_id = 1; tamano = 2f; tipo = 1
        }
        runBlocking {
            db.persist(farm, 50, false)
            db.persist(50, 4)
            db.persist(FormLocal("5_50", 5, 50), "5_50", false)
            db.persist(AnswerLocal("5_50_1", "5_50", 1, "Sí", null))
            db.persist(Favorite("1_3", 1, 3), true)
        }
        // Each lambda sets one kind field on a new FavJson marked as a favourite, giving one
        // server favourite per kind.
        listOf<FavJson.() -> Unit>({ guia = 1 }, { enlace_id = 2 }, { video = 3 }, { documento = 1 }, { directorio = 2 })
            .forEach { api.favorite(FavJson().apply { favorito = true; it() }, token) }
        // the content download of @Before leaves the "new data" message for the first Main only
        main()
        assertEquals(app().getString(R.string.new_data), ShadowToast.getTextOfLatestToast())
        val cm = app().getSystemService(ConnectivityManager::class.java)
        // Reporting a network as available to every registered callback is what starts Main's
        // sync.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // 5_2 only exists once favourites have come back from the server, so it marks the end of
        // the sync.
        idleUntil { fav("5_2") }
        // The farm with its crop and the form answer have reached the server.
        assertEquals(listOf("La Esperanza" to listOf(4)), api.findFarms(token)!!.map { it.nombre to it.cultivos })
        assertEquals(listOf("Sí"), api.findForms(token, 50)!!.single().cuestionario_detalle!!.map { it.respuesta })
        // No unsent farm or form is left locally.
        assertEquals(0 to 0, runBlocking { db.getGranjas(false).size to db.getFormLocals().size })
        // server kinds 1 guia, 2 enlace, 3 video, 4 documento, 5 directorio -> local 4, 3, 2, 1, 5
        assertEquals(listOf(true, true, true, true, false), listOf("4_1", "3_2", "2_3", "1_1", "1_3").map { fav(it) })
        ShadowToast.reset()
        main()
        // A second Main shows no new-data toast.
        assertEquals(0, ShadowToast.shownToastCount())
        // a closed Main stops listening, so a later network starts no sync for it
        val listening = shadowOf(cm).networkCallbacks.size
        // Creating and destroying one more Main leaves the number of registered callbacks where it
        // was.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        assertEquals(listening, shadowOf(cm).networkCallbacks.size)
    }

    @Test
    fun downloadServiceDownloadsTheContent() {
        // Clearing "ok" and deleting remote.db makes the service download again; "ok" turning true
        // marks the end.
        val prefs = app().getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("ok", false).commit()
        app().getDatabasePath("remote.db").delete()
        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        idleUntil { prefs.getBoolean("ok", false) }
        assertTrue(app().getDatabasePath("remote.db").length() > 0)
    }
}
