/*
 * Keeps a local copy of the server's SQLite dump. exec decides whether a fetch is needed by
 * comparing the server's last-update date with one saved in shared preferences. download
 * overwrites the local database file and records that date under the same KeyConst keys.
 */
package com.zenvatix.wec.core

import android.content.Context

import com.lordetia.util.Cast

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.Date
import java.util.logging.Logger

class DownloadSQLite {
    companion object {
        /**
         * Without a token it always downloads, and a failed download returns false. With a token
         * it downloads only when no date is stored locally or the server date is later; otherwise
         * it returns true. Errors in that check return false.
         */
        fun exec(context: Context, url: String, token: String?): Boolean {
            return if (token == null) {
                try {
                    download(url, context, null)
                } catch (ex: IOException) {
                    Logger.getLogger("DownloadSQLite.exec").severe(ex.message)
                    false
                }
            } else {
                // The same base URL serves both the API and the dump file.
                val api = Api(url)
                var lastUpdated = api.findLastUpdate(token)
                val preference = context.getSharedPreferences(KeyConst.PREFERENCE_KEY, Context.MODE_PRIVATE)
                val storedUpdate = preference.getString(KeyConst.PREFERENCE_LAST_UPDATE, null)
                var storedDate: Date? = null
                if (storedUpdate != null) {
                    // Uses the same format download writes, so the stored value reads back as a
                    // date.
                    storedDate = Cast.string2Date(storedUpdate, Cast.Format.LOCALE_DATETIME.value)
                    // Without a server date, the stored date is used. That makes the comparison
                    // below false, so nothing downloads, and it keeps lastUpdated non-null for the
                    // !!.
                    if (lastUpdated == null) {
                        lastUpdated = storedDate
                    }
                }
                try {
                    // For example, a server date of 10:30 against a stored 10:00 downloads. Equal
                    // dates return true without downloading.
                    if (storedDate == null || lastUpdated!!.after(storedDate)) {
                        download(url, context, lastUpdated)
                    } else return true
                } catch (ex: Exception) {
                    Logger.getLogger("DownloadSQLite.exec").severe(ex.message)
                    false
                }
            }
        }

        @Throws(IOException::class)
        private fun download(serverURL: String, context: Context, lastUpdated: Date?): Boolean {
            val url = URL("${serverURL}media/volcado.sqlite3")
            val input = url.content as InputStream?
            if (input != null) {
                // Overwrites remote.db in the app's database directory.
                FileHelper.save(input, context.getDatabasePath("remote.db"))
                input.close()
                // If no server date is known, the current time is stored instead.
                val lastTime = lastUpdated ?: Date()
                val editor = context.getSharedPreferences(KeyConst.PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                editor.putString(
                    KeyConst.PREFERENCE_LAST_UPDATE, Cast.date2String(lastTime, Cast.Format.LOCALE_DATETIME.value)
                )
                editor.apply()
                editor.putBoolean("ok", true)
                editor.apply()
            }
            return true
        }
    }
}
