/*
 * Shows a radar chart for the farm passed in the launching intent, with one axis per module-2 form
 * that is not a self-evaluation. CallModel reads forms, questions and stored answers through
 * DBHelper, then computes two percentages per form. The first counts all of the form's questions
 * answered correctly. The second counts only the questions shared with the self-evaluation form,
 * judged by that form's own answers. The binding must exist before eval runs, because eval
 * receives the button and chart views from it.
 */
package com.zenvatix.wec

import android.content.Context
import android.database.CursorWindow
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.databinding.ActivityChartBinding
import kotlinx.coroutines.launch

class Chart1Activity : NavigationActivity() {

    private lateinit var binding: ActivityChartBinding
    /**
     * Created in onCreate and kept by the activity, so the model that fills the chart stays
     * referenced while the screen is shown.
     */
    private var call: CallModel? = null
    private var farm: Granja? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navigationView = findViewById<BottomNavigationView>(R.id.navigation)
        navigationView.setOnItemSelectedListener(this)
        navigationView.menu.findItem(R.id.farms).isChecked = true
        // Marks the farms section as the current one and disables it, so it cannot be selected
        // again from this screen.
        navigationView.menu.findItem(R.id.farms).isEnabled = false

        try {
            // Raises the private static cursor window size through reflection to 10 MB, so larger
            // rows can be read from the database; any failure is printed and the default size
            // stays.
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 10 * 1024 * 1024) //the 10MB is the new size
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.name.setText(R.string.evaluate)

        // The farm comes from the intent extra "selected.value"; when present, its name becomes
        // the screen title.
        farm = intent.getSerializableExtra("selected.value") as Granja?
        if(farm != null) title = farm!!.nombre

        call = CallModel(this@Chart1Activity)
        call?.eval(binding.name, binding.chart, farm!!)

    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Loads the data and configures the chart inside one coroutine; it holds the context for the
     * database helper, the dialog and the color lookups.
     */
    class CallModel(private val context: Context) : ViewModel() {
        private val db: DBHelper = DBHelper(context)

        fun eval(button: Button, chart: RadarChart, farm: Granja) {
            viewModelScope.launch {

                val forms = db.getFormsByModule(2)
                val formAutoEv = db.getForm()
                val formAutoEvQuestions = db.getQuestions(formAutoEv!!.id)
                // Stored answers are looked up by the form id and the farm id joined with an
                // underscore, so these are the self-evaluation answers for this farm.
                val formAutoEvQuestionLocals = db.getAnswerLocals("${formAutoEv.id}_${farm.id}")

                val labels = arrayListOf<String>()
                val values1 = arrayListOf<RadarEntry>()
                val values2 = arrayListOf<RadarEntry>()

                for (form in forms) {
                    // self-evaluation forms are skipped
                    if(form.autoevaluacion == 1) {
                        continue
                    }

                    // Labels are numbered by chart position from 1, as the axis labels are.
                    labels.add("${labels.size + 1}: ${form.nombre}")

                    val questions = db.getQuestions(form.id)

                    var correctas = 0
                    var sharedCount = 0
                    var sharedCorrect = 0
                    for (question in questions) {
                        // A question counts as shared when the self-evaluation form has a question
                        // with the same id; its correctness then comes from the self-evaluation
                        // answers, not from this form's answers.
                        if(formAutoEvQuestions.find{ it.id == question.id } != null){
                            sharedCount++

                            if(formAutoEvQuestionLocals!!.find{ it.pregunta == question.id && it.acertada} != null){
                                sharedCorrect++
                            }
                        }

                        val answers = db.getAnswerLocals("${form.id}_${farm.id}")
                        val ansCorrect = answers!!.find{ it.pregunta == question.id && it.acertada}
                        if(ansCorrect != null){
                            correctas++
                        }
                    }
                    // Percentage of this form's questions that have a correct stored answer; for
                    // example, 3 correct of 4 gives 75.
                    values1.add(RadarEntry((correctas * 100f) / questions.size))
                    // Shared-question score, which is 0 when the form has no question in common;
                    // for example, 2 correct of 5 shared gives 40.
                    values2.add(RadarEntry(if (sharedCount == 0) 0f else (sharedCorrect * 100f) / sharedCount))
                }

                // The listener is set after the loop, so the dialog lists every form label built
                // above.
                button.setOnClickListener { v ->
                    AlertDialog.Builder(context)
                        .setTitle("Evaluaciones")
                        .setItems(labels.toTypedArray(), null)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }

                chart.description.isEnabled = false

                chart.webLineWidth = 1f
                chart.webColor = Color.LTGRAY
                chart.webLineWidthInner = 1f
                chart.webColorInner = Color.LTGRAY
                chart.webAlpha = 100
                // Touch is off, so the chart stays static after its animation.
                chart.isTouchEnabled = false
                chart.animateXY(1400, 1400, Easing.EaseInOutQuad)

                val xAxis = chart.xAxis
                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase): String {
                        // Axis index 0 is labelled 1, matching the numbered dialog labels; the
                        // leading dot and spaces are part of the label text.
                        return ".    " + ((value.toInt() + 1))
                    }
                }
                xAxis.textColor = Color.BLACK
                xAxis.textSize = 14f

                val yAxis: YAxis = chart.yAxis
                yAxis.textColor = Color.DKGRAY
                yAxis.axisMinimum = 0f
                yAxis.axisMaximum = 100f
                // Forcing five labels on the fixed 0 to 100 range gives the marks 0, 25, 50, 75
                // and 100.
                yAxis.setLabelCount(5, true)

                val legend = chart.legend
                legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                legend.orientation = Legend.LegendOrientation.VERTICAL
                legend.setDrawInside(false)
                legend.textSize = 18f

                val accentBlue = context.getColor(R.color.blue)
                val accentYellow = context.getColor(R.color.yellow)

                val set1 = RadarDataSet(values1, "Evaluación")
                set1.color = accentBlue
                set1.fillColor = accentBlue
                set1.setDrawFilled(true)
                set1.fillAlpha = 180
                set1.lineWidth = 2f
                set1.isDrawHighlightCircleEnabled = true
                set1.setDrawHighlightIndicators(false)


                // The yellow set is named after the self-evaluation form and holds the
                // shared-question scores.
                val set2 = RadarDataSet(values2, formAutoEv.nombre)
                set2.color = accentYellow
                set2.fillColor = accentYellow
                set2.setDrawFilled(true)
                set2.fillAlpha = 180
                set2.lineWidth = 2f
                set2.isDrawHighlightCircleEnabled = true
                set2.setDrawHighlightIndicators(false)

                // Both sets have one entry per axis, in the same order as labels, so their entries
                // line up by index.
                val sets = arrayListOf<IRadarDataSet>(set2, set1)

                val data = RadarData(sets)
                data.setValueTextSize(8f)

                chart.data = data
                // Redraws the chart with the new data.
                chart.invalidate()
            }

        }
    }
}
