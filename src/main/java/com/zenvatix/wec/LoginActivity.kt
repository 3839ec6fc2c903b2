/*
 * Checks the typed username and password, locks the form, and hands the credentials to CallModel,
 * which runs the network calls off the main thread. CallModel trades the credentials for a token
 * and looks up the session with it. It then saves the username, token and user to shared
 * preferences and downloads the local database before reporting back through execUI. Success opens
 * MainActivity as a fresh task, and any failure unlocks the form and shows a message.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DownloadSQLite
import com.zenvatix.wec.core.KeyConst
import com.zenvatix.wec.core.bean.Login
import com.zenvatix.wec.core.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logs in with username and password; the session is stored as WelcomeActivity stores it.
 */
class LoginActivity : AppCompatActivity(), Evaluable {

    private lateinit var username: EditText
    private lateinit var password: EditText
    private lateinit var login: View
    /**
     * One CallModel per activity instance, and each login launches in its scope.
     */
    private val call = CallModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        username = findViewById(R.id.username)
        password = findViewById(R.id.password)
        login = findViewById(R.id.login)

        // Fills in the username saved by the last successful login; with none saved the field
        // stays empty.
        username.setText(getSharedPreferences(KeyConst.PREFERENCE_KEY, MODE_PRIVATE)
            .getString(KeyConst.PREFERENCE_USERNAME, null))
        // Returning false leaves the keyboard's own handling of the action in place after login
        // starts.
        password.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) login()
            false
        }
        login.setOnClickListener { login() }
        findViewById<View>(R.id.restore).setOnClickListener {
            startActivity(Intent(this, RestoreActivity::class.java))
        }
    }

    private fun login() {
        if (username.text.isBlank()) {
            username.error = getString(R.string.required)
            return
        }
        // Unlike the username, a password of only spaces passes, since it is sent untrimmed.
        if (password.text.isEmpty()) {
            password.error = getString(R.string.required)
            return
        }
        // Locking the button and fields first keeps a second tap from starting a parallel login
        // while this one runs.
        enable(false)
        call.eval(this, Login(username.text.toString().trim(), password.text.toString()), this)
    }

    private fun enable(enabled: Boolean) {
        findViewById<View>(R.id.loading).visibility = if (enabled) View.GONE else View.VISIBLE
        login.isEnabled = enabled
        username.isEnabled = enabled
        password.isEnabled = enabled
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun execUI(value: Int) {
        if (value == Value.SUCCESS.id) {
            finish()
            // Clearing the task means Back from MainActivity does not return to this screen.
            startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            enable(true)
            Snackbar.make(findViewById(R.id.content), R.string.login_failed, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Empty because this screen's CallModel only reports through the Int overload.
     */
    override fun execUI(error: Array<String>) {
    }

    class CallModel : ViewModel() {

        fun eval(context: Context, login: Login, event: Evaluable) {
            viewModelScope.launch {
                val url = context.getString(R.string.api_url)
                val api = Api(url)
                val token = withContext(Dispatchers.IO) { api.login(login) }
                // A null or empty token skips the session lookup and counts as a failed login, as
                // does a lookup that returns null.
                val user = if (token.isNullOrEmpty()) null else withContext(Dispatchers.IO) { api.findSession(token) }
                if (user == null) {
                    event.execUI(Value.FAILURE.id)
                    return@launch
                }
                // Both keys are needed: MainActivity reads the token and the user.
                context.getSharedPreferences(KeyConst.PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                    .putString(KeyConst.PREFERENCE_USERNAME, login.username)
                    .putString(KeyConst.PREFERENCE_TOKEN, token)
                    .putString(KeyConst.PREFERENCE_USER, User.toString(user))
                    .apply()
                // Runs after the preferences are written, and SUCCESS is reported only once
                // DownloadSQLite.exec has returned.
                withContext(Dispatchers.IO) { DownloadSQLite.exec(context, url, token) }
                event.execUI(Value.SUCCESS.id)
            }
        }
    }

    /**
     * Ids passed to execUI(Int); only SUCCESS opens MainActivity, and any other value is handled
     * as a failure.
     */
    private enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2)
    }
}
