/*
 * Shows one farm's evaluation results on two tabs: a radar chart of per-form scores and a list of
 * the farm's forms. The activity reads the farm from its intent and builds a pager whose pages
 * call back through contentView, first for their layout and then to fill it. Each page is handed
 * to a CallModel, which reads forms, questions and saved answers from DBHelper in a coroutine and
 * then fills the chart or sets the list adapter. Choosing a form in the list opens StatusActivity
 * with that farm and form.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.database.CursorWindow
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import com.zenvatix.wec.adapter.ChartAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.databinding.ActivityResourcesBinding
import com.zenvatix.wec.ui.FragmentPagerAdapter
import com.zenvatix.wec.ui.NavCallback
import kotlinx.coroutines.launch

class ChartActivity : NavigationActivity(), NavCallback, ChartAdapter.Callback {

    private lateinit var binding: ActivityResourcesBinding
    /**
     * Null until onCreate reads the intent. Both page paths dereference it with !!, so the
     * activity must be started with a Granja under "selected.value".
     */
    private var farm: Granja? = null
    /**
     * Assigned in onCreate before the pager adapter is set, so it already exists when the pages
     * ask for their content.
     */
    private lateinit var call: CallModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.favorite)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navView: BottomNavigationView = findViewById(R.id.navigation)
        navView.setOnItemSelectedListener(this)
        // The farms item is shown as the current one and disabled, so it can't be picked again
        // from here.
        with(navView.menu.findItem(R.id.farms)) {
            isChecked = true
            isEnabled = false
        }

        // Raises the cursor window size for later database reads to 10 * 1024 * 1024 bytes by
        // writing a private static field through reflection. If the field can't be found or set,
        // the exception is printed and startup goes on.
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 10 * 1024 * 1024)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When a farm is present, its name replaces the default title set above.
        farm = intent.getSerializableExtra("selected.value") as Granja?
        farm?.let {
            supportActionBar?.title = it.nombre
        }
        // Tab titles follow the page indexes that contentView receives: 0 is points and 1 is
        // forms.
        val list = ArrayList<String>()
        list.add(getString(R.string.points))
        list.add(getString(R.string.forms))
        call = CallModel(this)
        val viewPager: ViewPager = findViewById(R.id.container)
        viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, this, list)
        binding.tabs.setupWithViewPager(viewPager)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun contentView(index: Int): Int {
        // Page 0 gets the chart layout. Any other index gets the recycler layout.
        return if (index == 0) R.layout.activity_chart else R.layout.fragment_recycler
    }

    override fun contentView(index: Int, rootView: View) {
        if (index == 0) {
            val listButton: Button = rootView.findViewById(R.id.name)
            val chart: RadarChart = rootView.findViewById(R.id.chart)
            call.eval(listButton, chart, farm!!)
        } else {
            val items = rootView.findViewById<RecyclerView>(R.id.items)
            items.itemAnimator = DefaultItemAnimator()
            items.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The list page needs only the farm id, which must also be non-null.
            call.eval(this, this, items, farm!!.id!!)
        }
    }

    /**
     * Called from the list when a form is chosen. It passes the current farm on together with the
     * chosen form.
     */
    override fun onItemSelected(item: Form) {
        startActivity(
            Intent(this, StatusActivity::class.java)
                .putExtra("selected.value", farm)
                .putExtra("form", item)
        )
    }

    /**
     * Does the database work for both pages inside viewModelScope. It keeps the activity context
     * for DBHelper, for the dialog and for the chart colors.
     */
    private class CallModel(private val context: Context): ViewModel() {

        private val db: DBHelper = DBHelper(context)

        /**
         * Builds one radar point per form that is not a self-evaluation, in the order
         * getFormsByModule(2) returns them. This keeps the labels, both entry lists and the axis
         * numbers aligned by position.
         */
        fun eval(button: Button, chart: RadarChart, farm: Granja) {

            viewModelScope.launch {

                val forms = db.getFormsByModule(2)

                // getForm() must return a form, because it is dereferenced with !!. Its answers
                // are also dereferenced with !!, but only once some question id matches.
                val selfEvaluation = db.getForm()
                val selfQuestions = db.getQuestions(selfEvaluation!!.id)

                // Answers are keyed as "formId_farmId", so these are this farm's answers to
                // selfEvaluation.
                val selfAnswers = db.getAnswerLocals("${selfEvaluation.id}_${farm.id}")

                val labels = ArrayList<String>()

                val entries = ArrayList<RadarEntry>()
                val entries2 = ArrayList<RadarEntry>()
                for (form in forms) {

                    // self-evaluation forms are skipped
                    if (form.autoevaluacion == 1) {
                        continue
                    }

                    // Dialog numbers count only plotted entries from 1, as the axis labels do.
                    labels.add("${labels.size + 1}: ${form.nombre}")

                    val questions = ArrayList<Question>()
                    val topQuestions = db.getQuestions(form.id)
                    var index = 0
                    // Flattens each top question and its subquestions into one list with outline
                    // numbers. For example, top questions get "1" and "2", and the subquestions of
                    // the second get "2.1" and "2.2".
                    for (question in topQuestions) {
                        question.index = (++index).toString()
                        questions.add(question)
                        db.getQuestions(form.id, question.id)?.let {
                            var subIndex = 0
                            for (subquestion in it) {
                                subquestion.index = "${index}.${++subIndex}"
                                questions.add(subquestion)
                            }
                        }
                    }

                    var total = 0
                    var good = 0
                    // This farm's saved answers to the form, read once for all its questions.
                    val formAnswers = db.getAnswerLocals("${form.id}_${farm.id}")
                    // stays true only while every question has a local answer
                    var answered = true
                    for (question in questions) {
                        // Credit here comes from the form returned by getForm(). A question counts
                        // as good when selfEvaluation holds the same question id and
                        // selfEvaluation's answer for it is correct.
                        selfQuestions.find { it.id == question.id }?.let { shared ->
                            selfAnswers!!.find { it.pregunta == shared.id && it.acertada }?.let {
                                ++good
                            }
                        }

                        // A question adds to total when this farm answered it correctly. It also
                        // adds whenever its type id is 6, whether answered or not.
                        if (formAnswers?.find { it.pregunta == question.id && it.acertada } != null ||
                            question.tipo_pregunta_id == 6) {
                            ++total
                        }

                        if (formAnswers?.find { it.pregunta == question.id } == null) {
                            answered = false
                        }
                    }
                    if (total > questions.size) total = questions.size

                    if (answered && questions.isNotEmpty()) {
                        // Each question is worth 100 / questions.size percent. With 8 questions that
                        // is 12.5 each, so a total of 6 plots at 75. A form with no questions plots
                        // at zero.
                        val percents = 100F / questions.size
                        entries.add(RadarEntry(total * percents))
                        entries2.add(RadarEntry(good * percents))
                    } else {
                        entries.add(RadarEntry(0F))
                        entries2.add(RadarEntry(0F))
                    }

                }

                // The dialog lists the numbered labels with no action on tapping an item. Only OK
                // closes it.
                button.setOnClickListener {
                    AlertDialog.Builder(context)
                        .setTitle("Evaluaciones")
                        .setItems(labels.toTypedArray(), null)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }

                //// chart init

                chart.description.isEnabled = false
                chart.webLineWidth = 1f
                chart.webColor = Color.LTGRAY
                chart.webLineWidthInner = 1f
                chart.webColorInner = Color.LTGRAY
                chart.webAlpha = 100
                // Touch is off, so the chart can't be rotated, highlighted or zoomed by the user.
                chart.isTouchEnabled = false

                chart.animateXY(1400, 1400, Easing.EaseInOutQuad)

                // Setup xAxis
                val xAxis = chart.xAxis
                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        // Entry index 0 is shown as 1, which matches the numbering of the dialog
                        // labels.
                        return ".    ${value.toInt() + 1}"
                    }
                }
                xAxis.textColor = Color.BLACK
                xAxis.textSize = 14f

                // Setup Yaxis
                val yAxis: YAxis = chart.yAxis
                yAxis.textColor = Color.DKGRAY
                yAxis.axisMinimum = 0f
                yAxis.axisMaximum = 100f
                // The labels are forced over the fixed 0 to 100 range, so the five marks fall at
                // 0, 25, 50, 75 and 100.
                yAxis.setLabelCount(5, true)

                // Setup Legend
                val legend = chart.legend
                legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                legend.orientation = Legend.LegendOrientation.VERTICAL
                legend.setDrawInside(false)
                legend.textSize = 18f

                // The green set plots total, the share of questions answered correctly in each
                // form. The blue set plots good, the credit taken from selfEvaluation, and is
                // named after selfEvaluation.
                val set1 = RadarDataSet(entries, "Evaluación")
                set1.color = context.getColor(R.color.green)
                set1.fillColor = context.getColor(R.color.green)
                set1.setDrawFilled(true)
                set1.fillAlpha = 180
                set1.lineWidth = 2f
                set1.isDrawHighlightCircleEnabled = true
                set1.setDrawHighlightIndicators(false)

                val set2 = RadarDataSet(entries2, selfEvaluation.nombre)
                set2.color = context.getColor(R.color.blue)
                set2.fillColor = context.getColor(R.color.blue)
                set2.setDrawFilled(true)
                set2.fillAlpha = 180
                set2.lineWidth = 2f
                set2.isDrawHighlightCircleEnabled = true
                set2.setDrawHighlightIndicators(false)

                val sets = ArrayList<IRadarDataSet>()
                sets.add(set1)
                sets.add(set2)

                // The green set is added first and the blue set second. The value text on every
                // point is drawn at size 8.
                val data = RadarData(sets)
                data.setValueTextSize(8f)
                chart.data = data
                // Redraws the chart once the data is assigned, after the coroutine has read
                // everything from the database.
                chart.invalidate()
            }

        }

        /**
         * Fills the forms page with the same module-2 forms as the chart, minus the
         * self-evaluations. A null autoevaluacion counts as not a self-evaluation. Each form gets
         * this farm's local record, keyed "formId_farmId", before the adapter is set.
         */
        fun eval(context: Context, callback: ChartAdapter.Callback, items: RecyclerView, farm: Int) {

            // Opens its own DBHelper from the passed context instead of using the db field.
            val helper = DBHelper(context)
            viewModelScope.launch {
                val list = helper.getFormsByModule(2)
                    .filter { it.autoevaluacion == null || it.autoevaluacion != 1 }
                for (form in list) {
                    form.local = helper.getFormLocalsById("${form.id}_${farm}")
                }

                // The adapter is given the activity as callback, so a tap on a row reaches
                // onItemSelected.
                items.adapter = ChartAdapter(list, callback)
            }
        }

    }

}
