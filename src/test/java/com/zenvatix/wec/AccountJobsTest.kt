/*
 * Drives the account screens under Robolectric from click to result: sign-up through the wizard,
 * login, password restore, Google and Facebook sign-in, profile edit, logout, and launch with only
 * a stored token. Before each test the database is reset, StandIn is started and
 * DownloadSQLite.exec runs against StandIn.URL; StandIn is stopped after each test. Outcomes are
 * read from the app's SharedPreferences, the snackbar text, the next started activity and
 * DBHelper. Each effect that follows a click is waited for with idleUntil and a condition before
 * it is asserted.
 */
package com.zenvatix.wec

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.DownloadSQLite
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.ui.PlaceholderFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Before
    fun start() {
        resetDatabase()
        StandIn.start()
        DownloadSQLite.exec(app(), StandIn.URL, null)
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * This is the preferences file the tests read preference.token and preference.user from after
     * login, sign-up and logout.
     */
    private fun prefs() = app().getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
    /**
     * Returns null until a snackbar is on screen, which is why the tests wait for a non-null value
     * before comparing its text.
     */
    private fun snackbar(activity: FragmentActivity) =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Picks the PlaceholderFragment created with selected.value equal to index and searches only
     * that page's views. Pages reuse ids such as name, so an activity-wide lookup could hit the
     * wrong page. first throws if no page with that index is attached yet.
     */
    private fun <T : View> FragmentActivity.page(index: Int, id: Int): T =
        supportFragmentManager.fragments.filterIsInstance<PlaceholderFragment>()
            .first { it.requireArguments().getInt("selected.value") == index }.requireView().findViewById(id)

    private fun FragmentActivity.type(index: Int, id: Int, text: String) =
        page<EditText>(index, id).setText(text)

    @Test
    fun signUpCreatesUserAndFarmThenOpensLogin() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.sing_in).performClick()
        val wizard = Robolectric.buildActivity(WizardActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        // Waits until all three pages exist and page 0's sex options are filled in, because the
        // steps below type into pages 0 to 2.
        idleUntil { wizard.supportFragmentManager.fragments.size == 3 && wizard.page<RadioGroup>(0, R.id.sex).childCount > 0 }

        wizard.type(0, R.id.name, "Ana Pérez")
        wizard.page<View>(0, R.id.birthday).performClick()
        idleUntil { wizard.supportFragmentManager.findFragmentByTag("datePicker") != null }
        val picker = (wizard.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // The month argument is zero-based, so 4 means May, and the field then shows 20/5/1990:
        // day, month without a leading zero, year.
        picker.updateDate(1990, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { wizard.page<EditText>(0, R.id.birthday).text.isNotEmpty() }
        assertEquals("20/5/1990", wizard.page<EditText>(0, R.id.birthday).text.toString())
        wizard.page<CheckBox>(0, R.id.farm).isChecked = true

        wizard.type(1, R.id.name, "La Ceiba")
        wizard.type(1, R.id.area, "3.5")
        // Waits until cultivations has more than one child, then ticks the second one. The end of
        // the test expects getCultivos to return [2].
        idleUntil { wizard.page<android.widget.LinearLayout>(1, R.id.cultivations).childCount > 1 }
        (wizard.page<android.widget.LinearLayout>(1, R.id.cultivations).getChildAt(1) as CheckBox).isChecked = true

        wizard.type(2, R.id.mail, "ana@example.com")
        // A username containing a space. Once the privacy box is ticked, finish rejects it with
        // error_username2, and the dotted form typed later is accepted.
        wizard.type(2, R.id.username, "ana perez")
        wizard.type(2, R.id.password, "clave1234")
        wizard.type(2, R.id.password2, "clave1234")
        wizard.findViewById<View>(R.id.finish).performClick()
        // the privacy consent is required first
        idleUntil { snackbar(wizard) != null }
        assertEquals(wizard.getString(R.string.required_ask), snackbar(wizard))
        wizard.page<CheckBox>(2, R.id.privacy_ask).isChecked = true
        wizard.findViewById<View>(R.id.finish).performClick()
        assertEquals(wizard.getString(R.string.error_username2), wizard.page<EditText>(2, R.id.username).error)

        wizard.type(2, R.id.username, "ana.perez")
        wizard.findViewById<View>(R.id.finish).performClick()
        // A successful sign-up finishes the wizard and opens LoginActivity, not MainActivity.
        idleUntil { wizard.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(wizard).nextStartedActivity.component!!.className)
        // single() fails if sign-up stored zero farms or more than one.
        val farm = runBlocking { DBHelper(app()).getGranjas() }.single()
        assertEquals("La Ceiba", farm.nombre)
        assertEquals(listOf(2), runBlocking { DBHelper(app()).getCultivos(farm.id) })
    }

    @Test
    fun signUpShowsTheServersErrors() {
        // Started without the welcome intent. The farm box on page 0 stays unchecked, page 1 is
        // left empty, and the picker's default date is accepted.
        val wizard = Robolectric.buildActivity(WizardActivity::class.java).setup().get()
        idleUntil { wizard.supportFragmentManager.fragments.size == 3 && wizard.page<RadioGroup>(0, R.id.sex).childCount > 0 }
        wizard.type(0, R.id.name, "Otro Demo")
        wizard.page<View>(0, R.id.birthday).performClick()
        idleUntil { wizard.supportFragmentManager.findFragmentByTag("datePicker") != null }
        ((wizard.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { wizard.page<EditText>(0, R.id.birthday).text.isNotEmpty() }
        wizard.type(2, R.id.mail, "demo@example.com")
        wizard.type(2, R.id.username, "otro.demo")
        wizard.type(2, R.id.password, "clave1234")
        wizard.type(2, R.id.password2, "clave1234")
        wizard.page<CheckBox>(2, R.id.privacy_ask).isChecked = true
        wizard.findViewById<View>(R.id.finish).performClick()
        // The expected outcome is an error: a non-blank snackbar, finish enabled again for another
        // try, and no activity started.
        idleUntil { snackbar(wizard) != null }
        assertTrue(snackbar(wizard)!!.isNotBlank())
        assertTrue(wizard.findViewById<View>(R.id.finish).isEnabled)
        assertNull(shadowOf(wizard).nextStartedActivity)
    }

    @Test
    fun logInStoresTheSessionAndOpensMain() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.username).setText("demo")
        // A wrong password comes first. login_failed is shown and the button re-enabled, then the
        // right password logs in.
        login.findViewById<EditText>(R.id.password).setText("mala")
        login.findViewById<View>(R.id.login).performClick()
        idleUntil { snackbar(login) != null }
        assertEquals(login.getString(R.string.login_failed), snackbar(login))
        assertTrue(login.findViewById<View>(R.id.login).isEnabled)

        login.findViewById<EditText>(R.id.password).setText("demo12345")
        login.findViewById<View>(R.id.login).performClick()
        idleUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // On success the token is stored, and the user is saved as JSON text that User.create
        // parses back.
        assertNotNull(prefs().getString("preference.token", null))
        assertEquals("demo", User.create<User>(prefs().getString("preference.user", null)!!).username)

        login.findViewById<View>(R.id.restore).performClick()
        assertEquals(RestoreActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun restoresThePasswordOfAKnownEmailOnly() {
        val restore = Robolectric.buildActivity(RestoreActivity::class.java).setup().get()
        restore.findViewById<EditText>(R.id.username).setText("nadie@example.com")
        // An unknown email leaves the screen open with a message and the button enabled. A known
        // one finishes the activity with the success toast.
        restore.findViewById<View>(R.id.restore).performClick()
        idleUntil { snackbar(restore) != null }
        assertTrue(restore.findViewById<View>(R.id.restore).isEnabled)
        restore.findViewById<EditText>(R.id.username).setText("demo@example.com")
        restore.findViewById<View>(R.id.restore).performClick()
        idleUntil { restore.isFinishing }
        assertEquals(restore.getString(R.string.success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun googleAndFacebookSignInLogInOnTheServer() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.google).performClick()
        // The Google button starts an activity for result with RC_SIGN_IN. The test answers that
        // request directly instead of showing a sign-in screen.
        val signIn = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(RC_SIGN_IN, signIn.requestCode)
        // The account is built from JSON through zab. Its displayName is what appears later as the
        // stored profile's nombre_completo.
        val account = GoogleSignInAccount.zab(JSONObject().put("id", "g1").put("email", "luz@example.com")
            .put("displayName", "Luz Gómez").put("expirationTime", Long.MAX_VALUE / 1000)
            .put("obfuscatedIdentifier", "g1").put("grantedScopes", org.json.JSONArray()).toString())
        // The result carries the account under the googleSignInAccount extra key, with RESULT_OK.
        shadowOf(welcome).receiveResult(signIn.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account))
        idleUntil { welcome.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        val user = User.create<User>(prefs().getString("preference.user", null)!!)
        assertEquals("Luz Gómez", user.perfil_usuario!!.nombre_completo)

        // Facebook: the button starts the SDK's login; the Graph profile it hands back goes the same way
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zenvatix.wec.FacebookInitProvider")
        // A fresh WelcomeActivity is built, because the first one is already finishing.
        val facebook = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        facebook.findViewById<View>(R.id.facebook).performClick()
        assertEquals("com.facebook.FacebookActivity", shadowOf(facebook).nextStartedActivity.component!!.className)
        // getFacebookData is private, so it is reached by reflection with a Graph-style profile
        // that has an id and names but no email.
        WelcomeActivity::class.java.getDeclaredMethod("getFacebookData", JSONObject::class.java).apply { isAccessible = true }
            .invoke(facebook, JSONObject().put("id", "f1").put("first_name", "Leo").put("last_name", "Ruiz"))
        idleUntil { facebook.isFinishing }
        // With no email in the profile, the stored email is built from the id f1 and the
        // facebook.com domain.
        assertEquals("f1@facebook.com", User.create<User>(prefs().getString("preference.user", null)!!).email)
    }

    @Test
    fun editsTheProfileAndLogsOut() {
        StandIn.session()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.edit)
        val user = Robolectric.buildActivity(UserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Demo", user.findViewById<EditText>(R.id.name).text.toString())
        // The sex choice is waited for rather than asserted at once, because it is checked only
        // after the screen opens; 1 is the checked button's id.
        idleUntil { user.findViewById<RadioGroup>(R.id.sex).checkedRadioButtonId == 1 }
        user.findViewById<EditText>(R.id.name).setText("Demo Gómez")
        user.findViewById<View>(R.id.save).performClick()
        idleUntil { user.isFinishing }
        assertEquals("Demo Gómez", User.create<User>(prefs().getString("preference.user", null)!!).perfil_usuario!!.nombre_completo)
        // an open date picker comes back when the screen is recreated, as on a rotation
        val profile = Robolectric.buildActivity(UserActivity::class.java).setup()
        profile.get().findViewById<View>(R.id.birthday).performClick()
        idleUntil { profile.get().supportFragmentManager.findFragmentByTag("datePicker") != null }
        // The fragment is looked up again by tag on the recreated activity. Idling the main looper
        // lets its dialog show before the check.
        val picker = profile.recreate().get().supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.dialog!!.isShowing)
        // a user with no display name is shown by email
        val named = prefs().getString("preference.user", null)
        // Swaps in a user that has only an email. The menu's username item then shows that email
        // in upper case, and the saved JSON is put back before the logout check.
        prefs().edit().putString("preference.user", """{"email":"demo@example.com"}""").commit()
        val menu = androidx.appcompat.view.menu.MenuBuilder(app())
        Robolectric.buildActivity(MainActivity::class.java).setup().get().onCreateOptionsMenu(menu)
        assertEquals("DEMO@EXAMPLE.COM", menu.findItem(R.id.username).title)
        prefs().edit().putString("preference.user", named).commit()

        // Logout asks for confirmation. Pressing the positive button finishes MainActivity, opens
        // WelcomeActivity and clears both preference keys.
        shadowOf(main).clickMenuItem(R.id.logout)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { main.isFinishing }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(prefs().getString("preference.token", null))
        assertNull(prefs().getString("preference.user", null))
    }

    @Test
    fun storedTokenWithoutUserUsesTheServerSession() {
        StandIn.session()
        // Removes the stored user and keeps the token, so the user checked at the end must be one
        // the app obtained again.
        prefs().edit().remove("preference.user").commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val content = launcher.findViewById<View>(R.id.content)
        // On every check, pre-draw listeners on content are fired by hand before testing whether
        // the launcher is finishing; the test does not rely on Robolectric drawing the view.
        idleUntil { content.viewTreeObserver.dispatchOnPreDraw(); launcher.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertEquals("demo", User.create<User>(prefs().getString("preference.user", null)!!).username)
    }
}
