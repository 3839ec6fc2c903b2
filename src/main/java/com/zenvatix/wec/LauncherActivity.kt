/*
 * Shows a launch screen that holds the first frame until a background check picks the next screen:
 * the main screen, the welcome screen, or closing the app. onCreate reads the saved token and
 * starts CallModel.eval. A pre-draw listener then polls the model's ready flag on each frame. The
 * model runs its network work on the IO dispatcher and sets exit, activity and ready, which the
 * listener reads to decide what to do.
 */
package com.zenvatix.wec

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DownloadSQLite
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.core.bean.Usuario
import com.zenvatix.wec.databinding.ActivityLauncherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class LauncherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLauncherBinding
    private val call = CallModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.hide()
        val token = getSharedPreferences("com.zenvatix.wec", MODE_PRIVATE)
            .getString("preference.token", null)
        Toast.makeText(this, R.string.loading, Toast.LENGTH_LONG).show()
        call.eval(this, token)
        binding.content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false cancels this frame, so the splash stays up and the listener
                    // is asked again on the next draw pass until ready turns true.
                    return if (call.ready) {
                        // exit is only set in the no-token branch, so this path is reached only
                        // when that database download reports failure.
                        if (call.exit) {
                            Toast.makeText(applicationContext,
                                R.string.connection_failed,
                                Toast.LENGTH_LONG
                            ).show()
                            finishAffinity()
                        } else {
                            // The listener is removed before leaving so later draw passes do not
                            // start the activity a second time.
                            binding.content.viewTreeObserver.removeOnPreDrawListener(this)
                            finish()
                            startActivity(Intent(this@LauncherActivity, call.activity).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        }
                        true
                    } else {
                        false
                    }
                }
            })
    }

    class CallModel : ViewModel() {

        /**
         * These flags are written from viewModelScope's default main dispatcher and read in
         * onPreDraw on the main thread.
         */
        var exit = false
        var ready = false
        /**
         * Stays WelcomeActivity unless a user is resolved from a token; only then is it switched
         * to MainActivity.
         */
        var activity: Class<*> = WelcomeActivity::class.java

        private suspend fun eval(api: Api, token: String, context: Context) : User? {
            return withContext(Dispatchers.IO) {
                // With no network this returns null and findSession is not called, which the
                // caller treats the same as having no session.
                return@withContext if (!InternetStatus.isNetworkAvailable(context)) {
                    null
                } else api.findSession(token)
            }
        }

        private suspend fun eval(context: Context, url: String, token: String?) : Boolean {
            return withContext(Dispatchers.IO) {
                return@withContext if (!InternetStatus.isNetworkAvailable(context)) {
                    false
                } else DownloadSQLite.exec(context, url, token)
            }
        }

        fun eval(context: Context, token: String?) {
            viewModelScope.launch {
                if (token == null) {
                    val url = context.getString(R.string.api_url)
                    // For example, when offline the download helper returns false, so exit becomes
                    // true and the listener shows connection_failed and calls finishAffinity.
                    exit = !eval(context, url, null)
                    ready = true
                    return@launch
                }
                val api = Api(context.getString(R.string.api_url))
                val jsonUser = context.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
                    .getString("preference.user", null)
                var user = if (jsonUser == null) null else api.toObject(jsonUser, User::class.java)
                // Fall back to the server session when no user is cached
                user = if (user != null) user else eval(api, token, context)
                // No cached user and no server session: ready is set while exit stays false and
                // activity stays WelcomeActivity, so the welcome screen opens.
                if (user == null) {
                    ready = true
                    return@launch
                }
                // The download result is not checked here, so a failed download still leads to the
                // main screen.
                eval(context, context.getString(R.string.api_url), token)
                // Saving the user here lets the next launch read it from preferences and skip the
                // findSession call.
                context.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE).edit {
                    putString("preference.token", token)
                    putString("preference.user", Usuario.toString(user))
                }
                activity = MainActivity::class.java
                ready = true
            }
        }

    }

}
