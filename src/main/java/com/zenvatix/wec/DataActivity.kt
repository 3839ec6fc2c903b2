/*
 * Shows the data records of one form for a farm in a vertical list, with the search box and the
 * add button hidden. The farm and form arrive as serializable intent extras, and both must be
 * present because onCreate dereferences them with !!. CallModel loads the farm's cultivations and
 * the form's records from DBHelper in a coroutine, then installs a DataAdapter that reports taps
 * back through the two onItemSelected overloads. The overload that also receives a cultivation
 * opens TableActivity and the other opens ViewActivity; each passes the farm and form on under the
 * same extra keys.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvatix.wec.adapter.DataAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.databinding.ActivityGenericBinding
import kotlinx.coroutines.launch

class DataActivity : NavigationActivity(), DataAdapter.Callback {
  private lateinit var binding: ActivityGenericBinding
  private var farm: Granja? = null
  private var form: Form? = null
  private var items: RecyclerView? = null
  private val call = CallModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityGenericBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // This screen lists a fixed set of records, so the search row is hidden rather than wired up.
    findViewById<LinearLayout>(R.id.search_container).visibility = View.GONE

    items = findViewById(R.id.items)
    items!!.itemAnimator = DefaultItemAnimator()
    items!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener(this)

    findViewById<ExtendedFloatingActionButton>(R.id.add).visibility = View.GONE

    // The "selected.value" and "form" keys must match the ones that onItemSelected puts on its
    // outgoing intents.
    farm = intent.getSerializableExtra("selected.value") as Granja?
    form = intent.getSerializableExtra("form") as Form?

    call.eval(this, this, items!!, form!!, farm!!.cultivos)

  }

  /**
   * Up simply finishes this activity, returning to whatever screen started it.
   */
  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  override fun onItemSelected(item: Data, cultivo: Cultivation) {
    startActivity(Intent(this, TableActivity::class.java)
      .putExtra("selected.value", farm)
      .putExtra("form", form)
      .putExtra("data", item)
      .putExtra("cultivo", cultivo))
  }

  override fun onItemSelected(item: Data) {
    startActivity(Intent(this, ViewActivity::class.java)
      .putExtra("selected.value", farm)
      .putExtra("form", form)
      .putExtra("data", item))
  }

  class CallModel : ViewModel() {

    /**
     * Item taps from the adapter are delivered to callback.
     */
    fun eval(context: Context, callback: DataAdapter.Callback, items: RecyclerView, form: Form, cultivos: List<Int>?) {

      val helper = DBHelper(context)

      viewModelScope.launch {
        val cultivations = ArrayList<Cultivation>()
        // If cultivos is null or empty, the list stays empty and the adapter is still built with
        // the form's records.
        if (cultivos?.isNotEmpty() == true)
          for (id in cultivos) cultivations.add(helper.getCultivation(id))
        // The adapter is set only after the lookups finish, so the RecyclerView shows nothing
        // until then.
        items.adapter = DataAdapter(helper.getDatas(form.id), callback, cultivations)
      }
    }
  }

}
