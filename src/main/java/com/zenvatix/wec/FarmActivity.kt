/*
 * Drives a screen for creating or editing a farm. onCreate fills the form from a farm passed in
 * the intent, or starts a new Granja, and asks the nested CallModel to load countries, regions and
 * crops from the local database into the widgets. When OK is pressed, action validates the form,
 * copies the values into the shared farm object and passes it to CallModel. CallModel stores the
 * farm locally, tries to send it to the server, and then calls execUI on this activity, which
 * finishes the screen with RESULT_OK.
 */
package com.zenvatix.wec

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Country
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.GranjaLocal
import com.zenvatix.wec.core.bean.Region
import com.zenvatix.wec.core.bean.User
import com.zenvatix.wec.databinding.ActivityFarmBinding
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FarmActivity : NavigationActivity(),Evaluable{
    private lateinit var binding: ActivityFarmBinding
    /**
     * Non-null once onCreate has run, holding either the intent's farm or a fresh Granja, so the
     * later !! uses depend on onCreate running first.
     */
    private var farm: Granja? = null
    /**
     * Becomes false only when a farm arrived in the intent, and it selects the update path instead
     * of the create path in CallModel.
     */
    private var isNew = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener(this)
        val call:CallModel = CallModel(this)
        farm = intent.getSerializableExtra("selected.value") as Granja?
        if (farm!=null){
            binding.name.setText(farm!!.nombre)
            // tipo 1 selects the own button and any other value selects rent; action writes back 1
            // for own and 2 otherwise.
            binding.type.check(if (farm!!.tipo != 1) R.id.type_rent else R.id.type_own)
            binding.area.setText(farm!!.tamano.toString())
            isNew = false
        }else{
            setTitle(getString(R.string.farm))
            farm = Granja()
        }
        val country = binding.country
        val region = binding.region
        // The stored country and region ids are passed so the spinners can preselect them once
        // their lists load.
        call.eval(country,region, farm!!.pais_id,farm!!.departamento_id)
        val cultivations = binding.cultivations
        // Crop ids already on the farm come out as checked boxes.
        call.eval(cultivations,farm!!.cultivos)

        binding.ok.setOnClickListener{action(call)}
    }
    /**
     * Disables the form first and re-enables it on every early return, so a rejected submit leaves
     * the user able to edit. Name and area are both checked so both can show errors, and if both
     * are blank the focus ends on area.
     */
    private fun action(call: CallModel){
        disable()
        var error = false
        if (binding.name.text.isNullOrBlank()){
            binding.name.error = getString(R.string.required)
            binding.name.requestFocus()
            error = true
        }
        if (binding.area.text.isNullOrBlank()){
            binding.area.error = getString(R.string.required)
            binding.area.requestFocus()
            error = true
        }
        val list= arrayListOf<Int>()
        // Each checkbox id is a crop id, because CallModel assigns box.id from the crop, so the
        // ids collected here are the farm's crop ids.
        binding.cultivations.children.forEach { widget->
            if (widget is CheckBox && widget.isChecked)
                list.add(widget.id)
        }
        // A form with no crop checked is rejected the same way as a blank field.
        if (list.isEmpty() || error){
            Snackbar.make(binding.container, R.string.error_farm, Snackbar.LENGTH_LONG).show()
            enable()
            return
        }

        farm!!.nombre = binding.name.text.toString()
        farm!!.tamano = binding.area.text.toString().toFloat()
        // Any selection other than own, including no selection, stores 2.
        farm!!.tipo = if (binding.type.checkedRadioButtonId != R.id.type_own) 2 else 1
        farm!!.departamento_id  = (binding.region.selectedItem as Region).id
        farm!!.pais_id  = (binding.country.selectedItem as Country).id
        farm!!.cultivos = list

        // The activity is passed twice, once as the Context for preferences and once as the
        // Evaluable that receives the result.
        call.eval(this, farm!!,this,isNew)
    }
    private fun enable(){
        binding.loading.visibility = View.GONE
        binding.container.isEnabled = true
        binding.ok.isEnabled = true
    }
    private fun disable(){
        binding.loading.visibility = View.VISIBLE
        binding.container.isEnabled = false
        binding.ok.isEnabled = false
    }
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * SUCCESS closes the screen with RESULT_OK and FAILURE re-enables the form. Any other value
     * does nothing.
     */
    override fun execUI(value: Int) {
        if (value == Value.SUCCESS.id){
            Toast.makeText(this,R.string.success,Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }else if (value == Value.FAILURE.id){
            enable()
            Snackbar.make(binding.container, R.string.error_generic, Snackbar.LENGTH_LONG).show()
        }
    }
    /**
     * Holds the database helper and the API client built from the context. All work runs in
     * viewModelScope coroutines that update the passed views directly.
     */
    class CallModel(context: Context): ViewModel() {
        val db = DBHelper(context)
        private val api = Api(context.getString(R.string.api_url))
        /**
         * The listener is installed before setSelection, so selecting the stored country also
         * loads its regions. A region is preselected only while the chosen country equals the
         * farm's original one. Finding the entry with indexOf depends on Country and Region
         * equality matching the loaded items, since the lookup objects carry empty names.
         */
        fun eval(country:Spinner, region:Spinner, selectedCountry:Int?, selectedRegion:Int?) {
            viewModelScope.launch {
                val countries = db.getCountries()
                country.adapter = ArrayAdapter(country.context, android.R.layout.simple_list_item_1, countries)
                country.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        val item = country.selectedItem as Country
                        val regionToSelect=if (selectedCountry!=null && item.id == selectedCountry) Region(selectedRegion!!,"",selectedCountry) else null
                        eval(region,item,regionToSelect)
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                if (selectedCountry!=null){
                    country.setSelection(countries.indexOf(Country(selectedCountry,"")))
                }

            }

        }
        fun eval(region:Spinner, countryValue: Country, selectedRegion:Region?) {
            viewModelScope.launch {
                val regions = db.getRegions(countryValue.id)
                region.adapter = ArrayAdapter(region.context, android.R.layout.simple_list_item_1, regions)
                if (selectedRegion!=null){
                    region.setSelection(regions.indexOf(selectedRegion))
                }
            }

        }

        /**
         * Removing old views first keeps repeated calls from stacking duplicate checkboxes.
         */
        fun eval(layout:LinearLayout, cultivations: List<Int>?) {
            viewModelScope.launch {
                layout.removeAllViews()
                val list = db.getCultivations()
                list.forEach{
                    val box = CheckBox(layout.context)
                    box.text = it.nombre
                    box.id = it.id
                    if (cultivations?.contains(it.id)==true) box.isChecked = true
                    layout.addView(box)
                }
            }

        }


        /**
         * The two private eval overloads differ only in parameter order: (Context, Granja) updates
         * the farm and returns String?, while (Granja, Context) creates it and returns Granja?.
         * Both read the stored token on the IO dispatcher, and the !! throws when no token is
         * stored.
         */
        private suspend fun eval(
            context: Context,
            farm: Granja
        ):String?
                = withContext(Dispatchers.IO){
                val token = context.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE).getString("preference.token",null)!!
                api.updateFarm(farm,token)
            }
        private suspend fun eval(
             farm: Granja,
            context: Context,
       ):Granja?
                = withContext(Dispatchers.IO){
                val token = context.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE).getString("preference.token",null)!!
                api.createFarm(farm,token)
            }

        /**
         * The farm is saved locally whether or not the server call succeeds, and the outcome is
         * kept as a sent flag (valid or enviado). The callback always receives SUCCESS.
         */
        fun eval(context: Context,farm: Granja, event: Evaluable, isNew:Boolean) {
            viewModelScope.launch {
                var valid = false
                if (isNew) {
                    val userString = context.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE).getString("preference.user", null)!!
                    val user = ObjectMapper().readValue<User>(userString, User::class.java)
                    farm.usuario_id = user.id
                    // For example, user id 57 and random 3 give "5703", so the farm id becomes
                    // 5703.
                    if (farm.id == null) {
                        // Local id: user id followed by a two-digit random suffix, drawn again while
                        // a stored farm has it
                        do farm.id =  "${farm.usuario_id!!}${ "%02d".format(Random.nextInt(0, 100))}".toInt()
                        while (db.getGranjas().any { it.id == farm.id })
                    }
                    if (farm.type == null){farm.type = ""}
                    // Any exception, including a missing token, counts as not sent. A non-null
                    // response counts as sent.
                    valid = try{ ( eval(farm, context)!=null ) }catch (e:Exception){false}
                    farm.cultivos.orEmpty().forEach{ db.persist(farm.id!!, it) }
                    db.persist(farm,farm.id!!,valid)
                }else{
                    // Edits go through a GranjaLocal copy marked as not new, with enviado set
                    // false until the update call returns.
                    val granjaLocal  = GranjaLocal.valueOf(farm)
                    granjaLocal.isNew = false
                    granjaLocal.enviado = false
                    valid = try{  ( eval(context,farm)!=null  )}catch (e:Exception){e.printStackTrace()
                        false}
                    granjaLocal.enviado = valid
                    // The local rows for this id are cleaned first, and only then are the current
                    // crop ids and the farm persisted again.
                    db.clean(farm.id!!)
                    farm.cultivos.orEmpty().forEach{ db.persist(farm.id!!, it)}
                    db.persist(granjaLocal)
                }
                event.execUI(Value.SUCCESS.id)
            }

        }

    }

    /**
     * The string-array callback from Evaluable is left empty on this screen.
     */
    override fun execUI(error: Array<String>) {
    }

    /**
     * The ids are what execUI compares against.
     */
    enum class Value(val id:Int){
        SUCCESS(1),FAILURE(2)
    }
}
