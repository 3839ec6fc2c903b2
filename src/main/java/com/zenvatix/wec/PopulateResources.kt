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
    when (type) {
        0 -> {
            for (d in db.getDocuments(categories)) {
                val cat = db.getDocumentCategory(d.categoria_id)
                val tem = db.getResourceCategory(d.tematica_id)
                // The subtitle joins both names, e.g. "Guides" and "Health" give "Guides, Health".
                val nc = "${cat.nombre}, ${tem.nombre}"
                // Kind codes here are 1, 2 and 3, one higher than the type values 0, 1 and 2.
                data.add(
                    ResourceView(
                        d.id,
                        1,
                        context.getString(R.string.document),
                        d.blob,
                        d.nombre,
                        nc,
                        d.descripcion,
                        d.enlace,
                        d.archivo,
                        null != db.getFavorite("1_${d.id}")
                    )
                )
            }
        }
        1 -> {
            for (v in db.getVideos(categories)) {
                val url: String
                val picture: ByteArray?
                // Videos without an uploaded file point to an external URL whose thumbnail is fetched.
                if (v.video == null || v.video!!.trim().isEmpty()) {
                    // A null or blank video requires url to be set; a null url throws before the
                    // callback runs.
                    url = v.url!!
                    picture = model.eval(url)
                } else {
                    // The stored video value is appended to the api_url string resource to form
                    // the full address.
                    url = context.getString(R.string.api_url) + v.video
                    picture = v.blob
                }
                val tem = db.getResourceCategory(v.tematica_id)
                data.add(
                    ResourceView(
                        v.id,
                        2,
                        context.getString(R.string.video),
                        picture,
                        v.nombre,
                        tem.nombre,
                        v.descripcion,
                        url,
                        null,
                        null != db.getFavorite("2_${v.id}")
                    )
                )
            }
        }
        2 -> {
            for (l in db.getLinks(categories)) {
                val cat = db.getLinkCategory(l.categoria_id)
                data.add(
                    ResourceView(
                        l.id,
                        3,
                        context.getString(R.string.link),
                        null,
                        l.nombre,
                        cat.nombre,
                        l.descripcion,
                        l.url,
                        null,
                        null != db.getFavorite("3_${l.id}")
                    )
                )
            }
        }
    }
    // Runs for every type, so an unknown type or no matches still reaches the callback with an
    // empty list.
    callback.populate(type, data, items)
}
