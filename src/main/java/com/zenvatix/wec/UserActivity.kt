/*
 * Fills an edit form from the user JSON kept in shared preferences, preferring the nested
 * profile's fields and falling back to the top-level user's. The sex, country and region choices
 * are loaded by the wizard's and farm screen's CallModels, with the stored values preselected.
 * Saving writes the form back into the same profile object, and CallModel sends it with the stored
 * token. An answer carrying errors shows them, while a good answer replaces the stored user JSON
 * and closes the screen.
 */
package com.zenvatix.wec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.lordetia.util.Cast
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.KeyConst
import com.zenvatix.wec.core.bean.Country
import com.zenvatix.wec.core.bean.Region
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.core.bean.Usuario
import com.zenvatix.wec.ui.DatePickerFragment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the stored profile, sends it to the server and stores the answer back.
 */
class UserActivity : AppCompatActivity(), Evaluable {

    private lateinit var name: EditText
    private lateinit var birthdayText: EditText
    /**
     * The chosen birth date, null while none is set; it is kept apart from the text, so the shown
     * format can differ from the stored one.
     */
    private var birthday: Date? = null
    private lateinit var sex: RadioGroup
    private lateinit var country: Spinner
    private lateinit var region: Spinner
    private lateinit var walmart: CheckBox
    private lateinit var email: EditText
    private lateinit var username: EditText
    private lateinit var profile: Usuario
    private val call = CallModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        supportActionBar?.setTitle(R.string.user_edit)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        name = findViewById(R.id.name)
        birthdayText = findViewById(R.id.birthday)
        sex = findViewById(R.id.sex)
        country = findViewById(R.id.country)
        region = findViewById(R.id.region)
        walmart = findViewById(R.id.walmart)
        email = findViewById(R.id.email)
        username = findViewById(R.id.username)

        val json = getSharedPreferences(KeyConst.PREFERENCE_KEY, MODE_PRIVATE).getString(KeyConst.PREFERENCE_USER, null)
        val user = Api(getString(R.string.api_url)).toObject(json, User::class.java)
        // A user with no profile gets an empty Usuario, so every field falls back to the top-level
        // user values.
        profile = user.perfil_usuario ?: Usuario()
        name.setText(profile.nombre_completo ?: user.name)
        email.setText(profile.email ?: user.email)
        username.setText(profile.username ?: user.username)
        walmart.isChecked = profile.proyecto_wec == true
        // An empty stored date counts as none; a stored "1990-03-05" is parsed and shown as
        // "5/3/1990".
        birthday = profile.fecha_nacimiento?.takeIf { it.isNotEmpty() }?.let { Cast.string2Date(it, "yyyy-MM-dd") }
        birthday?.let { birthdayText.setText(Cast.date2String(it, "d/M/yyyy")) }
        birthdayText.setOnClickListener {
            // The picker opens on the current birth date, or on today when none is set.
            DatePickerFragment.getInstance(birthday ?: Date()) { _, year, month, day ->
                birthdayText.setText("$day/${month + 1}/$year")
                birthday = Calendar.getInstance().apply { set(year, month, day) }.time
            }.show(supportFragmentManager, "datePicker")
        }
        // The lists and their selections load as the wizard and the farm screen load them.
        WizardActivity.CallModel(this).eval(sex, profile.sexo)
        // A country id of zero or less is passed as none.
        FarmActivity.CallModel(this).eval(country, region, profile.pais?.takeIf { it > 0 }, profile.departamento)

        findViewById<View>(R.id.save).setOnClickListener { save() }
    }

    private fun save() {
        if (name.text.isBlank()) {
            name.error = getString(R.string.required)
            return
        }
        if (username.text.isBlank()) {
            username.error = getString(R.string.required)
            return
        }
        profile.apply {
            nombre_completo = name.text.toString()
            // Stores the checked button's view id, which is -1 when no button is checked.
            sexo = sex.checkedRadioButtonId
            // With nothing selected, the cast gives null and so does the id.
            pais = (country.selectedItem as Country?)?.id
            departamento = (region.selectedItem as Region?)?.id
            proyecto_wec = walmart.isChecked
            fecha_nacimiento = birthday?.let { Cast.date2String(it, "yyyy-MM-dd") }
            // A blank email is sent as null; the username is trimmed, while the name is sent as
            // typed.
            email = this@UserActivity.email.text.toString().trim().ifEmpty { null }
            username = this@UserActivity.username.text.toString().trim()
        }
        enable(false)
        // profile is changed in place, so after a failure the edits stay in it for the next
        // attempt.
        call.eval(this, profile, this)
    }

    private fun enable(enabled: Boolean) {
        findViewById<View>(R.id.loading).visibility = if (enabled) View.GONE else View.VISIBLE
        findViewById<View>(R.id.save).isEnabled = enabled
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun execUI(value: Int) {
        if (value == Value.SUCCESS.id) {
            Toast.makeText(this, R.string.success, Toast.LENGTH_LONG).show()
            finish()
        } else {
            enable(true)
            Snackbar.make(findViewById(R.id.content), R.string.error_generic, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The server's messages, one per line.
     */
    override fun execUI(error: Array<String>) {
        enable(true)
        Snackbar.make(findViewById(R.id.content), error.joinToString("\n"), Snackbar.LENGTH_LONG).show()
    }

    class CallModel : ViewModel() {

        fun eval(context: Context, profile: Usuario, event: Evaluable) {
            viewModelScope.launch {
                val preferences = context.getSharedPreferences(KeyConst.PREFERENCE_KEY, Context.MODE_PRIVATE)
                // A stored token is required here; without one the !! throws.
                val token = preferences.getString(KeyConst.PREFERENCE_TOKEN, null)!!
                val user = withContext(Dispatchers.IO) {
                    Api(context.getString(R.string.api_url)).updateUser(profile, token)
                }
                when {
                    user == null -> event.execUI(Value.FAILURE.id)
                    // A non-empty error list goes to the String-array overload instead of being
                    // saved.
                    user.error?.isNotEmpty() == true -> event.execUI(user.error!!)
                    else -> {
                        // The answer replaces the stored user JSON, so the next opening of this
                        // screen shows the server's values.
                        preferences.edit().putString(KeyConst.PREFERENCE_USER, User.toString(user)).apply()
                        event.execUI(Value.SUCCESS.id)
                    }
                }
            }
        }
    }

    private enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2)
    }
}
