/*
 * Runs a three-page sign-up wizard in a ViewPager2. contentView(index) supplies each page's
 * layout, and contentView(index, rootView) binds that page's widgets into the activity's lateinit
 * fields and has CallModel fill them from DBHelper. Finish validates everything, builds a Usuario
 * and an optional Granja, and passes them to CallModel. CallModel creates the user and then the
 * farm through Api, stores the farm and its cultivations locally, and reports back through execUI.
 * The pages must already be bound before action() runs, because it reads fields from all of them.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.lordetia.util.Cast
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Country
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Region
import com.zenvatix.wec.core.bean.Usuario
import com.zenvatix.wec.databinding.ActivityWizardBinding
import com.zenvatix.wec.ui.DatePickerFragment
import com.zenvatix.wec.ui.FragmentStateAdapter
import com.zenvatix.wec.ui.NavCallback
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gives the adapter its page layouts through NavCallback and receives CallModel's results through
 * the Evaluable execUI overloads.
 */
class WizardActivity : AppCompatActivity(), NavCallback, Evaluable {
    private lateinit var binding: ActivityWizardBinding
    private val indicators = arrayListOf<ImageView>()
    /**
     * Current page index, from 0 to SIZE - 1. The nav buttons change it before scrolling, and
     * onPageSelected sets it again from the pager's actual position.
     */
    private var page = 0
    private lateinit var call: CallModel

    //Step 1
    private lateinit var name: TextInputEditText
    private lateinit var birthdayText: TextInputEditText
    /**
     * Stays null until a date is picked; action() treats null as a missing required value.
     */
    private var birthday: Date? = null
    private lateinit var sex: RadioGroup
    private lateinit var country: Spinner
    private lateinit var region: Spinner
    private lateinit var walmart: CheckBox
    /**
     * Whether this is checked decides if the next and previous buttons pass through the farm page.
     */
    private lateinit var farm: CheckBox

    //Step 2
    private lateinit var farmName: TextInputEditText
    private lateinit var type: RadioGroup
    private lateinit var area: TextInputEditText
    private lateinit var farmCountry: Spinner
    private lateinit var farmRegion: Spinner
    /**
     * Holds one CheckBox per cultivation, and each CheckBox's view id is that cultivation's id.
     */
    private lateinit var cultivationsLayout: LinearLayout

    //Step 3
    private lateinit var mail: TextInputEditText
    private lateinit var username: TextInputEditText
    private lateinit var pass1: TextInputEditText
    private lateinit var pass2: TextInputEditText
    private lateinit var ask: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.hide()

        call = CallModel(this)

        //Indicadores
        for (i in 0 until SIZE) {
            val indicator = ImageView(this)
            val width = resources.getDimension(R.dimen.card_margin).toInt()
            val height = resources.getDimension(R.dimen.card_margin).toInt()
            val lp = LinearLayout.LayoutParams(width, height)
            lp.setMargins(
                0,
                0,
                resources.getDimension(R.dimen.card_margin).toInt(),
                0
            )
            indicator.layoutParams = lp

            binding.indicator.addView(indicator)
            indicators.add(indicator)
        }

        //Me muestro
        binding.container.adapter = FragmentStateAdapter(supportFragmentManager, lifecycle, SIZE, this)
        // With three pages, a limit of two keeps every page alive next to the current one.
        binding.container.offscreenPageLimit = SIZE - 1
        binding.container.currentItem = page

        updateIndicators(page)

        binding.container.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                page = position
                updateIndicators(page)
                // Previous is hidden on the first page, and the last page swaps Next for Finish.
                binding.previous.visibility = if (page == 0) View.GONE else View.VISIBLE
                binding.next.visibility = if (page == SIZE - 1) View.GONE else View.VISIBLE
                binding.finish.visibility = if (page == SIZE - 1) View.VISIBLE else View.GONE
            }
        })

        binding.finish.setOnClickListener { action() }

        // The farm step is skipped when the farm box is not checked
        binding.previous.setOnClickListener {
            // With the farm box unchecked, going back from page 2 steps 2, so 2 → 0; with it
            // checked, 2 → 1. Every other page steps back 1.
            val previous = when (page) {
                2 -> if (farm.isChecked) 1 else 2
                else -> 1
            }
            page -= previous
            binding.container.setCurrentItem(page, true)
        }

        binding.next.setOnClickListener {
            // With the farm box unchecked, page 0 jumps 2 to reach the account page, so 0 → 2;
            // otherwise the step is 1.
            val next = when (page) {
                0 -> if (!farm.isChecked) 2 else 1
                else -> 1
            }
            page += next
            binding.container.setCurrentItem(page, true)
        }
    }

    private fun action() {
        // The privacy checkbox is checked before disable(), so rejecting here needs no enable().
        if (!ask.isChecked) {
            ask.requestFocus()
            Snackbar.make(binding.content, R.string.required_ask, Snackbar.LENGTH_SHORT).show()
            return
        }

        // Input is locked while validating, and every return path after this point either calls
        // enable() or waits for execUI to do it.
        disable()

        var loadError = false
        var is_error = false

        // Every check runs so that all bad fields get marked. A later check on the same field
        // replaces the earlier error: for username "ab c", the length error (4 < 5) is replaced by
        // the space error.
        if (name.text.isNullOrBlank()) {
            is_error = true
            name.error = getString(R.string.required)
        }

        if (username.text.isNullOrBlank()) {
            is_error = true
            username.error = getString(R.string.required)
        }

        if ((username.text?.length ?: 0) < 5) {
            is_error = true
            username.error = getString(R.string.error_username)
        }

        if (username.text?.contains(" ") == true) {
            is_error = true
            username.error = getString(R.string.error_username2)
        }

        if (pass1.text.isNullOrBlank()) {
            is_error = true
            pass1.error = getString(R.string.required)
        }

        if (pass2.text.isNullOrBlank()) {
            is_error = true
            pass2.error = getString(R.string.required)
        }

        // A mismatch is shown on pass2, while the minimum length of 8 is checked only on pass1.
        if (pass1.text?.toString() != pass2.text?.toString() ) {
            is_error = true
            pass2.error = getString(R.string.invalid_password_equals)
        }

        if ((pass1.text?.length ?: 0) < 8) {
            is_error = true
            pass1.error = getString(R.string.invalid_password_length)
        }

        if (birthday == null) {
            is_error = true
            birthdayText.error = getString(R.string.required)
        }

        // Built only when validation passed, which is why birthday!! and the later user!! hold.
        // sexo is the checked RadioButton id, which CallModel set to the sex's database id.
        val user = if (is_error) null else Usuario().apply {
            nombre_completo = name.text.toString()
            sexo = sex.checkedRadioButtonId
            pais = (country.selectedItem as Country).id
            departamento = (region.selectedItem as Region).id
            proyecto_wec = walmart.isChecked
            fecha_nacimiento = Cast.date2String(birthday!!, "yyyy-MM-dd")
            username = this@WizardActivity.username.text.toString()
            // Email is sent only if it is non-blank after trimming, and it is sent untrimmed.
            if (mail.text.toString().trim().isNotEmpty()) {
                email = mail.text.toString()
            }
            password1 = pass1.text.toString()
            password2 = pass2.text.toString()
        }

        var errorFarm = false

        // Farm rules: a name with a blank area is an error. A non-empty area requires a non-blank
        // name, and this assignment can clear the first flag only when the area is non-empty, a
        // case the first rule never flags. A non-empty area also requires at least one checked
        // cultivation.
        if ((farmName.text?.length ?: 0) > 0 && area.text?.trim().isNullOrBlank() ) errorFarm = true

        if ((area.text?.length ?: 0) > 0) errorFarm = farmName.text?.trim().isNullOrBlank()

        val cultivations = arrayListOf<Int>()

        // Only CheckBox children count, and the id of each checked one is collected as a
        // cultivation id.
        for (child in cultivationsLayout.children) {
            if (child is CheckBox && child.isChecked) cultivations.add(child.id)
        }

        if ((area.text?.length ?: 0) > 0 && cultivations.isEmpty() ) errorFarm = true

        var farm: Granja? = null

        if (errorFarm) {
            Snackbar.make(binding.content, R.string.error_farm, Snackbar.LENGTH_LONG).show()
            loadError = true
        } else {
            // No farm is sent when both name and area are empty. Otherwise tipo is 1 for the
            // type_own button and 2 for any other choice.
            farm = if ((area.text?.length ?: 0) <= 0 && (farmName.text?.length ?: 0) <= 0) null else Granja().apply {
                nombre = farmName.text.toString()
                tamano = area.text.toString().toFloat()
                tipo = if (this@WizardActivity.type.checkedRadioButtonId == R.id.type_own) 1 else 2
                departamento_id = (farmRegion.selectedItem as Region).id
                pais_id = (farmCountry.selectedItem as Country).id
                cultivos = cultivations
            }
        }

        // Field or farm errors stop here with the UI unlocked again; otherwise user is non-null.
        if (is_error || loadError) {
            enable()
            return
        }

        call.eval(this, user!!, farm, this)
    }

    private fun enable() {
        binding.loading.visibility = View.GONE
        binding.container.isEnabled = true
        binding.previous.isEnabled = true
        binding.next.isEnabled = true
        binding.finish.isEnabled = true
    }

    private fun disable() {
        binding.loading.visibility = View.VISIBLE
        binding.container.isEnabled = false
        binding.previous.isEnabled = false
        binding.next.isEnabled = false
        binding.finish.isEnabled = false
    }

    private fun updateIndicators(position: Int) {
        for (i in 0 until indicators.size) {
            // Exactly one indicator, the one at position, gets the selected drawable.
            indicators[i].setBackgroundResource(if (i == position) R.drawable.indicator_selected else R.drawable.indicator_unselected)
        }
    }

    /**
     * Index 0, and any index other than 1 and 2, gets the personal-data layout.
     */
    override fun contentView(index: Int) = when (index) {
        1 -> R.layout.fragment_wizard_1
        2 -> R.layout.fragment_wizard_2
        else -> R.layout.fragment_wizard_0
    }

    /**
     * Each branch reads ids inside its own page's root, so name, country and region on the farm
     * page don't clash with the same ids on the first page.
     */
    override fun contentView(index: Int, rootView: View) {
        when (index) {
            1 -> {
                //Paso 2
                farmName = rootView.findViewById(R.id.name)
                type = rootView.findViewById(R.id.type)
                area = rootView.findViewById(R.id.area)
                farmCountry = rootView.findViewById(R.id.country)
                farmRegion = rootView.findViewById(R.id.region)
                cultivationsLayout = rootView.findViewById(R.id.cultivations)
                call.eval(farmCountry, farmRegion)
                call.eval(cultivationsLayout)
            }
            2 -> {
                //Paso 3
                mail = rootView.findViewById(R.id.mail)
                username = rootView.findViewById(R.id.username)
                pass1 = rootView.findViewById(R.id.password)
                pass2 = rootView.findViewById(R.id.password2)
                ask = rootView.findViewById(R.id.privacy_ask)
            }
            else -> {
                //Paso 1
                name = rootView.findViewById(R.id.name)
                birthdayText = rootView.findViewById(R.id.birthday)
                sex = rootView.findViewById(R.id.sex)
                country = rootView.findViewById(R.id.country)
                region = rootView.findViewById(R.id.region)
                walmart = rootView.findViewById(R.id.walmart)
                farm = rootView.findViewById(R.id.farm)

                birthdayText.setOnClickListener {
                    // The picker opens on the current birthday, or on today if none has been
                    // picked.
                    DatePickerFragment.getInstance(birthday ?: Date()) { d, year, month, day ->
                        birthdayText.setText("$day/${month + 1}/$year")
                        // Only year, month and day are set, so the stored Date keeps the current
                        // time of day.
                        birthday = Calendar.getInstance().apply {
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                            set(Calendar.DAY_OF_MONTH, day)
                        }.time
                    }.show(supportFragmentManager, "datePicker")
                }

                call.eval(sex)
                call.eval(country, region)
            }
        }
    }

    /**
     * Result codes CallModel passes to execUI(Int).
     */
    private enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2),
        EXIST(3),
        MAIL(4)
    }

    override fun execUI(value: Int) {
        // Success closes the wizard and opens LoginActivity with CLEAR_TOP. Each failure code
        // unlocks the form and shows its own message, and any other code is ignored.
        if (value == Value.SUCCESS.id) {
            finish()
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else if (value == Value.FAILURE.id) {
            enable()

            Snackbar.make(binding.content, R.string.error_generic, Snackbar.LENGTH_LONG).show()
        } else if (value == Value.EXIST.id) {
            enable()

            Snackbar.make(binding.content, R.string.error_exist, Snackbar.LENGTH_LONG).show()
        } else if (value == Value.MAIL.id) {
            enable()

            Snackbar.make(binding.content, R.string.error_mail_exist, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the server's error strings joined into one message, each followed by a newline, and
     * then unlocks the form.
     */
    override fun execUI(value: Array<String>) {
        var msg = ""
        value.forEach {
            msg += "$it\n"
        }

        Snackbar.make(binding.content, msg, Snackbar.LENGTH_LONG).show()

        enable()
    }

    /**
     * Loads lookup data into widgets and runs the create sequence. All of its work runs in
     * viewModelScope, which dispatches on the main thread, so widget updates happen there.
     */
    internal class CallModel(context: Context) : ViewModel() {
        val db = DBHelper(context)
        private val api = Api(context.getString(R.string.api_url))

        /**
         * Adds one RadioButton per sex, using the database id as the view id, so
         * checkedRadioButtonId is that id.
         */
        fun eval(sex: RadioGroup, selected: Int? = null) {
            viewModelScope.launch {
                db.getSexs().apply {
                    var first = true
                    forEach {
                        sex.addView(RadioButton(sex.context).apply {
                            text = it.nombre
                            id = it.id
                            // The selected sex is pre-checked; without one the first sex loaded is,
                            // so sexo has a value whenever the list is not empty.
                            if (if (selected == null) first else it.id == selected) {
                                isChecked = true
                                first = false
                            }
                        })
                    }
                }
            }
        }

        /**
         * Fills the country spinner, and each selection reloads the region spinner for the chosen
         * country. The first selection is what loads the regions at all.
         */
        fun eval(country: Spinner, region: Spinner) {
            viewModelScope.launch {
                db.getCountries().apply {
                    country.adapter = ArrayAdapter(country.context, android.R.layout.simple_list_item_1, this)
                    country.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            region.apply {
                                eval(this, country.selectedItem as Country)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                }
            }
        }

        /**
         * Replaces the region adapter, so the earlier region selection is dropped.
         */
        fun eval(region: Spinner, country: Country) {
            viewModelScope.launch {
                db.getRegions(country.id).apply {
                    region.adapter = ArrayAdapter(region.context, android.R.layout.simple_list_item_1, this)
                }
            }
        }

        fun eval(cultivation: Spinner) {
            viewModelScope.launch {
                db.getCultivations().apply {
                    cultivation.adapter = ArrayAdapter(cultivation.context, android.R.layout.simple_list_item_1, this)
                }
            }
        }

        /**
         * Adds cultivation checkboxes with their database ids as view ids; action() reads these
         * back as cultivation ids.
         */
        fun eval(layout: LinearLayout) {
            viewModelScope.launch {
                db.getCultivations().apply {
                    forEach {
                        layout.addView(CheckBox(layout.context).apply {
                            text = it.nombre
                            id = it.id
                        })
                    }
                }
            }
        }

        /**
         * Runs the network call on the IO dispatcher. A null result is treated by the caller as
         * failure.
         */
        private suspend fun eval(user: Usuario) = withContext(Dispatchers.IO) { api.createUser(user) }

        /**
         * Creates the farm with a null second argument, on the IO dispatcher.
         */
        private suspend fun eval(farm: Granja) = withContext(Dispatchers.IO) { api.createFarm(farm, null) }

        /**
         * Runs the steps in order: create the user, stop on null or server errors, then create the
         * farm for that user's id, then store the farm and its cultivations locally. Every path
         * ends with one execUI call.
         */
        fun eval(context: Context, user: Usuario, farm: Granja?, event: Evaluable) {
            viewModelScope.launch {
                val createdUser = eval(user)

                if (createdUser == null) {
                    event.execUI(Value.FAILURE.id)
                    return@launch
                }

                // A non-empty error list from the server is shown as text instead of a result
                // code.
                if (createdUser.error?.isNotEmpty() == true) {
                    event.execUI(createdUser.error!!)
                    return@launch
                }

                if (farm == null) {
                    event.execUI(Value.SUCCESS.id)
                    return@launch
                }

                // The farm can only be created after the user, because it needs the new user's id.
                farm.usuario_id = createdUser.id

                // A farm the server did not create is reported as the generic failure.
                val createdFarm = eval(farm) ?: return@launch event.execUI(Value.FAILURE.id)

                db.persist(createdFarm, createdFarm.id!!, true)

                // Uses the cultivations from the server's response, not the ones the form sent.
                if (createdFarm.cultivos == null || createdFarm.cultivos!!.isEmpty()) {
                    event.execUI(Value.SUCCESS.id)
                    return@launch
                }

                createdFarm.cultivos!!.forEach {
                    // Stores one link per cultivation under the created farm's id.
                    db.persist(createdFarm.id!!, it)
                }

                event.execUI(Value.SUCCESS.id)
            }
        }
    }

    companion object {
        /**
         * Page count, used for the indicators, the adapter, the offscreen limit and the last-page
         * check.
         */
        private const val SIZE = 3
    }
}
