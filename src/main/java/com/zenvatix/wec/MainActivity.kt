/*
 * Runs the home screen: a two-column grid whose taps open other screens, an action bar menu for
 * navigation, sharing and sign-out, and a background sync. onCreate reads the saved token from the
 * app's private preferences and registers a default-network callback. Each time a network becomes
 * available, that callback calls CallModel.eval, which uploads local farms and forms and then
 * rebuilds the local favorites from the server. Sign-out clears the token and user from the same
 * preferences and returns to WelcomeActivity.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvatix.wec.adapter.HomeAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.databinding.ActivityMainBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is also the HomeAdapter callback, so taps on grid cells arrive in onOptionSelected.
 */
class MainActivity : AppCompatActivity(), HomeAdapter.Callback {
    /**
     * It is created in onCreate before the network callback is registered, because that callback
     * calls into it.
     */
    private lateinit var call: CallModel
    private lateinit var binding:ActivityMainBinding
    /**
     * The field keeps the exact callback instance so that onDestroy can unregister it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.Gone)

        val activities = findViewById<RecyclerView>(R.id.activities)
        activities.itemAnimator = DefaultItemAnimator()
        // The grid has two columns, scrolls vertically and is not reversed.
        activities.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        val adapter = HomeAdapter(this)

        activities.adapter = adapter
        val sharedPref = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE);
        // The token is read once here and captured by the callback below, so a token changed later
        // in preferences is not used by this screen's sync.
        val token = sharedPref.getString("preference.token", null)!!
        call = CallModel(this)
        // Sync pending data whenever a network becomes available.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // onAvailable can run on a ConnectivityManager thread. eval only launches a
                // coroutine in viewModelScope, and the server calls themselves switch to
                // Dispatchers.IO.
                call.eval(token)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        // The ok flag works as a one-shot notice: the toast is shown once and the flag is reset to
        // false straight away, so the message does not appear again on the next launch.
        if(sharedPref.getBoolean("ok", false)) {
            Toast.makeText(this, R.string.new_data, Toast.LENGTH_SHORT).show()
            with(sharedPref.edit()) {
                putBoolean("ok", false)
                apply()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each screen syncs through its own callback; a closed one stops listening.
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu);

        // The signed-in user is stored as a serialized string under preference.user and parsed
        // back here with Api.toObject.
        val api = Api(getString(R.string.api_url))

        val session = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE);
        val user = api.toObject(session.getString("preference.user", null), User::class.java)

        // The title shows the upper-cased name when one is present, and otherwise the upper-cased
        // email. Locale.ROOT keeps the case mapping independent of the device language.
        if (user != null && !user.name.isNullOrEmpty()) {
            menu.findItem(R.id.username)
                .setTitle(user.name?.uppercase(Locale.ROOT))
        } else {
            menu.findItem(R.id.username)
                .setTitle(user!!.email?.uppercase(Locale.ROOT))
        }
        return true
    }

    /**
     * This casts the menu to AppCompat's MenuBuilder so that overflow items show their icons.
     */
    fun Menu.showOptionalIcons() {
        (this as MenuBuilder).setOptionalIconsVisible(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = this

        // Each handled item returns true to consume the event. Any other id falls through to the
        // superclass.
        return when {
            item.itemId == R.id.favorite -> {
                startActivity(Intent(this, FavoritesActivity::class.java))
                true
            }
            item.itemId == R.id.social -> {
                startActivity(Intent(this, SocialActivity::class.java))
                true
            }
            item.itemId == R.id.edit -> {
                startActivity(Intent(this, UserActivity::class.java))
                true
            }
            item.itemId == R.id.share -> {
                // The shared text is a plain-text store listing link built from packageName, so it
                // follows the package of the running build.
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName)
                sharingIntent.type = "text/plain"
                startActivity(sharingIntent)
                true
            }
            item.itemId == R.id.security -> {
                val intent = Intent( Intent.ACTION_VIEW);
                    intent.data = Uri.parse("https://www.farm-portal.example/politica/politica-privacidad.html")
                startActivity(intent)
                true
            }
            item.itemId == R.id.logout -> {
                // Sign-out happens only on the positive button. Cancel just dismisses the dialog
                // and leaves the session unchanged.
                AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.action_message)
                    .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which: Int ->
                        val session = activity.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE);
                        with(session.edit()) {
                            // Writing null removes these keys from preferences, so a later token
                            // or user lookup finds nothing until the user signs in again.
                            putString("preference.token", null)
                            putString("preference.user", null)
                            apply()
                        }
                        dialog.dismiss();
                        // finish runs before WelcomeActivity starts. FLAG_ACTIVITY_CLEAR_TOP also
                        // clears any activities above an existing WelcomeActivity in the task.
                        activity.finish();
                        val intent = Intent( activity, WelcomeActivity::class.java)
                        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item);
        }
    }

    /**
     * option is the grid position reported by HomeAdapter: 0 opens courses, 1 farms, 2 resources
     * and 3 markets. Any other value does nothing.
     */
    override fun onOptionSelected(option: Int) {
        when {
            option == 0 -> {
                startActivity(Intent(this, CoursesActivity::class.java));
            }
            option == 1 -> {
                startActivity(Intent(this, FarmsActivity::class.java));
            }
            option == 2 -> {
                startActivity(Intent(this, ResourcesActivity::class.java));
            }
            option == 3 -> {
                startActivity(Intent(this, MarketsActivity::class.java));
            }
        }
    }

    /**
     * This class holds the sync logic and builds its own Api and DBHelper from the context it is
     * given.
     */
    private class CallModel(context: Context) : ViewModel() {
        private val api: Api = Api(context.getString(R.string.api_url))
        private val db: DBHelper = DBHelper(context)

        /**
         * It returns the server's Granja or null, and eval treats null as not sent.
         */
        private suspend fun createFarm(farm: Granja, token: String):Granja? {
            return withContext(Dispatchers.IO) {
                api.createFarm(farm, token)
            };
        }

        /**
         * It returns the server's reply or null, and eval treats null as not sent.
         */
        private suspend fun sendForm(form: FormLocal, token: String):String? {
            return withContext(Dispatchers.IO) {
                api.sendForm(form, token)
            };
        }

        // Replaces the local favorites with the ones from the server; API types map to local categories.
        private suspend fun favorite(token: String) {
            return withContext(Dispatchers.IO) {
                val dbFavorites:MutableList<Favorite> = mutableListOf()

                // Server types 1 to 4 map to local categories in reverse (1→4, 2→3, 3→2, 4→1),
                // while type 5 stays 5. The key is category_id; for example, server type 2 with id
                // 17 becomes "3_17".
                for (id in api.favorite( token, 1)) {
                    dbFavorites.add(Favorite("4_${id.toInt()}",4, id.toInt()))
                }

                for (id in api.favorite( token, 2)) {
                    dbFavorites.add(Favorite("3_${id.toInt()}",3, id.toInt()))
                }
                for (id in api.favorite( token, 3)) {
                    dbFavorites.add(Favorite("2_${id.toInt()}",2, id.toInt()))
                }
                for (id in api.favorite( token, 4)) {
                    dbFavorites.add(Favorite("1_${id.toInt()}",1, id.toInt()))
                }
                for (id in api.favorite( token, 5)) {
                    dbFavorites.add(Favorite("5_${id.toInt()}",5, id.toInt()))
                }

                // All five lists are fetched before the table is cleared, so an exception from any
                // fetch leaves the old favorites in place.
                db.cleanFavorite();

                for (favorite in dbFavorites) {
                    db.persist(favorite, true);
                }
            };
        }

        // Uploads unsent farms and forms, then refreshes the favorites.
        fun eval(token: String) {
            viewModelScope.launch {
                try {
                    val farms = db.getGranjas(false);
                    // Each farm is handled on its own. A failure is printed and the loop moves on,
                    // so one bad record does not block the others.
                    for (granja in farms) {
                        try {
                            val farm = granja.toGranja();
                            // The farm's crops are loaded by its local id and attached before the
                            // upload, since the server call receives the whole object.
                            farm.cultivos = db.getCultivos(farm.id!!);
                            if(null != createFarm(farm, token)) {
                                // Only a non-null reply marks the local record as sent and
                                // persists it. Otherwise the record is left as it was and is tried
                                // again on the next network event.
                                granja.enviado = true;
                                db.persist(granja);
                            }
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }

                    val formLocals  = db.getFormLocals();
                    for (form in formLocals) {
                        try {
                            val answerLocalList = db.getAnswerLocals(form.id);
                            // The answers are attached as cuestionario_detalle so that the form is
                            // sent together with its details.
                            form.cuestionario_detalle = answerLocalList;
                            if(null != sendForm(form, token)) {
                                form.enviado = true;
                                db.persist(form);
                            }
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }

                    // The favorites refresh runs after the uploads even when some records failed,
                    // because per-record errors are caught inside the loops. Only an exception
                    // outside them, such as one raised while loading the lists, skips this step.
                    favorite(token);
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
    }
}
