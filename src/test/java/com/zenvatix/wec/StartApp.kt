package com.zenvatix.wec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would: the stand-in server, then LauncherActivity. It prints the screen
 * the app lands on and saves a screenshot of it as target/start.png. Run with
 * `mvn -B test -Dtest=StartApp` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StandIn.start()
        try {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            val splash = launcher.findViewById<View>(R.id.content)
            idleUntil(30000) { splash.viewTreeObserver.dispatchOnPreDraw(); launcher.isFinishing }
            val next = shadowOf(launcher).nextStartedActivity
            if (next == null) {
                println("The app closed: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
                return
            }
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className)
                .asSubclass(android.app.Activity::class.java), next).setup().get()
            idleUntil { true }
            val root = screen.window.decorView
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            val file = File("target/start.png")
            file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Landed on ${screen.javaClass.simpleName} (content database: " +
                "${app().getDatabasePath("remote.db").length()} bytes); screenshot: ${file.absolutePath}")
        } finally {
            StandIn.stop()
        }
    }
}
