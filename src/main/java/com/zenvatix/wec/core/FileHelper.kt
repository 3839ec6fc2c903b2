/*
 * Copies byte streams into files, taking its sources from the app's bundled assets or from streams
 * the caller passes in. It also resolves names inside the app-specific Downloads directory on
 * external storage.
 */
package com.zenvatix.wec.core

import android.content.Context
import android.os.Environment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileHelper {

    /**
     * The asset stream is closed only if save completes. If save throws, it stays open.
     */
    @Throws(IOException::class)
    fun copyFromAssets(context: Context, fileName: String, copy: File) {
        val input: InputStream = context.assets.open(fileName)
        save(input, copy)
        input.close()
    }


    /**
     * Copies until read returns 0 or -1. The caller closes inputStream. The output is closed
     * whether or not an exception occurs.
     */
    @Throws(IOException::class)
    fun save(inputStream: InputStream, file: File) {
        FileOutputStream(file).use { outputStream ->
            val buffer = ByteArray(1024)
            var count = inputStream.read(buffer)
            while (count > 0) {
                outputStream.write(buffer, 0, count)
                count = inputStream.read(buffer)
            }
            outputStream.flush()
        }
    }

    /**
     * getExternalFilesDir may return null, in which case the name resolves as a relative path.
     */
    fun getPublicFile(context: Context, name: String): File {
        return File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            name
        )
    }


}
