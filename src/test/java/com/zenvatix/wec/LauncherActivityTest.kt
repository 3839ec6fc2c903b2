package com.zenvatix.wec

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Before
    fun reset() = resetDatabase()

    @After
    fun stop() = StandIn.stop()

    /**
     * Builds and sets up the activity, then repeatedly dispatches pre-draw on the content view
     * until the activity is finishing; idleUntil throws "timed out" if it never does.
     */
    private fun launch(): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // the splash stays up until a frame's pre-draw finds the start work done
        val content = activity.findViewById<View>(R.id.content)
        idleUntil { content.viewTreeObserver.dispatchOnPreDraw(); activity.isFinishing }
        return activity
    }

    @Test
    fun freshInstallDownloadsTheContentAndOpensWelcome() {
        StandIn.start()
        val next = shadowOf(launch()).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(app().getDatabasePath("remote.db").exists())
    }

    @Test
    fun storedSessionOpensMain() {
        StandIn.start()
        // Stores a token and user in preferences as the login screen does, which is what routes
        // the launch to MainActivity.
        StandIn.session()
        val next = shadowOf(launch()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun closesWhenTheServerIsDown() {
        // StandIn.start is not called here, so every request the launcher makes fails to connect.
        val activity = launch()
        assertEquals(app().getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
