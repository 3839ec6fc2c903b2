/*
 * Takes a username and asks the remote API to restore its password, showing a loading state while
 * the request runs. restore() disables the inputs, then hands the username to CallModel. CallModel
 * runs Api(url).restorePassword on Dispatchers.IO inside viewModelScope and reports the result
 * through execUI with a Value id. On success a toast shows and the activity finishes. On failure
 * the inputs are re-enabled and a snackbar shows.
 */
package com.zenvatix.wec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.databinding.ActivityRestoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestoreActivity : AppCompatActivity(), Evaluable {

    private lateinit var binding: ActivityRestoreBinding
    private val call = CallModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.username.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE)
                restore()

            // Returning false leaves the action unconsumed, so the editor still applies its
            // default handling after restore() starts.
            false
        }

        binding.restore.setOnClickListener {
            restore()
        }

        binding.username.requestFocus()
        enable()
    }

    private fun restore() {
        disable()
        // The activity is passed twice: as the Context used to read api_url, and as the Evaluable
        // that receives the result.
        call.eval(this, binding.username.text.toString(), this)
    }

    private fun enable() {
        binding.loading.visibility = View.GONE
        binding.restore.isEnabled = true
        binding.username.isEnabled = true
    }

    private fun disable() {
        binding.loading.visibility = View.VISIBLE
        binding.restore.isEnabled = false
        binding.username.isEnabled = false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Only the two Value ids are handled, and any other id leaves the form disabled.
     */
    override fun execUI(value: Int) {
        if (value == Value.SUCCESS.id) {
            Toast.makeText(this, R.string.success, Toast.LENGTH_LONG).show()
            finish()
        } else if (value == Value.FAILURE.id) {
            enable()
            binding.username.requestFocus()
            Snackbar.make(binding.content, R.string.error_generic, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun execUI(error: Array<String>) {
        /* NOTHING */
    }

    class CallModel : ViewModel() {

        /**
         * The blocking API call runs on the IO dispatcher so the main thread is not held. The
         * public eval below is its only caller.
         */
        private suspend fun eval(url: String, user: String): Boolean {
            return withContext(Dispatchers.IO) {
                return@withContext Api(url).restorePassword(user)
            }
        }

        fun eval(context: Context, username: String, event: Evaluable) {

            // viewModelScope launches on the main dispatcher, so execUI runs on the UI thread
            // after the IO work resumes.
            viewModelScope.launch {
                val url = context.getString(R.string.api_url)
                if (eval(url, username)) event.execUI(Value.SUCCESS.id) else event.execUI(Value.FAILURE.id)
            }
        }
    }

    /**
     * These are the ids passed through execUI(Int) between CallModel and the activity.
     */
    private enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2)
    }
}
