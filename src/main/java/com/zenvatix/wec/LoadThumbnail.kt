package com.zenvatix.wec

import java.io.InputStream
import java.net.URL

// Downloads the YouTube thumbnail for a youtu.be link; any other link or failure yields an empty array.
suspend fun loadThumbnail(link: String): ByteArray = try {
    if (link.contains("https://youtu.be/")) {
        val id = link.replace("https://youtu.be/", "")
        val stream = URL("https://img.youtube.com/vi/$id/0.jpg").content as? InputStream
        stream?.use { it.readBytes() } ?: ByteArray(0)
    } else {
        ByteArray(0)
    }
} catch (e: Exception) {
    ByteArray(0)
}
