/*
 * Shows a read-only table of stored answers for one farm, form and data entry passed in through
 * the launching intent. onCreate reads the three serialized extras, fills the title labels and
 * hands the table to CallModel, which queries DBHelper inside a coroutine. CallModel decides the
 * row contents but leaves their look to the activity through ViewCallback: first one header row,
 * then one detail row per stored index. All three extras must be present and of the right type,
 * since each is dereferenced with !!.
 */
package com.zenvatix.wec

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.databinding.ActivityViewBinding
import kotlinx.coroutines.launch

class ViewActivity : NavigationActivity(), ViewCallback {

    private lateinit var binding: ActivityViewBinding

    private val call = CallModel()

    private var farm: Granja? = null
    private var form: Form? = null
    private var data: Data? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navView: BottomNavigationView = findViewById(R.id.navigation)

        navView.setOnItemSelectedListener(this)

        // The farm arrives under the key "selected.value", the others under their own names; a
        // missing extra becomes null here and then fails at the !! below.
        farm = intent.getSerializableExtra("selected.value") as Granja?
        form = intent.getSerializableExtra("form") as Form?
        data = intent.getSerializableExtra("data") as Data?

        binding.form.text = form!!.nombre
        binding.data.text = data!!.nombre
        binding.name.text = "Granja: " + farm!!.nombre

        // The lookup key joins form id and farm id with an underscore, so form 3 and farm 12 give
        // "3_12"; DBHelper combines it with data.id to find the stored indexes and cells.
        call.eval(this, binding.table, data!!, this, "${form!!.id}_${farm!!.id}")
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    /**
     * Header cells have no background of their own, so the whole row shows blue with white
     * centered labels.
     */
    override fun makeHeader(registry: Array<String>): TableRow {
        val row = TableRow(this)
        row.setBackgroundColor(ContextCompat.getColor(this,R.color.blue))
        TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(1, 1, 1, 1)
            row.layoutParams = this
        }
        for (r in registry) row.addView(
            TextView(this).apply {
                TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.MATCH_PARENT
                ).apply {
                    setMargins(1, 1, 1, 1)
                    layoutParams = this
                }
                setTextColor(ContextCompat.getColor(
                    this@ViewActivity,
                    R.color.white
                ))
                gravity = Gravity.CENTER
                text = r
            }
        )
        return row
    }

    /**
     * Detail cells paint themselves white over the green row, so the 1-pixel margins leave thin
     * green lines between them like a grid.
     */
    override fun makeDetail(registry: Array<String>): TableRow {
        val row = TableRow(this)
        row.setBackgroundColor(ContextCompat.getColor(this,R.color.green))
        TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(1, 1, 1, 1)
            row.layoutParams = this
        }
        for (r in registry) row.addView(makeCell(r))
        return row
    }


    /**
     * WRAP_CONTENT width lets TableLayout size each column to its widest cell across all rows.
     */
    private fun makeCell(value: String): TextView {
        return TextView(this).apply {
            TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(1, 1, 1, 1)
                layoutParams = this
            }
            gravity = Gravity.CENTER
            text = value
            setBackgroundColor(ContextCompat.getColor(this@ViewActivity,R.color.white))
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
    }

    /**
     * Adds rows to the given table from one viewModelScope coroutine, asking the callback to build
     * each row.
     */
    private class CallModel : ViewModel() {

        fun eval(context: Context, table: TableLayout, data: Data, callback: ViewCallback, id: String) {
            val helper = DBHelper(context)
            viewModelScope.launch {
                // The first column is the cultivation label, matching detail rows, which start
                // with the cultivation name.
                val names = arrayListOf(
                    table.context.getString(R.string.cultivation)
                )

                // Header columns follow the order of getDataQuestions while detail cells follow
                // the order of getTableLocals, so the columns line up only when both orders agree.
                helper.getDataQuestions(data.id).forEach { names.add(it.nombre) }

                table.addView(callback.makeHeader(names.toTypedArray()))

                // index and cultivation
                val indexes = helper.getIndexes(id, data.id)
                // A null index list leaves the table with the header row alone.
                indexes?.forEach { index ->
                    val cells = arrayListOf<String>()
                    helper.getTableLocals(
                        id,
                        index,
                        data.id
                    )?.also { list ->
                        val cultivation =
                            helper.getCultivation(list[0].cultivo)
                        cells.add(cultivation.nombre)
                        // Questions values
                        for (cell in list) {
                            val currentQuestion = helper.getQuestion(cell.pregunta)
                            val answer = cell.respuesta
                            // For question types 1, 2, 7 and 8 the stored text is parsed as an
                            // answer id and shown by that answer's name, so "5" shows answer 5's
                            // name; other types show the raw text.
                            if (currentQuestion != null && (
                                        currentQuestion.tipo_pregunta_id == 1 ||
                                                currentQuestion.tipo_pregunta_id == 2 ||
                                                currentQuestion.tipo_pregunta_id == 7 ||
                                                currentQuestion.tipo_pregunta_id == 8
                                        )
                            ) {
                                val realAnswer = helper.getAnswer(answer.toInt())
                                cells.add(realAnswer!!.nombre)
                            } else {
                                cells.add(cell.respuesta)
                            }
                        }
                    }

                    // A row is added for every index, even an empty one when getTableLocals
                    // returned null.
                    table.addView(callback.makeDetail(cells.toTypedArray()))

                }
            }
        }
    }
}
