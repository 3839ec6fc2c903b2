/*
 * Lists farms in a RecyclerView, filters them from a search box and opens other screens to edit,
 * evaluate or chart a farm. The nested CallModel does the data work: when the screen is created
 * and when the refresh button is pressed, it shows a processing dialog, uploads locally stored
 * farms and forms through Api, fetches the remote farm list, stores it with DBHelper, adds local
 * farms, labels each farm and pulls its forms into local storage, then hands the list back through
 * FarmsCallback.populate. The token read from shared preferences is passed into each CallModel
 * call, and with a null token the dialog only opens and closes without populate being called. A
 * successful edit comes back through onActivityResult with request code 0, which reruns the load.
 */
package com.zenvatix.wec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.CursorWindow
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvatix.wec.adapter.FarmAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.GranjaLocal
import com.zenvatix.wec.databinding.ActivityGenericBinding
import com.zenvatix.wec.ui.ProcessingDialog
import com.zenvatix.wec.ui.afterTextChanged
import java.lang.reflect.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements FarmAdapter.Callback so row buttons reach this screen, and FarmsCallback so CallModel
 * can deliver the loaded list.
 */
class FarmsActivity : NavigationActivity(), FarmAdapter.Callback, FarmsCallback {

    private lateinit var binding: ActivityGenericBinding
    private var items: RecyclerView? = null
    private var token: String? = null
    private var adapter: FarmAdapter? = null
    /**
     * Built directly in onCreate with this activity as its context, and used by the initial load,
     * the refresh button and onActivityResult.
     */
    private lateinit var call: CallModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.refresh.visibility = View.VISIBLE

        call = CallModel(this)

        findViewById<TextView>(R.id.search_title).visibility = View.GONE

        // Enlarge the cursor window so large rows can be read
        try {
            // The field is static, so set receives null as its target; 10 * 1024 * 1024 gives
            // 10,485,760 bytes. If the field cannot be found or written, the exception is printed
            // and the platform default stays. This runs before call.eval below starts reading the
            // database.
            val field: Field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 10 * 1024 * 1024)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        items = findViewById(R.id.items)
        // findViewById has just returned the list, so the non-null assertions here and in populate
        // depend on R.id.items being present in the inflated layout.
        items!!.itemAnimator = DefaultItemAnimator()
        items!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnItemSelectedListener(this)
        // The farms entry is checked and disabled so selecting the current screen again in the
        // bottom bar does nothing.
        val home = navigation.menu.findItem(R.id.farms)
        home.isChecked = true
        home.isEnabled = false

        // This activity finishes before FarmActivity starts, so creating a farm does not return
        // here through onActivityResult the way onItemEdit does.
        findViewById<ExtendedFloatingActionButton>(R.id.add).setOnClickListener {
            finish()
            startActivity(Intent(this, FarmActivity::class.java))
        }

        val prefs = getSharedPreferences("com.zenvatix.wec", MODE_PRIVATE)
        // The token stays null if it was never saved, and both CallModel entry points then close
        // the dialog at once.
        token = prefs.getString("preference.token", null)

        call.eval(this, token, this)

        findViewById<EditText>(R.id.search).afterTextChanged {
            // adapter is null until the first populate, so text typed before the list loads is not
            // applied to any adapter.
            adapter?.filter?.filter(it)
        }

        binding.refresh.setOnClickListener {
            call.refresh(this, token, this)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onItemEdit(item: Granja) {
        // Request code 0 is the value onActivityResult checks before reloading.
        startActivityForResult(Intent(this, FarmActivity::class.java).putExtra("selected.value",
            item
        ), 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result reloads, and it uses eval, which downloads forms only for farms that
        // have no local forms yet.
        if(requestCode == 0){
            if(resultCode == Activity.RESULT_OK){
               call.eval(this, token, this)
            }
        }
    }

    override fun onItemEvaluate(item: Granja) {
        // The selected Granja travels as the "selected.value" extra, the same key onItemEdit and
        // onItemChart use.
        startActivity(Intent(this, FormsActivity::class.java).putExtra("selected.value", item))
    }

    override fun onItemChart(item: Granja) {
        startActivity(Intent(this, ChartActivity::class.java).putExtra("selected.value", item))
    }

    /**
     * Each call builds a new FarmAdapter over the given list and replaces the previous one on the
     * RecyclerView.
     */
    override fun populate(farms: List<Granja>) {
        adapter = FarmAdapter(farms, this, this)
        items!!.adapter = adapter
    }

    /**
     * Holds one DBHelper, an Api pointed at the base URL from R.string.api_url, and a single
     * ProcessingDialog shared by eval and refresh.
     */
    class CallModel(val context: Context): ViewModel() {

        val db = DBHelper(context)
        private val api = Api(context.getString(R.string.api_url))
        private val dialog = ProcessingDialog()

        /**
         * Each wrapper runs the blocking Api call on Dispatchers.IO, so the coroutines started on
         * viewModelScope keep the main thread free while waiting.
         */
        private suspend fun createFarm(farm: Granja, token: String) = withContext(Dispatchers.IO){api.createFarm(farm, token)}
        private suspend fun updateFarm(farm: Granja, token: String) = withContext(Dispatchers.IO){api.updateFarm(farm, token)}
        private suspend fun sendForm(form: FormLocal, token: String) = withContext(Dispatchers.IO){api.sendForm(form, token)}
        private suspend fun findFarms(token: String) = withContext(Dispatchers.IO){api.findFarms(token)}
        private suspend fun findForm(token: String, farm: Int) = withContext(Dispatchers.IO){api.findForms(token, farm)}

        // Uploads pending local farms and forms, then fetches the farm list from the server
        private suspend fun eval(token: String): List<Granja>{
            try {
                // For each record from getGranjas(false), the crops are attached and isNew picks
                // createFarm or updateFarm; a non-null response sets enviado to true and persists
                // the record. The inner try lets one failing farm be skipped without stopping the
                // rest.
                db.getGranjas(false).forEach {
                    try {
                        val granja = it.toGranja()
                        granja.cultivos = db.getCultivos(granja.id!!)
                        if(!it.isNew) {
                            if (updateFarm(
                                    granja,
                                    token
                                ) != null) {
                                it.enviado = true
                                db.persist(
                                    it
                                )
                            }
                        } else {
                            if (createFarm(
                                    granja,
                                    token
                                ) != null) {
                                it.enviado = true
                                db.persist(
                                    it
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                db.getFormLocals().forEach {
                    try {
                        // The stored answers are attached as cuestionario_detalle before sending,
                        // so the form goes up with its details; a non-null response marks it
                        // enviado and persists it.
                        it.cuestionario_detalle = db.getAnswerLocals(it.id)
                        if (sendForm(it, token) != null) {
                            it.enviado = true
                            db.persist(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This call sits outside the try, so a network error or a null result (through the
            // non-null assertion) is thrown to the caller, whose catch falls back to the local
            // farm list.
            return findFarms(token)!!
        }

        /**
         * Converts stored farms to Granja on Dispatchers.IO and attaches each farm's crops,
         * keeping the input order.
         */
        private suspend fun toGranjas(granjas: List<GranjaLocal>): ArrayList<Granja> = withContext(Dispatchers.IO){
            val result = ArrayList<Granja>()
            granjas.forEach {
                val granja = it.toGranja()
                granja.cultivos = db.getCultivos(granja.id!!)
                result.add(granja)
            }
            result
        }

        /**
         * The private eval(token) overload is chosen by its single argument; this public one uses
         * its own DBHelper built from the given context rather than the field db.
         */
        fun eval(context: Context, token: String?, callback: FarmsCallback){
            val helper = DBHelper(context)
            viewModelScope.launch {
                    showProcessing()
                    if(token == null){
                      closeProcessing()
                    }else {
                        // Falls back to the local farms when the remote sync fails
                        val granjas: ArrayList<Granja> = try {
                            // The cast lets addAll append to the list below; if findFarms returns
                            // another list type, the resulting exception is caught by the outer
                            // catch and the local fallback is used.
                            val farms = eval(token) as ArrayList<Granja>
                            farms.forEach {
                                try {
                                    // Each remote farm and then each of its crops is stored under
                                    // the farm id; a failure here skips only that farm's storage.
                                    helper.persist(it, it.id!!, true)
                                    it.cultivos?.forEach {cultivo ->
                                        helper.persist(it.id!!,cultivo)
                                    }
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                            }
                            try {
                                // Local farms from getGranjas(false) are appended after the remote
                                // ones; if this read fails, the remote list is shown alone.
                                farms.addAll(toGranjas(helper.getGranjas(false)))
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                            farms
                        } catch (e: Exception) {
                            // The fallback reads getGranjas() without an argument and converts
                            // those rows instead.
                            toGranjas(helper.getGranjas())
                        }
                        // An empty list closes the dialog without calling populate, so the screen
                        // keeps whatever adapter it already had.
                        if(granjas.isEmpty()){
                            closeProcessing()
                        }else{
                            granjas.forEach {
                                try {
                                    // Builds the label from stored names, for example a region
                                    // named A in country B gives "A, B"; a missing id or lookup
                                    // failure leaves type unchanged.
                                    val region = helper.getRegion(it.departamento_id!!)
                                    val country = helper.getCountry(it.pais_id!!)
                                    it.type = "${region.nombre}, ${country.nombre}"
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                                // Forms are downloaded only when the farm has no local forms, so
                                // answers already stored on the device are not replaced during
                                // this load.
                                val localForms = helper.getFormLocalsByFarm(it.id!!)
                                if(localForms.isNullOrEmpty()){
                                    val forms = findForm(token, it.id!!)
                                    if(!forms.isNullOrEmpty()){
                                        // Each downloaded form becomes a FormLocal whose id joins
                                        // formulario and the farm id, for example formulario 5 on
                                        // farm 12 gives "5_12".
                                        forms.forEach { form ->
                                            val formLocal = FormLocal(
                                            "${form.formulario}_${it.id!!}",
                                            form.formulario,
                                            it.id!!,
                                            2,
                                            form.finalizado,
                                            form.autoevaluacion,
                                            true)

                                            helper.persist(formLocal, formLocal.id, true)
                                            // delete is called with the form id before the answers
                                            // are written, and each answer is then persisted under
                                            // the new id.
                                            form.cuestionario_detalle?.let {details ->
                                                helper.delete(formLocal.id)
                                                details.forEach {
                                                    // An empty answer id becomes "0" so the key keeps
                                                    // three parts; for form "5_12", pregunta 7 and an
                                                    // empty id the key is "5_12_7_0".
                                                    if (it.id.isEmpty()) it.id = "0"
                                                    it.id = "${formLocal.id}_${it.pregunta}_${it.id}"
                                                    it.formulario = formLocal.id
                                                    helper.persist(it)
                                                }
                                            }
                                            // Each matrix cell key joins the local form id
                                            // (form and farm), matriz, cultivo, pregunta and fila
                                            // as TableActivity keys it, for example "5_12_3_4_9_1".
                                            form.cuestionario_detalle_matriz?.let {details ->
                                                details.forEach { table ->
                                                    table.id = "${formLocal.id}_${table.matriz}_${table.cultivo}_${table.pregunta}_${table.fila}"
                                                    // Each matrix row is linked to the local form id so
                                                    // it is read back with that form.
                                                    table.formulario = formLocal.id
                                                    helper.persist(table)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The list is handed over only after every farm has been labeled and
                            // its forms stored, and the dialog closes after that.
                            callback.populate(granjas)
                            closeProcessing()
                        }
                    }
            }

        }

        /**
         * Follows the same upload, fetch and fallback steps as eval, but its per-farm loop
         * downloads forms for every farm, even those that already have local forms.
         */
        fun refresh(context: Context, token: String?, callback: FarmsCallback){
            val helper = DBHelper(context)
            viewModelScope.launch {
                showProcessing()
                if(token == null){
                    closeProcessing()
                }else {
                    // Falls back to the local farms when the remote sync fails
                    val granjas: ArrayList<Granja> = try {
                        val farms = eval(token) as ArrayList<Granja>
                        farms.forEach {
                            try {
                                helper.persist(it, it.id!!, true)
                                it.cultivos?.forEach {cultivo ->
                                    helper.persist(it.id!!,cultivo)
                                }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                        try {
                            farms.addAll(toGranjas(helper.getGranjas(false)))
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        farms
                    } catch (e: Exception) {
                        toGranjas(helper.getGranjas())
                    }
                    if(granjas.isEmpty()){
                        closeProcessing()
                    }else{
                        granjas.forEach {
                            // Labeling and the form download share one try, so a failure for one
                            // farm skips the rest of that farm's work and the loop moves on to the
                            // next.
                            try {
                                val region = helper.getRegion(it.departamento_id!!)
                                val country = helper.getCountry(it.pais_id!!)
                                it.type = "${region.nombre}, ${country.nombre}"
                                // Unlike eval, there is no check for existing local forms here, so
                                // each farm's downloaded forms and answers are written over the
                                // stored ones with the same ids.
                                val forms = findForm(token, it.id!!)
                                if(!forms.isNullOrEmpty()){
                                    forms.forEach { form ->
                                        val formLocal = FormLocal(
                                            "${form.formulario}_${it.id!!}",
                                            form.formulario,
                                            it.id!!,
                                            2,
                                            form.finalizado,
                                            form.autoevaluacion,
                                            true)

                                        helper.persist(formLocal, formLocal.id, true)
                                        form.cuestionario_detalle?.let {details ->
                                            helper.delete(formLocal.id)
                                            details.forEach {
                                                if (it.id.isEmpty()) it.id = "0"
                                                it.id = "${formLocal.id}_${it.pregunta}_${it.id}"
                                                it.formulario = formLocal.id
                                                helper.persist(it)
                                            }
                                        }
                                        form.cuestionario_detalle_matriz?.let {details ->
                                            details.forEach { table ->
                                                table.id = "${formLocal.id}_${table.matriz}_${table.cultivo}_${table.pregunta}_${table.fila}"
                                                table.formulario = formLocal.id
                                                helper.persist(table)
                                            }
                                        }
                                    }
                                }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                        // populate runs once after the whole loop, followed by dismissing the
                        // dialog.
                        callback.populate(granjas)
                        closeProcessing()
                    }
                }
            }

        }

        private fun showProcessing(){
            // The dialog is shown on the activity passed to the constructor, using the wait and
            // processing strings as its title and message.
            dialog.show(context, context.getString(R.string.wait), context.getString(
                R.string.processing))
        }

        private fun closeProcessing(){
            // Dismisses the same dialog instance that showProcessing opened, since both use the
            // dialog field.
            dialog.dismiss()
        }
    }
}
