/*
 * Shows the user's favorite resources, courses and market items in three tabs. CallModel reads
 * everything from DBHelper inside a coroutine, merges documents, videos and links into one
 * resource list, and passes the three lists to populate(), which wraps each in an adapter. Only
 * after that does it attach the pager adapter and tabs, whose fragments call contentView() to get
 * the matching adapter by tab index. Item callbacks open detail screens or an external viewer,
 * while the favorite toggles do nothing here.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zenvatix.wec.adapter.CourseAdapter
import com.zenvatix.wec.adapter.MarketAdapter
import com.zenvatix.wec.adapter.ResourceAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Market
import com.zenvatix.wec.databinding.ActivityResourcesBinding
import com.zenvatix.wec.ui.FragmentPagerAdapter
import com.zenvatix.wec.ui.NavCallback
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesActivity : NavigationActivity(), NavCallback, ResourceAdapter.Callback, FavoritesCallback,
    CourseAdapter.Callback, MarketAdapter.Callback {

    /**
     * These stay null until populate() runs; contentView() hands them to each tab's list, so the
     * pager must not be attached before populate().
     */
    private var resourceAdapter: ResourceAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    private var marketAdapter: MarketAdapter? = null

    private lateinit var binding: ActivityResourcesBinding

    /**
     * Holds the DBHelper used for every favorites query and builds the tab data.
     */
    class CallModel(context: Context) : ViewModel() {

        val db = DBHelper(context)

        /**
         * Runs on viewModelScope, which uses the main dispatcher, so the view and adapter updates
         * at the end happen on the UI thread; only the thumbnail download switches to IO.
         */
        fun eval(
            container: ViewPager,
            fm: FragmentManager,
            navCallBack: NavCallback,
            favoritesCallback: FavoritesCallback,
            tabs: TabLayout
        ) {
            viewModelScope.launch {
                // Title order fixes the tab index used by contentView(): 0 resources, 1 courses, 2
                // market.
                val positionList = mutableListOf<String>()
                positionList.add(container.context.getString(R.string.resources))
                positionList.add(container.context.getString(R.string.courses))
                positionList.add(container.context.getString(R.string.market))
                val documentViews = mutableListOf<ResourceView>()
                db.getDocumentsFavorite().forEach {
                    // The second argument is 1 for documents, 2 for videos and 3 for links. The
                    // subtitle joins the document category name and the resource category name as
                    // "A, B".
                    documentViews.add(ResourceView(
                        it.id,
                        1,
                        container.context.getString(R.string.document),
                        it.blob,
                        it.nombre,
                        "${db.getDocumentCategory(it.categoria_id).nombre}, ${db.getResourceCategory(it.tematica_id).nombre}",
                        it.descripcion,
                        it.enlace,
                        it.archivo,
                        false
                    ))
                }
                val videosViews = mutableListOf<ResourceView>()
                db.getVideosFavorite().forEach {
                    val url: String
                    val bytes: ByteArray?
                    if (it.video != null && it.video!!.trim().isNotEmpty()) {
                        url = container.context.getString(R.string.api_url) + it.video
                        bytes = it.blob
                    } else {
                        url = it.url!!
                        bytes = eval(url)
                    }

                    videosViews.add(ResourceView(
                        it.id,
                        2,
                        container.context.getString(R.string.video),
                        bytes,
                        it.nombre,
                        db.getResourceCategory(it.tematica_id).nombre,
                        it.descripcion,
                        url,
                        null,
                        false
                    ))
                }
                val linkViews = mutableListOf<ResourceView>()
                db.getLinksFavorite().forEach {
                    linkViews.add(ResourceView(
                        it.id,
                        3,
                        container.context.getString(R.string.link),
                        null,
                        it.nombre,
                        db.getLinkCategory(it.categoria_id).nombre,
                        it.descripcion,
                        it.url,
                        null,
                        false
                    ))
                }
                // The merged resource list keeps documents first, then videos, then links, each in
                // database order.
                documentViews.addAll(videosViews)
                documentViews.addAll(linkViews)
                val courseViews = db.getCoursesFavorite()
                // A market counts as a favorite only when getFavorite finds an entry under "5_"
                // plus its id, for example "5_12" for id 12.
                val marketViews = db.getMarkets().filter { null != db.getFavorite("5_${it.id}") }
                // populate() must run before the pager adapter is set so that the fragments find
                // non-null adapters.
                favoritesCallback.populate(documentViews, courseViews, marketViews)
                container.adapter = FragmentPagerAdapter(fm, navCallBack, positionList)
                tabs.setupWithViewPager(container)
            }
        }

        // Downloads the YouTube thumbnail for a youtu.be link; empty bytes otherwise or on failure
        suspend fun eval(url: String) = withContext(Dispatchers.IO) {
            try {
                var bytes = ByteArray(0)
                if (url.contains("https://youtu.be/")) {
                    val id = url.replace("https://youtu.be/", "")
                    val content = URL("https://img.youtube.com/vi/${id}/0.jpg").content as InputStream?
                    content?.use {
                        bytes = it.readBytes()
                    }
                }
                bytes

            } catch (ex: Exception) {
                ByteArray(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.favorite)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnItemSelectedListener(this)

        // Loading starts once the layout is set. The tabs and pager stay unfilled until the
        // coroutine finishes.
        CallModel(this).eval(
            findViewById(R.id.container),
            supportFragmentManager,
            this,
            this,
            binding.tabs
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun populate(
        resources: List<ResourceView>,
        courses: List<Course>,
        markets: List<Market>
    ) {
        resourceAdapter = ResourceAdapter(resources, this, false)
        courseAdapter = CourseAdapter(courses, this, false)
        marketAdapter = MarketAdapter(markets, this, false)
    }

    /**
     * Favorite toggles are accepted from all three adapters but change nothing on this screen.
     */
    override fun onFavorite(item: ResourceView, adapter: ResourceAdapter) {
    }

    override fun onFavorite(item: Course) {
    }

    override fun onFavorite(item: Market, adapter: MarketAdapter) {
    }

    override fun contentView(index: Int) = R.layout.fragment_recycler

    /**
     * The index matches the tab title order. Any other index leaves the list without an adapter.
     */
    override fun contentView(index: Int, rootView: View) {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.items)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        when (index) {
            0 -> recyclerView.adapter = resourceAdapter
            1 -> recyclerView.adapter = courseAdapter
            2 -> recyclerView.adapter = marketAdapter
        }
    }

    override fun onItemSelected(item: Course) {
        try {
            // The image bytes are dropped before the course goes into the Intent, so the extra
            // does not carry them. Any failure to start the screen is only printed.
            item.blob = null
            startActivity(
                Intent(this, ChaptersActivity::class.java)
                    .putExtra("selected.value", item)
            )
        } catch (ex: Exception) {
            println(ex.message)
        }
    }


    override fun onItemSelected(item: Market) {
        startActivity(
            Intent(this, MarketActivity::class.java)
                .putExtra("selected.value", item)
        )
    }

    override fun onItemSelected(item: ResourceView) {
        // Finishing first removes this screen from the back stack, so leaving ResourceActivity
        // does not return here.
        finish()
        startActivity(
            Intent(this, ResourceActivity::class.java)
                .putExtra("selected.value", item)
        )
    }

    override fun onItemView(item: ResourceView) {
        // A resource with no link shows a generic error snackbar instead of launching a viewer.
        item.link?.apply {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(this)))
        } ?: run {
            Snackbar.make(binding.content, R.string.error_generic, Snackbar.LENGTH_LONG).show()
        }
    }

}
