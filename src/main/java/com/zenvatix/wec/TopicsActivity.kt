/*
 * Lists the topics of one chapter from the local database and filters them as the user types in
 * the search box. The chapter and course arrive as serializable extras. The topic list is loaded
 * through CallModel, and the adapter is built only once it arrives. Picking a topic opens
 * TopicActivity with the topic, chapter and course.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvatix.wec.adapter.TopicAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Topic
import com.zenvatix.wec.ui.afterTextChanged
import kotlinx.coroutines.launch

/**
 * The topics of the chapter that ChaptersActivity hands over, in order.
 */
class TopicsActivity : NavigationActivity(), TopicAdapter.Callback {

    /**
     * Null until the topics load, so search text typed before then filters nothing.
     */
    private var adapter: TopicAdapter? = null
    private lateinit var chapter: Chapter
    private lateinit var course: Course

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topics)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = getString(R.string.topics)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener(this)
        // Both extras are required; if either is missing, the cast to a non-null type throws and
        // the screen cannot open.
        chapter = intent.getSerializableExtra("selected.value") as Chapter
        course = intent.getSerializableExtra("course") as Course
        // TopicActivity shows only the names, so the pictures stay out of its extras.
        chapter.blob = null
        course.blob = null
        findViewById<TextView>(R.id.search_title).text = chapter.nombre

        val items: RecyclerView = findViewById(R.id.items)
        items.itemAnimator = DefaultItemAnimator()
        items.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The callback builds the adapter and attaches it once the list is ready.
        CallModel(this).eval(chapter.id) { topics ->
            adapter = TopicAdapter(topics, this)
            items.adapter = adapter
        }
        findViewById<EditText>(R.id.search).afterTextChanged {
            adapter?.filter?.filter(it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onItemSelected(item: Topic) {
        // TopicActivity reads the chapter under "chapter", not under "selected.value".
        startActivity(
            Intent(this, TopicActivity::class.java)
                .putExtra("selected.value", item)
                .putExtra("chapter", chapter)
                .putExtra("course", course)
        )
    }

    private class CallModel(context: Context) : ViewModel() {
        private val db: DBHelper = DBHelper(context)

        fun eval(chapter: Int, populate: (List<Topic>) -> Unit) {
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so populate may set the adapter on
                // the RecyclerView directly.
                populate(db.getTopics(chapter))
            }
        }
    }
}
