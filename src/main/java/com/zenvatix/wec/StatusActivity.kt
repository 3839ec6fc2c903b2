/*
 * Shows a farm's progress on one form and lists the questions it got wrong, each with a link to
 * the topic that covers it. The activity reads the farm and form from the intent, then starts two
 * loads on CallModel: one scores the form, the other fills the shared answers list. When scoring
 * finishes, setup() is called back to draw both bars and build the list. Each list row calls
 * load() to fill its RadioGroup, and a tap on its button goes through onItemSelected() to
 * TopicActivity.
 */
package com.zenvatix.wec

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.CursorWindow
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvatix.wec.adapter.StatusAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Topic
import com.zenvatix.wec.databinding.ActivityStatusBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The activity owns the answers list. CallModel fills it in place and reads it again when each row
 * is loaded.
 */
class StatusActivity : NavigationActivity(), StatusCallback, StatusAdapter.Callback {
    private lateinit var binding: ActivityStatusBinding
    private var farm: Granja? = null
    private var form: Form? = null
    private var call: CallModel? = null
    private var answers: ArrayList<AnswerLocal> = ArrayList()
    private var questions: ArrayList<Question> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStatusBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        try {
            // Raises the process-wide CursorWindow size to 10 MB through reflection, so larger
            // rows can be read. Any failure is caught and only printed, and the screen still
            // opens.
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 10 * 1024 * 1024) // 10mb
        } catch (e: Exception) {
            e.printStackTrace()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        navView.setOnItemSelectedListener(this)
        call = CallModel(this)
        farm = intent.getSerializableExtra("selected.value") as Granja?
        form = intent.getSerializableExtra("form") as Form?
        binding.form.text = farm?.nombre
        // form is unwrapped with !! on both branches, so the intent must carry a "form" extra.
        // With no farm, an empty Granja is used, but load() later still needs its id to be
        // non-null.
        if (farm != null) {
            binding.name.text = "Progreso de ${form!!.nombre}"
            binding.label1.text = "Tu avance en el manejo integral de ${form!!.nombre}"
            call!!.eval(this@StatusActivity, form!!, farm!!)
        } else farm = Granja()
        // Starts the answer load only when the form has a local record. The scoring coroutine
        // joins that job, if it is set, before it calls setup().
        form!!.local?.let { call!!.eval(answers, it.id) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun setup(questions: List<Question>, progress: Int, auto: Int) {
        // Keeps only the questions whose loaded answer is marked not acertada. Questions with no
        // answer at all are left out.
        val wrong = questions.filter {
            answers.firstOrNull { answer ->
                answer.pregunta == it.id && !answer.acertada
            } != null
        }
        this.questions = ArrayList(wrong)
        binding.status.setProgress(progress, true)
        binding.statusText.text = "${progress}%"
        binding.status.scaleY = 8f
        // Normal case: the primary bar shows the self-evaluation and the secondary bar extends to
        // the progress. For auto 40 and progress 70, the bars end at 40 and 70 and the text shows
        // "Progreso 30%".
        if (progress >= auto) {
            binding.auto.setProgress(auto, true)
            binding.auto.secondaryProgress = progress
            binding.autoText.text = "Autoevaluaci\u00f3n ${auto}% / Progreso ${progress - auto}%"
        } else {
            binding.auto.setSecondaryProgressTintList(
                ColorStateList.valueOf(
                    getColor(android.R.color.holo_red_light)
                )
            )
            // difference is negative here, so the primary bar lands on progress and the red
            // secondary bar still reaches auto. For auto 60 and progress 45, difference is -15 and
            // the text shows "Retroceso 15%".
            val difference = (progress - auto)
            binding.auto.setProgress(auto + difference, true)
            binding.auto.secondaryProgress = auto
            binding.autoText.text = "Autoevaluaci\u00f3n ${auto}% / Retroceso ${difference * -1}%"
        }
        binding.auto.scaleY = 8f
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // At 100% no list is built. Question types 6 and 2 never get a row.
        if (progress < 100) {
            binding.list.adapter = StatusAdapter(this.questions.filter {
                it.tipo_pregunta_id != 6 && it.tipo_pregunta_id != 2
            }, this)
        }
    }

    /**
     * Row callback from StatusAdapter. It needs the farm id to be non-null.
     */
    override fun load(question: Question, layout: RadioGroup) {
        call!!.eval(question, layout, answers, this, farm!!.id!!, form!!.id)
    }

    override fun onItemSelected(topic: Topic, chapter: Chapter, course: Course) {
        // Clears the blob fields before the objects are serialized into the intent extras, so that
        // data is not carried to TopicActivity.
        course.blob = null
        chapter.blob = null
        startActivity(Intent(this, TopicActivity::class.java)
            .putExtra("selected.value", topic)
            .putExtra("course", course)
            .putExtra("chapter", chapter))
    }

    class CallModel(context: Context) : ViewModel() {
        private val db: DBHelper = DBHelper(context)
        // The load of the form's answers, which setup() filters the questions by
        private var loading: Job? = null
        /**
         * Numbers the top-level questions "1", "2" and so on, and their subquestions "1.1", "1.2"
         * and so on, all in one flat list. It then scores that list against two answer sets. These
         * are keyed "formId_farmId", one for this form and one for the form returned by getForm().
         */
        fun eval(callback: StatusCallback, form: Form, farm: Granja) {
            viewModelScope.launch {
                var index = 0
                val questions = ArrayList<Question>()
                db.getQuestions(form.id).forEach { question ->
                    ++index
                    question.index = "${index}"
                    questions.add(question)
                    var pos = 0
                    db.getQuestions(form.id, question.id)?.forEach { subquestion ->
                        subquestion.index = "$index.${++pos}"
                        questions.add(subquestion)
                    }
                }
                val selfEvaluation = db.getForm()
                val selfQuestions: List<Question> = db.getQuestions(selfEvaluation!!.id)
                val auto = db.getAnswerLocals("${selfEvaluation.id}_${farm.id}")
                val local = db.getAnswerLocals("${form.id}_${farm.id}")!!
                var done = 0
                var ok = 0
                // ok counts questions that also belong to the self-evaluation form and have a
                // correct answer there. done counts questions with a correct answer on this form,
                // and every type-6 question counts as done whatever its answer.
                questions.forEach { question ->
                    if (selfQuestions?.let {
                        it.firstOrNull { item ->
                            item.id == question.id
                        }
                    } != null) {
                        val selfEvaluationCorrect = auto!!.firstOrNull { answer ->
                            answer.pregunta == question.id && answer.acertada
                        }
                        if (selfEvaluationCorrect != null) ok++
                    }
                    val correct = local.firstOrNull { answer ->
                        answer.pregunta == question.id && answer.acertada
                    }
                    if (correct != null || question.tipo_pregunta_id == 6) {
                        done++
                    }
                }
                // Each question is worth 100/size percent, and done is capped at the question
                // count. With 8 questions and 6 done, progress is 12.5 * 6 = 75.
                // A form with no questions shows 0.
                val progress = (100.0f / questions.size.coerceAtLeast(1)) * (if(done > questions.size) questions.size else done)
                loading?.join()
                // auto uses the same per-question weight as progress. With 8 questions and ok 3,
                // 12.5 * 3 = 37.5 rounds to 38.
                callback.setup(questions, progress.roundToInt(), ((100.0f / questions.size.coerceAtLeast(1)) * ok).roundToInt())
            }
        }

        /**
         * Appends the stored answers for the given key into the caller's list and keeps the job,
         * so the scoring coroutine can wait for it.
         */
        fun eval(answers: ArrayList<AnswerLocal>, form: String) {
            loading = viewModelScope.launch {
                db.getAnswerLocals(form)?.let {
                    answers.addAll(it)
                }
            }
        }

        /**
         * Builds the content under one row's RadioGroup. It adds nothing when the question's
         * answer is correct, a red error text when no topic covers the question, and otherwise a
         * button that opens that topic.
         */
        fun eval(question: Question, layout: RadioGroup, answers: ArrayList<AnswerLocal>, cb: StatusCallback, farm: Int, form: Int) {
            viewModelScope.launch {
                // The in-memory list is checked first, and the database only on a miss. An answer
                // found in the database is added to the list, so later lookups for the same
                // question use the list.
                val answer =
                    answers.firstOrNull { it -> it.pregunta == question.id } ?: db.getAnswerLocal(
                        question.id, farm
                    )
                if (answer != null) {
                    if (answer !in answers) answers.add(answer)
                } else {
                    val local =
                        answers.firstOrNull { it -> it.pregunta == question.id } ?: db.getAnswerLocal(
                            question.id, farm)
                    if(local == null) {
                        // A question with no answer anywhere gets a placeholder with acertada
                        // false. The check just below then treats it as wrong, so it still gets a
                        // topic link or the error text.
                        answers.add(AnswerLocal("", "", question.id, "", null, false, 0))
                    }
                }
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val wrong = answers.firstOrNull { it.pregunta == question.id && !it.acertada }
                if (wrong === null) return@launch
                val topic = db.getTopicByQuestion(form, question.id)
                if (topic === null) {
                    val view = TextView(layout.context)
                    view.setTextColor(layout.context.getColor(android.R.color.holo_red_light))
                    view.setText(R.string.error_answer)
                    view.layoutParams = layoutParams
                    layout.addView(view)
                    return@launch
                }
                // Both lookups follow the topic up to its chapter and course, which the click
                // handler passes on to onItemSelected().
                val chapter = db.getChapter(topic.capitulo_id)
                val course = db.getCourse(chapter!!.guia_id)
                val btn = ExtendedFloatingActionButton(layout.context)
                btn.setText(R.string.go_topic)
                btn.layoutParams = layoutParams
                btn.setOnClickListener { _ ->
                    cb.onItemSelected(topic, chapter, course!!)
                }
                layout.addView(btn)
            }
        }
    }
}
