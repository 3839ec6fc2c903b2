/*
 * Shows one Market received through the launching intent under "selected.value", fills the
 * layout's text fields from it, and turns web, phone and mail into links to a browser, the dialer
 * and an email app chooser. Related data that needs the database (services, categories, country
 * and coverage) is loaded afterwards by the nested CallModel, which writes straight into the given
 * TextViews from a coroutine. The bottom bar and the Up arrow are handled through
 * NavigationActivity and onSupportNavigateUp.
 */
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

        // The cast throws if the extra is absent or is not a Market, so callers must always put
        // one under this key.
        val market = intent.getSerializableExtra("selected.value") as Market
        // blob!! throws when the Market has no image; bytes that BitmapFactory cannot decode give
        // a null bitmap, which leaves the icon empty.
        binding.icon.setImageBitmap(
            BitmapFactory.decodeByteArray(
                market.blob,
                0,
                market.blob!!.size
            )
        )
        binding.name.text = market.nombre
        binding.description.text = market.descripcion
        binding.web.text = market.web
        binding.contact.text = market.contacto
        binding.phone.text = market.telefono.toString()
        binding.mail.text = market.correo
        binding.web.setOnClickListener { v: View ->
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(market.web)))
        }
        // The stored number gets a leading "+", so a telefono of 5215551234 dials
        // "tel:+5215551234".
        binding.phone.setOnClickListener { v: View ->
            startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:+${market.telefono}"))
            )
        }
        // The app name serves both as the email subject and as the chooser title.
        binding.mail.setOnClickListener { v: View ->
            val app = getString(R.string.app_name)
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${market.correo}"))
                        .putExtra(
                            Intent.EXTRA_SUBJECT,
                            app
                        ), app
                )
            )
        }

        // CallModel is built directly here rather than obtained from a ViewModelProvider.
        val viewModel = CallModel(this)
        viewModel.eval(market, binding.services, binding.categories, binding.location)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private class CallModel(context: Context) : ViewModel() {
        private val db = DBHelper(context)
        fun eval(
            market: Market,
            services: TextView,
            categories: TextView,
            location: TextView
        ) {
            viewModelScope.launch {
                // Names are joined with ", ", so services "A" and "B" show as "A, B"; an empty
                // list gives an empty field.
                services.text = db.getServices(market.id).joinToString(", ") { it.nombre.toString() }
                categories.text = db.getMarketCategory(market.id).joinToString(", ") { it.nombre.toString() }
                // Location reads as "country | coverage", one lookup by pais_id and one by
                // cobertura_id.
                location.text = "${db.getCountry(market.pais_id).nombre} | ${
                db.getCover(market.cobertura_id).nombre
                }"
            }
        }
    }
}
