/*
 * Shows a ResourceView passed under "selected.value": icon, name, type and HTML description, plus
 * a main button that opens resource.link and an optional download button that opens a file path
 * under the api_url string resource. The button text depends on kind, and missing optional data
 * hides views or shows a Snackbar instead of failing.
 */
package com.zenvatix.wec

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.databinding.ActivityResourceBinding

class ResourceActivity : NavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        navView.setOnItemSelectedListener(this)
        // The cast throws if the extra is missing or not a ResourceView.
        val resource = intent.getSerializableExtra("selected.value") as ResourceView
        title = resource.title
        // Without icon bytes the image view is removed from the layout rather than left blank.
        if (resource.icon != null) binding.icon.setImageBitmap(
            BitmapFactory.decodeByteArray(resource.icon, 0, resource.icon!!.size)
        ) else binding.icon.visibility =
            View.GONE
        binding.name.text = resource.name
        binding.type.text = resource.type
        binding.description.text = Html.fromHtml(resource.description, Html.FROM_HTML_MODE_LEGACY)
        // Kinds 1 and 2 share one label; any other kind keeps the text set in the layout.
        when (resource.kind) {
            1, 2 -> binding.ok.text = "ENLACE AL RECURSO"
            3 -> binding.ok.text = "IR AL SITIO"
        }

        // A null link shows the generic error Snackbar instead of starting an intent.
        binding.ok.setOnClickListener { v: View ->
            if (resource.link != null) startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(resource.link))
            ) else Snackbar.make(binding.root, R.string.error_generic, Snackbar.LENGTH_LONG).show()
        }

        // archivo is appended to api_url, so "x.pdf" opens api_url followed by "x.pdf"; a null
        // archivo hides the button.
        if (resource.archivo == null) binding.download.visibility =
            View.GONE else binding.download.setOnClickListener { v: View? ->
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(getString(R.string.api_url) + resource.archivo))
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
