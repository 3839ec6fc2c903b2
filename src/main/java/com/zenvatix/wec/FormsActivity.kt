/*
 * Lists the questionnaire forms of module 2 for one farm, received as a Granja extra, and opens a
 * selected form in FormActivity. The listing and downloading work lives in the nested CallModel.
 * Its eval methods read the forms and their per-farm local records from DBHelper and install a
 * FormAdapter. Its refresh method fetches the farm's forms from Api, stores them as FormLocal rows
 * with their detail rows, then calls eval again. Forms not marked as self-assessment can be opened
 * only when the local record of the form returned by db.getForm() is marked finalizado.
 */
package com.zenvatix.wec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvatix.wec.adapter.FormAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.databinding.ActivityGenericBinding
import com.zenvatix.wec.ui.ProcessingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormsActivity : NavigationActivity(), FormAdapter.Callback {

    private lateinit var binding: ActivityGenericBinding

    private lateinit var items: RecyclerView
    private lateinit var farm: Granja

    /**
     * Created directly here, so it lives as long as this activity instance; its coroutines run in
     * its viewModelScope.
     */
    private val call = CallModel()

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The farm must come in the launching intent; its id is forced non-null for every listing
        // and refresh.
        farm = intent.getSerializableExtra("selected.value") as Granja

        // Oculte buscador
        findViewById<LinearLayout>(R.id.search_container).visibility = View.GONE

        items = findViewById(R.id.items)
        items.itemAnimator = DefaultItemAnimator()
        items.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val nav = findViewById<BottomNavigationView>(R.id.navigation)
        nav.setOnItemSelectedListener(this)
        // Marks the farms tab as the current one and disables it, so it cannot be selected again
        // from this screen.
        nav.menu.findItem(R.id.farms).let {
            it.isChecked = true
            it.isEnabled = false
        }
        findViewById<ExtendedFloatingActionButton>(R.id.add).visibility = View.GONE
        // The first listing comes from the local database only; nothing is downloaded until the
        // refresh button is pressed.
        call.eval(this, this, items, farm.id!!)

        binding.refresh.visibility = View.VISIBLE
        val prefs = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
        // The token is read once here; refreshing requires that a token was stored under this key,
        // because it is forced non-null on click.
        val token = prefs.getString("preference.token", null)
        binding.refresh.setOnClickListener {
            call.refresh(this, farm, token!!, this, items)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one both places that start FormActivity use; on success the result
        // must carry a "form" extra.
        if (resultCode == RESULT_OK && requestCode == 0) {
            val form = data!!.getSerializableExtra("form") as Form
            call.eval(farm, form, this, this, binding.items)
        }
    }

    override fun onItemSelected(item: Form, finalizado: Boolean) {
        // Reads as (autoevaluacion == 1) || finalizado: a form marked as self-assessment always
        // opens, and any other opens only once the self-assessment is finished, e.g.
        // autoevaluacion 0 with finalizado false shows the toast.
        if (item.autoevaluacion != null && item.autoevaluacion == 1 || finalizado) {
            startActivityForResult(
                Intent(this, FormActivity::class.java)
                    .putExtra("selected.value", farm)
                    .putExtra("form", item),
                0
            )
        } else {
            Toast.makeText(this, "Autoevaluación requerida", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Holds one ProcessingDialog reused by every refresh; work is launched in viewModelScope, so
     * the adapters are set on the main thread.
     */
    private class CallModel : ViewModel() {
        private val dialog = ProcessingDialog()

        /**
         * Builds the same list as the five-argument eval, given only the farm id; finalizado stays
         * false when getForm() gives null or no local record exists for it.
         */
        fun eval(context: Context, callback: FormAdapter.Callback, items: RecyclerView, farm: Int) {
            val db = DBHelper(context)

            viewModelScope.launch {
                val autoevaluacion = db.getForm()
                var finalizado = false
                if (autoevaluacion != null) {
                    // Local records are keyed "<form id>_<farm id>", e.g. form 7 on farm 3 gives
                    // "7_3", the same key refresh writes.
                    val auto = db.getFormLocalsById("${autoevaluacion.id}_$farm")
                    if (auto != null) {
                        finalizado = auto.finalizado
                    }
                }

                // Module 2 matches the module stored in FormLocal by refresh.
                val data = db.getFormsByModule(2)
                for (form in data) {
                    // Attaches each form's local record for this farm, or whatever
                    // getFormLocalsById returns when none was stored.
                    form.local = db.getFormLocalsById("${form.id}_$farm")
                }

                items.adapter = FormAdapter(data, callback, finalizado)
            }
        }

        /**
         * Runs after FormActivity returns: it rebuilds the list so the returned form's state
         * shows, then opens that form again.
         */
        fun eval(
            farm: Granja,
            form: Form,
            act: Activity,
            callback: FormAdapter.Callback,
            items: RecyclerView
        ) {
            viewModelScope.launch {
                val db = DBHelper(act)
                val autoevaluacion = db.getForm()
                var finalizado = false
                if (autoevaluacion != null) {
                    val auto = db.getFormLocalsById("${autoevaluacion.id}_${farm.id}")
                    if (auto != null) {
                        finalizado = auto.finalizado
                    }
                }
                val data = db.getFormsByModule(2)
                for (item in data) {
                    item.local = db.getFormLocalsById("${item.id}_${farm.id}")
                }
                items.adapter = FormAdapter(data, callback, finalizado)

                // The returned form object is reloaded on its own because it is not one of the
                // instances just listed.
                form.local = db.getFormLocalsById("${form.id}_${farm.id}")
                act.startActivityForResult(
                    Intent(act, FormActivity::class.java)
                        .putExtra("selected.value", farm)
                        .putExtra("form", form),
                    0
                )
            }
        }

        /**
         * Runs the network call on the IO dispatcher; a null answer from findForms becomes an
         * empty list, and refresh then stores nothing.
         */
        private suspend fun findForm(token: String, farm: Int, context: Context): List<FormLocal> {
            return withContext(Dispatchers.IO) {
                val url = context.getString(R.string.api_url)
                val api = Api(url)
                api.findForms(token, farm).orEmpty()
            }
        }

        fun refresh(context: Context, farm: Granja, token: String, callback: FormAdapter.Callback, items: RecyclerView) {
            val db = DBHelper(context)
            viewModelScope.launch {
                // Shown before the download and closed after it, whether the download succeeded or
                // threw.
                showProcessing(context)
                try {
                    val forms = findForm(token, farm.id!!, context)
                    if (forms.isNotEmpty()) {
                        for (form in forms) {
                            // The module value 2 passed here is the one eval reads back through
                            // getFormsByModule(2).
                            val local = FormLocal("${form.formulario}_${farm.id}",
                                form.formulario,
                                farm.id!!,
                                2,
                                form.finalizado,
                                form.autoevaluacion,
                                true)
                            // Stored before its details, which all point back to it through
                            // formulario = local.id.
                            db.persist(local, local.id, true)
                            if (form.cuestionario_detalle != null) {
                                // Runs only when the download carries details, and always before
                                // any of them are written; matrix rows below are written without
                                // such a call.
                                db.delete(local.id)
                                for (det in form.cuestionario_detalle!!) {
                                    // clave primaria = formulario y pregunta
                                    if (det.id.isEmpty()) {
                                        det.id = "0"
                                    }
                                    // Makes the key unique per local form, question and detail;
                                    // e.g. local.id "7_3", pregunta 12 and an empty id give
                                    // "7_3_12_0".
                                    det.id = "${local.id}_${det.pregunta}_${det.id}"
                                    det.formulario = local.id
                                    db.persist(det)
                                }
                            }
                            if (form.cuestionario_detalle_matriz != null) {
                                for (det in form.cuestionario_detalle_matriz!!) {
                                    // clave primaria = formulario y granja (local.id), matriz, cultivo, pregunta y fila
                                    det.id = "${local.id}_${det.matriz}_${det.cultivo}_${det.pregunta}_${det.fila}"
                                    det.formulario = local.id
                                    db.persist(det)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Errors are only logged; forms persisted before the failure stay stored and
                    // the list is still rebuilt below.
                    ex.printStackTrace()
                }
                closeProcessing()
                // Lists the forms again, so the downloaded ones show without reopening the screen.
                eval(context, callback, items, farm.id!!)
            }
        }

        private fun showProcessing(context: Context) {
            // Uses the passed context to resolve the wait and processing strings shown in the
            // dialog.
            dialog.show(context, context.getString(R.string.wait), context.getString(R.string.processing))
        }

        private fun closeProcessing() {
            dialog.dismiss()
        }

    }

}
