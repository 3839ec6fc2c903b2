/*
 * Shows three tabs of resources (documents, videos and links) in a ViewPager. Each tab gets a list
 * with a text filter and a category filter dialog. CallModel runs the loading in coroutines and
 * hands the results back through the two populate callbacks, which build the ResourceAdapter
 * fields. Each tab's category state lives in three parallel lists: the category objects, their
 * labels and their check flags. These lists are passed to evalResources and read by the dialogs by
 * shared index. Toggling a favourite writes it to the local DBHelper first and then sends it to
 * the Api together with the stored token.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.zenvatix.wec.adapter.ResourceAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.DocumentCategory
import com.zenvatix.wec.core.bean.FavJson
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.core.bean.LinkCategory
import com.zenvatix.wec.core.bean.ResourceCategory
import com.zenvatix.wec.databinding.ActivityResourcesBinding
import com.zenvatix.wec.ui.NavCallback
import com.zenvatix.wec.ui.afterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves three roles: NavCallback supplies the pages, ResourceAdapter.Callback receives row
 * actions, and ResourcesCallback receives loaded resources.
 */
class ResourcesActivity : NavigationActivity(), NavCallback, ResourceAdapter.Callback,
    ResourcesCallback {

    private lateinit var binding: ActivityResourcesBinding
    private lateinit var call: CallModel
    /**
     * Read once in onCreate and passed unchanged with every favourite toggle.
     */
    private var token: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = getString(R.string.resources)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<BottomNavigationView>(R.id.navigation)
            .apply {
                setOnItemSelectedListener(this@ResourcesActivity)
                // The item for this screen is shown as checked and disabled, so it cannot be
                // picked again from here.
                menu.findItem(R.id.resources).apply {
                    isChecked = true
                    isEnabled = false
                }
            }
        // The token is null when none is stored; a favourite is then kept locally only.
        token = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
            .getString("preference.token", null)
        // This single instance is kept in the field and reused by onFavorite; the category filter
        // dialogs create their own instances instead.
        call = CallModel(this)
        // Starts the first load, passing the empty category lists for evalResources to receive.
        // The activity is passed as both the navigation callback and the resources callback.
        call.eval(
            findViewById(R.id.container),
            supportFragmentManager,
            this,
            this,
            binding.tabs,
            documentCategories,
            documentCategoriesText,
            documentCategoriesCheck,
            videoCategories,
            videoCategoriesText,
            videoCategoriesCheck,
            linkCategories,
            linkCategoriesText,
            linkCategoriesCheck
        )
    }

    /**
     * Up simply finishes this activity instead of navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Every page index uses the same layout.
     */
    override fun contentView(index: Int) = R.layout.fragment_recycler_search_category

    /**
     * Index 0 wires documents, 1 videos and 2 links. Any other index gets a laid-out RecyclerView
     * with no adapter and no listeners.
     */
    override fun contentView(index: Int, rootView: View) {
        rootView.findViewById<TextView>(R.id.search_title).visibility = View.GONE
        val view = rootView.findViewById<RecyclerView>(R.id.items)
        view.itemAnimator = DefaultItemAnimator()
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (index == 0) {
            // Attaches whatever the field holds right now. If populate has not yet run, this is
            // null and the list stays empty until populate(type, …) sets an adapter.
            view.adapter = documentAdapter
            rootView.findViewById<EditText>(R.id.search).afterTextChanged {
                // The safe calls make typing do nothing while no adapter exists.
                documentAdapter?.filter?.filter(it)
            }
            // Alias for the activity, used as context and callback inside the nested listener
            // lambdas.
            val activity = this
            rootView.findViewById<TextInputLayout>(R.id.filter)
                .setEndIconOnClickListener {
                    // The dialog opens with the current flags, and each toggle is written back at
                    // once. Cancel therefore keeps the changes; it just skips the reload.
                    AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.search)
                        .setMultiChoiceItems(
                            documentCategoriesText.toTypedArray(),
                            documentCategoriesCheck.toBooleanArray()
                        ) { _, which, isChecked ->
                            documentCategoriesCheck[which] = isChecked
                        }
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            val categories: MutableList<Int> = mutableListOf()
                            // Maps checked positions to category ids. For example, flags [true,
                            // false, true] over ids [4, 7, 9] give [4, 9].
                            documentCategoriesCheck.forEachIndexed { index, checked ->
                                if (checked) categories.add(documentCategories[index].id)
                            }
                            // Reloads type 0 with the chosen ids. The result comes back through
                            // populate(type, …), which replaces the adapter on this same
                            // RecyclerView.
                            CallModel(activity).eval(activity, 0, categories, activity, view)
                            dialog.dismiss()
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
        } else if (index == 1) {
            // Same wiring as the documents page, but using the video adapter and the video
            // category lists.
            view.adapter = videoAdapter
            rootView.findViewById<EditText>(R.id.search).afterTextChanged {
                videoAdapter?.filter?.filter(it)
            }
            val activity = this
            rootView.findViewById<TextInputLayout>(R.id.filter)
                .setEndIconOnClickListener {
                    AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.search)
                        .setMultiChoiceItems(
                            videoCategoriesText.toTypedArray(),
                            videoCategoriesCheck.toBooleanArray()
                        ) { _, which, isChecked ->
                            videoCategoriesCheck[which] = isChecked
                        }
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            val categories: MutableList<Int> = mutableListOf()
                            // Indexes videoCategories by the flag position, so both lists must
                            // have the same length and order.
                            videoCategoriesCheck.forEachIndexed { index, checked ->
                                if (checked) categories.add(videoCategories[index].id)
                            }
                            // Type 1 makes populate replace videoAdapter.
                            CallModel(activity).eval(activity, 1, categories, activity, view)
                            dialog.dismiss()
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
        } else if (index == 2) {
            // Same wiring again, using the link adapter and the link category lists.
            view.adapter = linkAdapter
            rootView.findViewById<EditText>(R.id.search).afterTextChanged {
                linkAdapter?.filter?.filter(it)
            }
            val activity = this
            rootView.findViewById<TextInputLayout>(R.id.filter)
                .setEndIconOnClickListener {
                    AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.search)
                        .setMultiChoiceItems(
                            linkCategoriesText.toTypedArray(),
                            linkCategoriesCheck.toBooleanArray()
                        ) { _, which, isChecked ->
                            linkCategoriesCheck[which] = isChecked
                        }
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            val categories: MutableList<Int> = mutableListOf()
                            // Indexes linkCategories by the flag position, so both lists must have
                            // the same length and order.
                            linkCategoriesCheck.forEachIndexed { index, checked ->
                                if (checked) categories.add(linkCategories[index].id)
                            }
                            // Type 2 makes populate replace linkAdapter.
                            CallModel(activity).eval(activity, 2, categories, activity, view)
                            dialog.dismiss()
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
        }
    }

    /**
     * The flag is flipped on the item itself before it is saved, so the redraw and the snackbar
     * both show the new state.
     */
    override fun onFavorite(item: ResourceView, adapter: ResourceAdapter) {
        item.isFavorite = !item.isFavorite
        // The key joins kind and id; for example, kind 2 with id 15 gives "2_15".
        call.eval(Favorite("${item.kind}_${item.id}", item.kind, item.id), item.isFavorite, token)
        // Redraws every row, because the position of the changed item is not known here.
        adapter.notifyDataSetChanged()
        Snackbar.make(binding.content, if (item.isFavorite) R.string.favorite_on else R.string.favorite_off, Snackbar.LENGTH_LONG).show()
    }

    override fun onItemSelected(item: ResourceView) {
        // The whole item is sent under "selected.value", which requires ResourceView to be
        // Serializable or Parcelable for putExtra.
        startActivity(Intent(this, ResourceActivity::class.java).putExtra("selected.value", item))
    }

    override fun onItemView(item: ResourceView) {
        // Items without a link only show the generic error; otherwise the link is handed to any
        // app that can view it.
        if (item.link != null) {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.link)))
        } else {
            Snackbar.make(binding.content, R.string.error_generic, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Each stays null until a populate call builds it.
     */
    private var documentAdapter: ResourceAdapter? = null
    private var videoAdapter: ResourceAdapter? = null
    private var linkAdapter: ResourceAdapter? = null

    /**
     * Category objects, their dialog labels and their check flags form parallel lists. Index i in
     * each list refers to the same category.
     */
    private val documentCategories = ArrayList<DocumentCategory>()
    private val documentCategoriesText = ArrayList<CharSequence>()
    private val documentCategoriesCheck = ArrayList<Boolean>()

    private val videoCategories = ArrayList<ResourceCategory>()
    private val videoCategoriesText = ArrayList<CharSequence>()
    private val videoCategoriesCheck = ArrayList<Boolean>()

    private val linkCategories = ArrayList<LinkCategory>()
    private val linkCategoriesText = ArrayList<CharSequence>()
    private val linkCategoriesCheck = ArrayList<Boolean>()

    class CallModel(context: Context): ViewModel() {
        // loadThumbnail runs on the IO dispatcher, so callers must be in a coroutine.
        suspend fun eval(link: String) = withContext(Dispatchers.IO) {
            loadThumbnail(link)
        }
        // Saves the favourite locally, then builds a FavJson whose id field depends on tipo and
        // sends it with the token. A tipo outside 1 to 3 sends only the favorito flag.
        fun eval(
            favorite: Favorite,
            isFavorite: Boolean,
            token: String?
        ) {
            viewModelScope.launch {
                // Runs before the network call, so the local state is written even if the request
                // later fails.
                db.persist(favorite, isFavorite)
                FavJson().apply {
                    favorito = isFavorite
                    // 1: document, 2: video, 3: link
                    when (favorite.tipo) {
                        1 -> documento = favorite.objId
                        2 -> video = favorite.objId
                        3 -> enlace_id = favorite.objId
                    }
                }.also {
                    // Switches to the IO dispatcher through the private favorite helper.
                    favorite(it, token)
                }
            }
        }
        // Starts the initial load in viewModelScope, passing this model on to evalResources along
        // with the views and category lists.
        fun eval(
            container: ViewPager,
            fm: FragmentManager,
            navCallBack: NavCallback,
            resourcesCallback: ResourcesCallback,
            tabs: TabLayout,
            documentCategories: ArrayList<DocumentCategory>,
            documentCategoriesText: ArrayList<CharSequence>,
            documentCategoriesCheck: ArrayList<Boolean>,
            videoCategories: ArrayList<ResourceCategory>,
            videoCategoriesText: ArrayList<CharSequence>,
            videoCategoriesCheck: ArrayList<Boolean>,
            linkCategories: ArrayList<LinkCategory>,
            linkCategoriesText: ArrayList<CharSequence>,
            linkCategoriesCheck: ArrayList<Boolean>
        ) {
            viewModelScope.launch {
                evalResources(
                    container,
                    this@CallModel,
                    resourcesCallback,
                    fm,
                    navCallBack,
                    tabs,
                    documentCategories,
                    documentCategoriesText,
                    documentCategoriesCheck,
                    videoCategories,
                    videoCategoriesText,
                    videoCategoriesCheck,
                    linkCategories,
                    linkCategoriesText,
                    linkCategoriesCheck
                )
            }
        }
        // Starts a category-filtered reload of one type; type uses the same 0, 1, 2 numbering as
        // the pages.
        fun eval(
            context: Context,
            type: Int,
            categories: List<Int>,
            resourcesCallback: ResourcesCallback,
            items: RecyclerView
        ) {
            viewModelScope.launch {
                populateResources(type, categories, this@CallModel, context, resourcesCallback, items)
            }
        }

        // Created from the context given at construction.
        val db = DBHelper(context)
        // The base URL comes from the api_url string resource.
        private val api = Api(context.getString(R.string.api_url))

        private suspend fun favorite(
            fav: FavJson,
            token: String?
        ) = withContext(Dispatchers.IO) {
            api.favorite(fav, token)
        }
    }

    /**
     * Only stores the new adapters; it does not attach them. They reach the lists when contentView
     * next builds a page.
     */
    override fun populate(
        documents: List<ResourceView>,
        videos: List<ResourceView>,
        links: List<ResourceView>
    ) {
        documentAdapter = ResourceAdapter(documents, this)
        videoAdapter = ResourceAdapter(videos, this)
        linkAdapter = ResourceAdapter(links, this)
    }

    /**
     * Replaces only the adapter for the given type and attaches it to the given list. Any other
     * type is ignored.
     */
    override fun populate(type: Int, resources: List<ResourceView>, items: RecyclerView) {
        if (type == 0) {
            documentAdapter = ResourceAdapter(resources, this).also {
                items.adapter = it
            }
        } else if (type == 1) {
            videoAdapter = ResourceAdapter(resources, this).also {
                items.adapter = it
            }
        } else if (type == 2) {
            linkAdapter = ResourceAdapter(resources, this).also {
                items.adapter = it
            }
        }
    }
}
