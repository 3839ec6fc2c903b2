/*
 * Shows markets in tabs, one per cover, where each tab holds a RecyclerView backed by a
 * MarketAdapter. A search field and a category filter dialog narrow what is shown, and a market
 * can be toggled as a favorite. The inner CallModel reads covers, markets, categories and
 * favorites from DBHelper in coroutines, then fills the activity's shared adapters and category
 * lists. It installs a new FragmentPagerAdapter, which calls back into contentView to bind each
 * page's RecyclerView to adapters[index]. Favorite changes are written to the database first and
 * then sent through Api.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.google.android.material.textfield.TextInputLayout
import com.zenvatix.wec.adapter.MarketAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.FavJson
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.core.bean.Market
import com.zenvatix.wec.core.bean.MarketCategory
import com.zenvatix.wec.databinding.ActivityMarketsBinding
import com.zenvatix.wec.ui.FragmentPagerAdapter
import com.zenvatix.wec.ui.NavCallback
import com.zenvatix.wec.ui.afterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketsActivity : NavigationActivity(), NavCallback, MarketAdapter.Callback {
    private lateinit var binding: ActivityMarketsBinding
    private lateinit var call: CallModel
    /**
     * Read once in onCreate from shared preferences and may be null; it is passed as is to every
     * favorite request.
     */
    private var token: String? = null

    /**
     * Holds one adapter per cover, in cover order, so a tab's index is also its adapter's index;
     * CallModel clears and refills this list.
     */
    private val adapters = arrayListOf<MarketAdapter>()
    /**
     * categories, categoriesText and categoriesCheck are parallel lists: entry i in each describes
     * the same category, and the filter dialog reads and writes them by that index.
     */
    private val categories = arrayListOf<MarketCategory>()
    private val categoriesText = arrayListOf<CharSequence>()
    private val categoriesCheck = arrayListOf<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.search_title).visibility = View.GONE
        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnItemSelectedListener(this)
        // The market item is checked and disabled, so it cannot be selected again from this
        // screen.
        navigation.menu.findItem(R.id.market).let {
            it.isChecked = true
            it.isEnabled = false
        }

        token = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
            .getString("preference.token", null)

        call = CallModel(this)
        val container = findViewById<ViewPager>(R.id.container)
        val fm = supportFragmentManager
        // The tabs are built asynchronously; until the coroutine sets the pager adapter, the pager
        // shows no pages.
        call.eval(container, fm, this, binding.tabs,
            categories, categoriesText, categoriesCheck, adapters, this)

        // Every cover's adapter gets the same query, so all tabs stay filtered alike, not just the
        // visible one.
        findViewById<EditText>(R.id.search).afterTextChanged { text ->
            adapters.forEach { it.filter?.filter(text) }
        }

        findViewById<TextInputLayout>(R.id.filter)
            .setEndIconOnClickListener { _ ->
                AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.search)
                    .setMultiChoiceItems(categoriesText.toTypedArray(),
                        categoriesCheck.toBooleanArray()) { _, which, isChecked ->
                        categoriesCheck[which] = isChecked
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        val categoryIds = arrayListOf<Int>()
                        // Maps checked positions back to ids; for example, with categories of ids
                        // 3 and 7 and checks [true, false], categoryIds is [3].
                        categoriesCheck.forEachIndexed { i, checked ->
                            if (checked) {
                                categoryIds.add(categories[i].id)
                            }
                        }
                        // Uses the overload that takes category ids, which rebuilds adapters and
                        // the pager but leaves the category lists untouched.
                        CallModel(this).eval(container, fm, this, binding.tabs,
                            categoryIds, adapters, this)
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Every tab uses the same recycler layout, whatever its index.
     */
    override fun contentView(index: Int): Int {
        return R.layout.fragment_recycler
    }

    override fun contentView(index: Int, rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.items).let {
            it.apply {
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(
                    this@MarketsActivity, RecyclerView.VERTICAL, false)
            }
            // The pager adapter is set only after adapters is filled, so this lookup by tab index
            // finds the matching adapter.
            it.adapter = adapters[index]
        }
    }

    override fun onFavorite(item: Market, adapter: MarketAdapter) {
        // The flag is flipped before saving, so the value persisted and the Snackbar text both
        // show the new state.
        item.isFavorito = !item.isFavorito
        // The key is "5_" followed by the market id, for example "5_12" for id 12; eval uses the
        // same form when it looks up favorites.
        val fav = Favorite("5_${item.id}", 5, item.id)
        call.eval(fav, item.isFavorito, token)
        adapter.notifyDataSetChanged()
        Snackbar.make(binding.content,
            if (item.isFavorito) R.string.favorite_on
            else R.string.favorite_off, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun onItemSelected(item: Market) {
        startActivity(Intent(this, MarketActivity::class.java)
            .putExtra("selected.value", item))
    }

    /**
     * Built directly with the activity context rather than obtained from a ViewModelProvider, so
     * each instance's viewModelScope lives only as long as that instance.
     */
    private class CallModel(context: Context) : ViewModel() {

        private val db = DBHelper(context)
        private val api = Api(context.getString(R.string.api_url))

        fun eval(container: ViewPager, fm: FragmentManager,
                 navCallBack: NavCallback, tabs: TabLayout,
                 categories: ArrayList<MarketCategory>,
                 categoriesText: ArrayList<CharSequence>,
                 categoriesCheck: ArrayList<Boolean>,
                 adapters: ArrayList<MarketAdapter>, callback: MarketAdapter.Callback) {
            viewModelScope.launch {
                val listCover = db.getCovers()
                val titles = arrayListOf<String>()
                // Clearing first keeps adapter indices aligned with this run's covers.
                adapters.clear()
                db.getMarketCategories().forEach {
                    // Categories are appended, not replaced, and each starts checked, so at first
                    // no category is filtered out.
                    categories.add(it)
                    categoriesText.add(it.nombre)
                    categoriesCheck.add(true)
                }
                listCover.forEach { cover ->
                    val list = db.getMarkets(cover.id)
                    list.forEach {
                        // Only sets the flag to true when a favorite row exists; markets without
                        // one keep whatever flag getMarkets gave them.
                        db.getFavorite("5_${it.id}")?.let { _ ->
                            it.isFavorito = true
                        }
                    }
                    adapters.add(MarketAdapter(list, callback))
                    titles.add(cover.nombre)
                }

                // The pager is replaced only after every cover's adapter exists, since the pages
                // index into adapters.
                container.adapter = FragmentPagerAdapter(fm, navCallBack, titles)
                tabs.setupWithViewPager(container)
            }
        }

        fun eval(container: ViewPager, fm: FragmentManager,
                 navCallBack: NavCallback, tabs: TabLayout,
                 categories: List<Int>,
                 adapters: ArrayList<MarketAdapter>, callback: MarketAdapter.Callback) {
            viewModelScope.launch {
                val listCover = db.getCovers()
                val titles = arrayListOf<String>()
                adapters.clear()
                listCover.forEach { cover ->
                    val list = db.getMarkets(cover.id, categories)
                    // Unlike the first overload, this sets isFavorito both ways: true when a row
                    // exists, false when it does not.
                    list.forEach { it.isFavorito = null != db.getFavorite("5_${it.id}") }
                    adapters.add(MarketAdapter(list, callback))
                    titles.add(cover.nombre)
                }

                container.adapter = FragmentPagerAdapter(fm, navCallBack, titles)
                tabs.setupWithViewPager(container)
            }
        }

        /**
         * The network call runs on the IO dispatcher so that the launching coroutine's thread is
         * not blocked.
         */
        private suspend fun favorite(fav: FavJson, token: String?) =
            withContext(Dispatchers.IO) {
                api.favorite(fav, token)
            }

        fun eval(favorite: Favorite, isFavorite: Boolean, token: String?) {
            viewModelScope.launch {
                // The local state is saved before the request, so the database reflects the toggle
                // whatever the request returns.
                db.persist(favorite, isFavorite)
                favorite(FavJson().apply {
                    favorito = isFavorite
                    directorio = favorite.objId
                }, token)
            }
        }
    }
}
