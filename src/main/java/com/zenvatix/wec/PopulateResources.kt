/*
 * Builds the display rows for one resource type from stored records, then hands them to the
 * callback with the target RecyclerView. Each branch reads records filtered by the given
 * categories and looks up category or theme names for the subtitle. It also flags an item as a
 * favorite when a favorite exists under its key. The callback runs once, after the when.
 */
package com.zenvatix.wec

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

// type: 0 = documents, 1 = videos, 2 = links; any other type hands an empty list to the callback.
suspend fun populateResources(
    type: Int,
    categories: List<Int>,
    model: ResourcesActivity.CallModel,
    context: Context,
    callback: ResourcesCallback,
    items: RecyclerView
) {
    val db = model.db
    val data = mutableListOf<ResourceView>()
    // The kind code passed to ResourceView is type plus one, so type 0 gives 1 and type 2 gives 3;
    // the favorite key prefix uses the same code.
    when (type) {
        0 -> {
            for (document in db.getDocuments(categories)) {
                val category = db.getDocumentCategory(document.categoria_id)
                val theme = db.getResourceCategory(document.tematica_id)
                val subtitle = "${category.nombre}, ${theme.nombre}"
                // A favorite is looked up by kind code and id, so document 7 uses the key "1_7";
                // any non-null result marks the row as a favorite.
                data.add(
                    ResourceView(
                        document.id,
                        1,
                        context.getString(R.string.document),
                        document.blob,
                        document.nombre,
                        subtitle,
                        document.descripcion,
                        document.enlace,
                        document.archivo,
                        null != db.getFavorite("1_${document.id}")
                    )
                )
            }
        }
        1 -> {
            for (video in db.getVideos(categories)) {
                val url: String
                val picture: ByteArray?
                // Videos without an uploaded file point to an external URL whose thumbnail is fetched.
                if (video.video == null || video.video!!.trim().isEmpty()) {
                    // A video whose file is null or blank must carry a url, since a null url
                    // throws here.
                    url = video.url!!
                    picture = model.eval(url)
                } else {
                    // An uploaded file's path is appended to the api_url string resource, and the
                    // stored blob serves as its picture.
                    url = context.getString(R.string.api_url) + video.video
                    picture = video.blob
                }
                val theme = db.getResourceCategory(video.tematica_id)
                data.add(
                    ResourceView(
                        video.id,
                        2,
                        context.getString(R.string.video),
                        picture,
                        video.nombre,
                        theme.nombre,
                        video.descripcion,
                        url,
                        null,
                        null != db.getFavorite("2_${video.id}")
                    )
                )
            }
        }
        2 -> {
            for (link in db.getLinks(categories)) {
                // Links get no picture, and the subtitle is only the link category name.
                val category = db.getLinkCategory(link.categoria_id)
                data.add(
                    ResourceView(
                        link.id,
                        3,
                        context.getString(R.string.link),
                        null,
                        link.nombre,
                        category.nombre,
                        link.descripcion,
                        link.url,
                        null,
                        null != db.getFavorite("3_${link.id}")
                    )
                )
            }
        }
    }
    // An unknown type reaches here with no rows, so the callback receives an empty list.
    callback.populate(type, data, items)
}
