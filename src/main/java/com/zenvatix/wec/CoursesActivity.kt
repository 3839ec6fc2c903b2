/*
 * Loads the stored courses in a private view model and marks those with a saved favorite. The list
 * goes back through populate, which builds the adapter that the search box filters. Toggling a
 * favorite flips the course flag, stores it locally, sends it to the API with the saved token and
 * redraws the list. Selecting a course opens ChaptersActivity. The adapter stays null until
 * populate runs, so search text typed before the load finishes filters nothing.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.adapter.CourseAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.FavJson
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.databinding.ActivityGenericBinding
import com.zenvatix.wec.ui.afterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoursesActivity : NavigationActivity(),
    CourseAdapter.Callback, CoursesCallback {
    private lateinit var binding: ActivityGenericBinding
    private lateinit var call: CallModel
    private var token: String? = null
    private var adapter: CourseAdapter? = null


    /**
     * Built directly in onCreate, so every new activity instance gets its own model and reloads
     * the courses.
     */
    private class CallModel(context: Context) : ViewModel() {
        private val db = DBHelper(context)
        private val api = Api(context.getString(R.string.api_url))

        /**
         * Reads the courses, flags the favorites and hands the list to the callback, all inside
         * viewModelScope.
         */
        fun eval(items: RecyclerView, coursesCallback: CoursesCallback) {

            viewModelScope.launch {
                val result = db.getCourses()
                // Mark the courses already stored locally as favorites
                for (course in result) {
                    // Favorite keys are "4_" plus the course id, the same key onFavorite builds,
                    // so course 12 matches "4_12".
                    val favorite = db.getFavorite("4_${course.id}")
                    if (favorite != null)
                        course.isFavorito = true

                }
                coursesCallback.populate(result, items)
            }
        }

        /**
         * Moves the network call onto the IO dispatcher. The caller ignores the returned string.
         */
        private suspend fun favorite(fav: FavJson, token: String?): String? {
            return withContext(Dispatchers.IO) {
                api.favorite(fav, token)
            }
        }

        /**
         * The local store is written before the API request, with the new flag and the favorite's
         * objId as the guide.
         */
        fun eval(favorite: Favorite, isFavorite: Boolean, token: String?) {
            viewModelScope.launch {
                db.persist(favorite, isFavorite)
                val fav = FavJson()
                fav.favorito = isFavorite
                fav.guia = favorite.objId
                favorite(fav, token)
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The search title is hidden here, while the search field itself stays in use.
        this.findViewById<TextView>(R.id.search_title).visibility = View.GONE

        binding.items.itemAnimator = DefaultItemAnimator()
        binding.items.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnItemSelectedListener(this)
        val menu = navigation.menu

        val coursesItem = menu.findItem(R.id.courses)
        coursesItem.isChecked = true
        // Disabled as well as checked, so picking the current screen again does nothing.
        coursesItem.isEnabled = false

        // The token stays null if none has been stored under this key.
        token = this.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
            .getString("preference.token", null)


        call = CallModel(this)
        call.eval(binding.items, this)
        binding.add.visibility = View.GONE





        // The safe calls skip filtering while no adapter exists yet.
        this.findViewById<EditText>(R.id.search).afterTextChanged {
            adapter?.filter?.filter(it)
        }


    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onFavorite(item: Course) {
        // Flips the flag first, so the persisted value and the snackbar text both use the new
        // state: false becomes true and shows favorite_on.
        item.isFavorito = !item.isFavorito
        call.eval(Favorite("4_${item.id}", 4, item.id), item.isFavorito, token)
        // Redraws every row so the changed course shows its new state.
        adapter!!.notifyDataSetChanged()
        Snackbar.make(
            binding.items,
            if (item.isFavorito) R.string.favorite_on else R.string.favorite_off,
            Snackbar.LENGTH_LONG

        ).show()
    }

    override fun onItemSelected(item: Course) {
        try {

            // The course travels under "selected.value". A failure to start the screen is only
            // printed by the catch.
            startActivity(
                Intent(this, ChaptersActivity::class.java)
                    .putExtra("selected.value", item)
            )
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Each load replaces the adapter with a new one.
     */
    override fun populate(courses: List<Course>, items: RecyclerView) {
        adapter = CourseAdapter(courses, this)
        items.adapter = adapter
    }
}
