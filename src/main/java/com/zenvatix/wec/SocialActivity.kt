/*
 * Lists the social entries stored in the local database and opens a selected entry's URL in an
 * external viewer. onCreate reuses the generic layout, hiding its search container and add button,
 * and sets up a vertical RecyclerView. CallModel then reads the socials from DBHelper and replaces
 * each entry's pais with the nombre of the country found by pais_id. It attaches a SocialAdapter
 * that reports clicks back to this activity.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvatix.wec.adapter.SocialAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Social
import com.zenvatix.wec.databinding.ActivityGenericBinding
import kotlinx.coroutines.launch

class SocialActivity : NavigationActivity(), SocialAdapter.Callback {

    private lateinit var binding: ActivityGenericBinding
    private lateinit var items: RecyclerView
    private val call = CallModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<LinearLayout>(R.id.search_container).visibility = View.GONE
        items = findViewById(R.id.items)
        items.itemAnimator = DefaultItemAnimator()
        items.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The activity itself is registered as the listener for bottom navigation selections.
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener(this)
        findViewById<ExtendedFloatingActionButton>(R.id.add).visibility = View.GONE
        // The RecyclerView has no adapter until the coroutine finishes loading, so the list stays
        // empty until then.
        call.eval(this, this, items)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onItemSelected(item: Social) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.url)))
        // Finishing after launching the viewer means returning from it skips this screen.
        finish()
    }

    class CallModel : ViewModel() {

        fun eval(context: Context, callback: SocialAdapter.Callback, items: RecyclerView) {
            val db = DBHelper(context)
            viewModelScope.launch {
                val list = db.getSocials()
                for (social in list)
                    // This runs one country lookup per entry. It overwrites pais in place before
                    // the list reaches the adapter.
                    social.pais = db.getCountry(social.pais_id).nombre
                items.adapter = SocialAdapter(list, callback)
            }
        }
    }
}
