/*
 * Loads every document, video and link from the model's database, turns each into a ResourceView
 * and hands the three lists to the callback. It then attaches a pager with one tab per list and
 * fills the caller's category filter lists. Each ResourceView carries its type number (1 document,
 * 2 video, 3 link), a localized type label and a favorite flag looked up by the same type number.
 * The category lists are filled only after the pager and tabs are set up.
 */
package com.zenvatix.wec

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zenvatix.wec.core.bean.DocumentCategory
import com.zenvatix.wec.core.bean.LinkCategory
import com.zenvatix.wec.core.bean.ResourceCategory
import com.zenvatix.wec.ui.FragmentPagerAdapter
import com.zenvatix.wec.ui.NavCallback

/**
 * The nine category lists are only appended to, never cleared, so a second call on the same lists
 * adds every category again.
 */
internal suspend fun evalResources(
        container: ViewPager, model: ResourcesActivity.CallModel, resourcesCallback: ResourcesCallback,
        fm: FragmentManager, navCallBack: NavCallback, tabs: TabLayout,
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
    // Tab titles follow the same documents, videos, links order as the lists passed to populate.
    val tabsTexts = ArrayList<String>().apply {
        add(container.context.getString(R.string.documents))
        add(container.context.getString(R.string.videos))
        add(container.context.getString(R.string.links))
    }
    val documents = ArrayList<ResourceView>()
    val videos = ArrayList<ResourceView>()
    val links = ArrayList<ResourceView>()

    model.db.apply {
        getDocuments().forEach {
            // Favorites are keyed by resource type (1 document, 2 video, 3 link) and id
            val favorite = null != getFavorite("1_${it.id}")
            // A document whose category is not found gets an empty name, so its subtitle reads ",
            // Theme" instead of "Category, Theme".
            val categoryName = getDocumentCategory(it.categoria_id)?.nombre ?: ""
            documents.add(ResourceView(
                    it.id,
                    1,
                    container.context.getString(R.string.document),
                    it.blob,
                    it.nombre,
                    "$categoryName, ${getResourceCategory(it.tematica_id).nombre}",
                    it.descripcion,
                    it.enlace,
                    it.archivo,
                    favorite
            ))
        }
        getVideos().forEach { video ->
            var blob: ByteArray? = null
            // A non-blank video path gives a link of api_url plus that path and keeps the stored
            // blob. A null or whitespace-only path such as "  " falls back to video.url, and the
            // blob then comes from model.eval on that url.
            val link: String = video.video?.takeUnless { it.trim().isEmpty() }?.let {
                container.context.getString(R.string.api_url) + it
                        .also { blob = video.blob }
            } ?: video.url!!.also { blob = model.eval(it) }
            val favorite = null != getFavorite("2_${video.id}")
            videos.add(ResourceView(
                    video.id,
                    2,
                    container.context.getString(R.string.video),
                    blob,
                    video.nombre,
                    getResourceCategory(video.tematica_id).nombre,
                    video.descripcion,
                    link,
                    null,
                    favorite
            ))
        }
        getLinks().forEach {
            val favorite = null != getFavorite("3_${it.id}")
            links.add(ResourceView(
                    it.id,
                    3,
                    container.context.getString(R.string.link),
                    null,
                    it.nombre,
                    getLinkCategory(it.categoria_id).nombre,
                    it.descripcion,
                    it.url,
                    null,
                    favorite
            ))
        }
        // setupWithViewPager takes its tab titles from the adapter, so the adapter must be
        // assigned before this call.
        resourcesCallback.populate(documents, videos, links)
        container.adapter = FragmentPagerAdapter(fm, navCallBack, tabsTexts)
        tabs.setupWithViewPager(container)

        // Each category adds one entry to all three of its lists with a check flag of true, so the
        // lists stay aligned by index and every category starts selected.
        getDocumentCategories().forEach {
            documentCategories.add(it)
            documentCategoriesText.add(it.nombre)
            documentCategoriesCheck.add(true)
        }

        getResourceCategories().forEach {
            videoCategories.add(it)
            videoCategoriesText.add(it.nombre)
            videoCategoriesCheck.add(true)
        }

        getLinkCategories().forEach {
            linkCategories.add(it)
            linkCategoriesText.add(it.nombre)
            linkCategoriesCheck.add(true)
        }
    }
}
