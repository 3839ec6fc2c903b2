package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Market
import com.zenvatix.wec.databinding.ActivityMarketBinding
import kotlinx.coroutines.launch

class MarketActivity : NavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMarketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        navView.setOnItemSelectedListener(this)

        // The "selected.value" extra must hold a Market. If it is missing or of another type, the
        // cast throws and the screen never opens.
        val obj = intent.getSerializableExtra("selected.value") as Market
        // blob must be non-null or the !! throws. Bytes that don't decode give a null bitmap,
        // which leaves the icon empty.
        binding.icon.setImageBitmap(
            BitmapFactory.decodeByteArray(
                obj.blob,
                0,
                obj.blob!!.size
            )
        )
        binding.name.text = obj.nombre
        binding.description.text = obj.descripcion
        binding.web.text = obj.web
        binding.contact.text = obj.contacto
        binding.phone.text = obj.telefono.toString()
        binding.mail.text = obj.correo
        binding.web.setOnClickListener { v: View ->
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(obj.web)))
        }
        // A "+" is put before the number, so telefono must hold the full number with country code
        // and no plus sign. For example, 50512345678 becomes tel:+50512345678.
        binding.phone.setOnClickListener { v: View ->
            startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:+${obj.telefono}"))
            )
        }
        // The app name is used both as the chooser title and as the preset mail subject.
        binding.mail.setOnClickListener { v: View ->
            val app = getString(R.string.app_name)
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${obj.correo}"))
                        .putExtra(
                            Intent.EXTRA_SUBJECT,
                            app
                        ), app
                )
            )
        }

        val viewModel = CallModel(this)
        viewModel.eval(obj, binding.services, binding.categories, binding.location)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private class CallModel(context: Context) : ViewModel() {
        private val db = DBHelper(context)
        fun eval(
            obj: Market,
            services: TextView,
            categories: TextView,
            location: TextView
        ) {
            // viewModelScope runs on the main dispatcher, so the TextViews can be set directly
            // once the lookups return.
            viewModelScope.launch {
                services.text = db.getServices(obj.id).joinToString(", ") { it.nombre.toString() }
                categories.text = db.getMarketCategory(obj.id).joinToString(", ") { it.nombre.toString() }
                // Shown as "country | coverage", using the names from the two id lookups.
                location.text = "${db.getCountry(obj.pais_id).nombre} | ${
                db.getCover(obj.cobertura_id).nombre
                }"
            }
        }
    }
}
