package com.zenvatix.wec

import android.content.Context
import android.os.Looper
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.Persistence
import com.zenvatix.wec.core.bean.Login
import com.zenvatix.wec.core.bean.User
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server (stubs/api) on the port of R.string.api_url, each start with a new state.
 */
object StandIn {
    const val URL = "http://localhost:8000/"
    private var process: Process? = null

    fun start() {
        stop()
        val state = File.createTempFile("stand-in", ".sqlite3").apply { delete(); deleteOnExit() }
        val started = ProcessBuilder("python3", "stubs/api/server.py", "8000", state.path)
            .redirectErrorStream(true).start()
        val line = started.inputStream.bufferedReader().readLine()
        check(line?.startsWith("listening") == true) { "stand-in did not start: $line" }
        thread(isDaemon = true) { started.inputStream.copyTo(java.io.OutputStream.nullOutputStream()) }
        process = started
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    /** Logs in on the stand-in and stores the session as the login screen does. */
    fun session(username: String = "demo", password: String = "demo12345"): String {
        val api = Api(URL)
        val token = api.login(Login(username, password))!!
        app().getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE).edit()
            .putString("preference.token", token)
            .putString("preference.user", User.toString(api.findSession(token)))
            .commit()
        return token
    }
}

fun app(): Context = RuntimeEnvironment.getApplication()

/** Runs the main looper until done() holds, while work on Dispatchers.IO finishes. */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    check(done()) { "timed out" }
}

/**
 * Persistence keeps one database per process; each test starts from a new, empty file. The
 * Snackbar queue is a process singleton too, tied to the first test's looper, and FileProvider
 * keeps the first test's data folder: both are dropped as well.
 */
fun resetDatabase() {
    val field = Persistence::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as Persistence?)?.close()
    field.set(null, null)
    app().deleteDatabase("remote.db")
    Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
