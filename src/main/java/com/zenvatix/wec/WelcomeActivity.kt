/*
 * Runs the welcome screen, where the user can open email login, open the sign-up wizard, or sign
 * in with Google or Facebook. Each social sign-in result is turned into a GContact and handed to
 * CallModel.eval. That pipeline does the network work on the IO dispatcher, stores the session in
 * shared preferences and downloads local data. It then reports back through the Evaluable callback
 * execUI with a success or failure id. onCreate must build the Google client and the Facebook
 * callback manager before any click or activity result can use them.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DownloadSQLite
import com.zenvatix.wec.core.bean.GContact
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.core.bean.Usuario
import com.zenvatix.wec.databinding.ActivityWelcomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Request code identifying the sign-in result; keep it distinct from other request codes.
 */
const val RC_SIGN_IN : Int = 1

class WelcomeActivity : AppCompatActivity(), View.OnClickListener, Evaluable {

    /**
     * Inflated in onCreate; being lateinit, any access before that throws.
     */
    private lateinit var binding : ActivityWelcomeBinding

    //Google
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    //Facebook
    private lateinit var loginManager : LoginManager
    /**
     * Assigned inside the try block of onCreate; onActivityResult forwards every non-Google result
     * to it.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Holds the login pipeline; the activity passes itself as the Evaluable that receives the
     * outcome id.
     */
    private val call = CallModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.hide()

        binding.login.setOnClickListener(this)
        binding.singIn.setOnClickListener(this)

        binding.google.setOnClickListener(this)
        binding.facebook.setOnClickListener(this)

        // requestEmail makes account.email available, which later becomes the stored username.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Clears any remembered Google account so a later sign-in starts from a signed-out state.
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            mGoogleSignInClient.signOut()
        }

        try {
            callbackManager = CallbackManager.Factory.create()
            loginManager = LoginManager.getInstance()
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val accessToken = result.accessToken
                    val activity = this@WelcomeActivity
                    // Asks the Graph API for the signed-in user's profile; a null JSON object is
                    // reported as a failed login.
                    val request = GraphRequest.newMeRequest(
                        accessToken
                    ) { `object`, response ->
                        if (`object` != null) {
                            getFacebookData(`object`)
                        } else {
                            Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                    val parameters = Bundle()
                    // Limits the response to these keys, which getFacebookData reads; only id is
                    // required there.
                    parameters.putString("fields", "email, id, first_name, last_name")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    Toast.makeText(this@WelcomeActivity, R.string.error_generic, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(this@WelcomeActivity, error.message, Toast.LENGTH_LONG).show()
                }
            })

            // Logs out a still-valid Facebook session so the button always starts a new login
            // rather than reusing it.
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken != null && !accessToken.isExpired)
                loginManager.logOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getFacebookData(`object`: JSONObject) {
        try {
            val contact = GContact()
            contact.id = `object`.getString("id")

            if (`object`.has("first_name")) {
                contact.given_name = `object`.getString("first_name")
            }
            if (`object`.has("last_name")) {
                contact.family_name = `object`.getString("last_name")
            }
            if (`object`.has("email")) {
                contact.email = `object`.getString("email")
            } else {
                contact.email = contact.id + "@facebook.com"
            }

            contact.name = contact.given_name + " " + contact.family_name
            contact.first_name = contact.given_name
            contact.last_name = contact.family_name
            // Passes false as isGoogle, which CallModel forwards to Api.login.
            call.eval(this, contact, false, this)
        } catch (ex: JSONException) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RC_SIGN_IN results belong to Google; any other request code is assumed to come from
        // the Facebook login.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch below
            // shows it as a toast.
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                val contact = GContact()
                contact.id = account.id
                contact.email = account.email
                contact.name = account.displayName
                contact.family_name = account.familyName
                contact.given_name = account.givenName
                call.eval(this, contact, true, this)
            }
        } catch (ex: Exception) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Outcome ids passed to execUI; only these two ids have branches there, so any other value is
     * ignored.
     */
    private enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2),
    }

    override fun execUI(value: Int) {
        when(value) {
            Value.SUCCESS.id -> {
                finish()
                // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in a new task, so
                // Back cannot return to this screen.
                startActivity(Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            Value.FAILURE.id -> {
                Snackbar.make(binding.content, R.string.login_failed, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.login -> startActivity(Intent(this, LoginActivity::class.java))
            R.id.sing_in -> startActivity(Intent(this, WizardActivity::class.java))
            R.id.google -> {
                // Signs out first so the Google flow does not silently reuse the last account.
                if (GoogleSignIn.getLastSignedInAccount(this) != null) {
                    mGoogleSignInClient.signOut()
                }
                val signInIntent = mGoogleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
            R.id.facebook -> {
                // Requests email and public_profile, which the Graph request in onCreate relies
                // on.
                loginManager.logInWithReadPermissions(
                    this,
                    listOf("email", "public_profile")
                )
            }
        }
    }

    /**
     * Does nothing; this screen reports outcomes only through the integer overload.
     */
    override fun execUI(error: Array<String>) {
    }

    /**
     * The private suspend overloads each switch to Dispatchers.IO for one blocking call. The
     * public eval chains them inside viewModelScope, which runs on the main thread, so the execUI
     * callbacks reach the activity on the UI thread.
     */
    class CallModel : ViewModel() {

        /**
         * Returns the session token from Api.login; a null or empty value counts as a failed
         * login.
         */
        private suspend fun eval(url: String, gContact: GContact, isGoogle: Boolean): String? = withContext(Dispatchers.IO) {
            Api(url).login(gContact, isGoogle)
        }

        /**
         * Looks up the user that owns the token.
         */
        private suspend fun eval(url: String, token: String): User? = withContext(Dispatchers.IO) {
            Api(url).findSession(token)
        }

        /**
         * Downloads local data for the token; its Boolean result is not checked by the caller.
         */
        private suspend fun eval(context: Context, token: String): Boolean = withContext(Dispatchers.IO) {
            val url = context.getString(R.string.api_url)
            DownloadSQLite.exec(context, url, token)
        }

        /**
         * Steps run in order: log in for a token, save the username, fetch the session user, store
         * the token and user, download data, then report success. A failure at either network step
         * stops the chain with FAILURE.
         */
        fun eval(context: Context, gContact: GContact, isGoogle: Boolean, event: Evaluable) {
            viewModelScope.launch {
                val url = context.getString(R.string.api_url)
                val token = eval(url, gContact, isGoogle)
                // Null and "" are treated alike, and nothing is written to preferences.
                if (token.isNullOrEmpty())
                    event.execUI(Value.FAILURE.id)
                else {
                    val editor = context.getSharedPreferences("com.zenvatix.wec",
                        Context.MODE_PRIVATE
                    ).edit()
                    // The username is committed before the session lookup, so it remains stored
                    // even if findSession then returns null.
                    editor.putString("preference.username", gContact.email)
                    editor.apply()

                    val user = eval(url, token)

                    if (user == null)
                        event.execUI(Value.FAILURE.id)
                    else {
                        // This is Kotlin's scope function apply, not the editor's; inside it,
                        // putString and the bare apply() call resolve to the editor's own members.
                        editor
                            .apply {
                                // A user with no profile gets a default Usuario built from the
                                // contact, with zero country, department and sex ids and an empty
                                // birth date. The user's email, username and name are then
                                // overwritten with the contact's values.
                                if (user.perfil_usuario == null) {
                                    user.apply {
                                        perfil_usuario = Usuario().apply {
                                            email = gContact.email
                                            pais = 0
                                            departamento = 0
                                            username = gContact.email
                                            fecha_nacimiento = ""
                                            nombre_completo = gContact.name
                                            proyecto_wec = true
                                            sexo = 0
                                        }
                                        email = gContact.email
                                        username = gContact.email
                                        name = gContact.name
                                    }
                                }
                                putString("preference.token", token)
                                // Stored alongside the token as the string form produced by
                                // User.toString.
                                putString("preference.user",
                                    User.toString(user)
                                )
                                apply()
                                // Suspends until the download finishes, so MainActivity opens only
                                // after the data is in place.
                                eval(context, token)
                                event.execUI(Value.SUCCESS.id)
                            }
                    }
                }
            }
        }
    }
}
