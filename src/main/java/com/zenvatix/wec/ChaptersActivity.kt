/*
 * Shows one course, taken from the launching intent's "selected.value" extra, as two tabs: a
 * searchable chapter list and the course description rendered from HTML. The course is assigned
 * before the pager adapter is set, because both contentView overloads dereference it with !!. For
 * the chapters tab, CallModel reads the chapters from the database in a coroutine and passes them
 * back through populate, which builds the ChapterAdapter that the search box filters. Tapping a
 * chapter opens TopicsActivity with that chapter and the course.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvatix.wec.adapter.ChapterAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.databinding.ActivityResourcesBinding
import com.zenvatix.wec.ui.FragmentPagerAdapter
import com.zenvatix.wec.ui.NavCallback
import com.zenvatix.wec.ui.afterTextChanged
import kotlinx.coroutines.launch

class ChaptersActivity : NavigationActivity(), NavCallback, ChapterAdapter.Callback, ChaptersCallback {

    private lateinit var binding: ActivityResourcesBinding
    private var adapter: ChapterAdapter? = null
    /**
     * Null until onCreate reads the extra; every later use asserts non-null.
     */
    private var course: Course? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.chapters)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        navView.setOnItemSelectedListener(this)
        // A missing extra makes this cast throw rather than leave course null.
        course = intent.getSerializableExtra("selected.value") as Course
        val viewPager: ViewPager = findViewById(R.id.container)
        viewPager.adapter = FragmentPagerAdapter(
            supportFragmentManager,
            this,
            arrayListOf(getString(R.string.chapters), getString(R.string.description))
        )
        binding.tabs.setupWithViewPager(viewPager)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Index 0 is the chapters tab and any other index is the description tab; the overload below
     * uses the same split to fill the inflated view.
     */
    override fun contentView(index: Int): Int {
        return if (index == 0) {
            R.layout.fragment_recycler_search
        } else {
            R.layout.fragment_text
        }
    }

    override fun contentView(index: Int, rootView: View) {
        if (index == 0) {
            val view: RecyclerView = rootView.findViewById(R.id.items)
            view.itemAnimator = DefaultItemAnimator()
            view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rootView.findViewById<TextView>(R.id.search_title).text = course!!.nombre
            // Loading is asynchronous; populate later receives the chapters together with this
            // RecyclerView.
            CallModel(this).eval(course!!.id, view, this)
            rootView.findViewById<EditText>(R.id.search).afterTextChanged {
                // adapter stays null until populate runs, so text typed before the chapters arrive
                // is not filtered.
                adapter?.filter?.filter(it)
            }
        } else {
            // The two-argument fromHtml needs API 24.
            rootView.findViewById<TextView>(R.id.text).text =
                Html.fromHtml(course!!.descripcion, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Sends the course along with the chapter, under the "course" key, so TopicsActivity has both.
     */
    override fun onItemSelected(item: Chapter) {
        startActivity(
            Intent(this, TopicsActivity::class.java)
                .putExtra("selected.value", item)
                .putExtra("course", course!!)
        )
    }

    /**
     * Kept in a field so the search listener can reach its filter; a later call replaces it.
     */
    override fun populate(chapters: List<Chapter>, items: RecyclerView) {
        adapter = ChapterAdapter(chapters, this)
        items.adapter = adapter
    }

    /**
     * Created anew each time the chapters page is filled; the context is used only to open a
     * DBHelper.
     */
    private class CallModel(context: Context) : ViewModel() {
        private val db: DBHelper = DBHelper(context)

        // Loads the course's chapters from the database and hands them to the callback.
        fun eval(course: Int, items: RecyclerView, chapterCallback: ChaptersCallback) {
            // viewModelScope runs on the main dispatcher, so populate can set the RecyclerView's
            // adapter directly.
            viewModelScope.launch {
                chapterCallback.populate(db.getChapters(course), items)
            }
        }
    }
}
