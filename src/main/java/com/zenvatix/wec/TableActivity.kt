/*
 * Runs one questionnaire screen for a chosen farm, form, data item and cultivation, all passed in
 * as intent extras. CallModel loads the questions from DBHelper and hands them back through setup,
 * which binds them to a QuestionAdapter. load then builds the answer widgets for each question,
 * and those widgets fill the shared answers list. Photo and file questions keep a pending question
 * id in cameraIndex until onActivityResult stores the bytes. The OK button turns every collected
 * answer into a TableLocal row, persists the rows and closes the screen with RESULT_OK.
 */
package com.zenvatix.wec

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.adapter.QuestionAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.TableLocal
import com.zenvatix.wec.core.bean.Topic
import com.zenvatix.wec.databinding.ActivityTableBinding

import java.io.ByteArrayOutputStream
import java.util.Date

import kotlinx.coroutines.launch

class TableActivity : NavigationActivity(), Evaluable, Callback, QuestionAdapter.Callback {

    private lateinit var binding: ActivityTableBinding
    /**
     * Label of the photo/file question that is waiting for a result; onActivityResult writes the
     * attachment kind into it.
     */
    private var text: TextView? = null
    /**
     * Holds a question id, not a list position, so results can be matched by AnswerLocal.pregunta.
     * The camera and the file picker share it, so only the latest pending request is tracked.
     */
    private var cameraIndex = 0

    /**
     * REQUEST_PERMISSIONS_CAMERA has the same value 1, but permission results and activity results
     * come through different callbacks, so the codes do not clash.
     */
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_OPEN_FILE = 2
    private val REQUEST_PERMISSIONS_CAMERA = 1

    private var call: CallModel? = null
    /**
     * One AnswerLocal per question id. CallModel.eval(question, ...) creates the entries, widget
     * listeners and onActivityResult change them, and action reads them.
     */
    private val answers = ArrayList<AnswerLocal>()
    private var farm: Granja? = null
    /**
     * These are the same Question objects the adapter displays, so setting flg and modulo_id here
     * changes the state the list shows.
     */
    private var questions = ArrayList<Question>()
    private var upload: Int? = null
    private var form: Form? = null
    private var data: Data? = null
    private var cultivo: Cultivation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<BottomNavigationView>(R.id.navigation)
            .setOnItemSelectedListener(this)
        call = CallModel(this)
        // The farm arrives under the key "selected.value". All four extras are dereferenced with
        // !! below, so the launching screen must supply each of them.
        farm = intent.getSerializableExtra("selected.value") as Granja?
        form = intent.getSerializableExtra("form") as Form?
        data = intent.getSerializableExtra("data") as Data?
        cultivo = intent.getSerializableExtra("cultivo") as Cultivation?
        binding.form.text = form!!.nombre
        binding.data.text = data!!.nombre
        binding.cultivo.text = getString(R.string.cultivation) + ": " + cultivo!!.nombre
        binding.name.text = "Granja: " + farm!!.nombre
        // Loads the questions asynchronously; the list is only built when CallModel calls setup
        // back.
        call!!.eval(this, data!!)
        binding.ok.setOnClickListener {
            action(call!!)
        }
    }

    private fun action(call: CallModel) {
        // Disables the OK button first so a second tap cannot persist the same answers twice;
        // execUI either finishes the screen or re-enables the controls.
        disable()
        val local = ArrayList<TableLocal>()
        // Keeps the millisecond clock's digits after the ninth and uses them as one shared row
        // number for this save. For example, a 13-digit value ending in 4567 gives 4567.
        val row = Date().time.toString().drop(9).toInt()
        // Only questions that have gone through load have an entry, so answers are saved only for
        // those questions.
        answers.forEach { answer ->
            if (answer.id.isEmpty()) answer.id = "0"
            val qid = "${form!!.id}_${farm!!.id}"
            // For example, form 3, farm 5, data 7, cultivation 2, question 11 and row 4567 give
            // "3_5_7_2_11_4567".
            val id = "${qid}_${data!!.id}_${cultivo!!.id}_${answer.pregunta}_$row"
            local.add(TableLocal(id,qid,answer.pregunta,answer.respuesta,data!!.id,cultivo!!.id, row,1,
                answer.archivo,answer.acertada,false))
        }
        // Persists the rows in a coroutine; the result comes back through execUI(Int).
        call.eval(local,this)
    }

    /**
     * Reverses disable: hides the progress view and unlocks the container and the OK button.
     */
    private fun enable() {
        binding.loading.visibility = View.GONE
        binding.container.isEnabled = true
        binding.ok.isEnabled = true
    }

    private fun disable() {
        binding.loading.visibility = View.VISIBLE
        binding.container.isEnabled = false
        binding.ok.isEnabled = false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Has no body, so calls to it have no effect on this screen.
     */
    override fun addBad() {

    }

    override fun execUI(error: Array<String>) {

    }

    /**
     * Receives the ids of the Value enum. SUCCESS closes the screen with RESULT_OK so the caller
     * can react. FAILURE keeps the screen open and re-enables it so the user can try again.
     */
    override fun execUI(value: Int) {
        if (value == Value.SUCCESS.id) {
            Toast.makeText(this,R.string.success,Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
        else if (value == Value.FAILURE.id) {
            enable()
            Snackbar.make(binding.container,R.string.error_generic,Snackbar.LENGTH_LONG).show()
        }
    }

    private fun takePicture(index: Int) {
        // If no camera app can handle the intent, nothing happens and cameraIndex keeps its
        // previous value.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            cameraIndex = index
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val baos = ByteArrayOutputStream()
            // The capture intent carries no output URI, so the result is the small bitmap under
            // the "data" extra. extras!! requires the result to include extras.
            val bitmap = data?.extras!!.get("data") as Bitmap?
            if (bitmap != null) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,baos)
                // The bytes go to the answer whose pregunta matches the pending question id.
                // Extension 1 is the code the labels show as "Foto".
                this.answers.find { it.pregunta == this.cameraIndex }?.let {
                    it.archivo = baos.toByteArray()
                    it.acertada = true
                    it.extension = 1
                    this.text!!.text = "Foto"
                }
                // Marks the question as answered and correct, as the text and choice widgets do.
                questions.find { it.id == cameraIndex }?.let {
                    it.modulo_id = 1
                    it.flg = true
                }
            }
        }
        if (requestCode == REQUEST_OPEN_FILE && resultCode == Activity.RESULT_OK) {
            // The cast requires the picker to return a URI; a RESULT_OK without one fails here.
            val uri = data?.data as Uri
            val input = contentResolver.openInputStream(uri)
            this.answers.find { it.pregunta == this.cameraIndex }?.let {
                // readBytes loads the whole chosen file into memory.
                it.archivo = input?.readBytes()
                it.acertada = true
                val uriString = uri.toString()
                // Each suffix is checked on its own, ignoring case, and a later match overwrites
                // an earlier one. For example, ".../report.XLSX" matches only "xlsx", giving 4 and
                // the label "Hoja de Calculo". If no suffix matches, extension keeps its earlier
                // value, and the label falls to "Documento" unless that value is between 1 and 9.
                if (uriString.endsWith("png", true)) it.extension = 1
                if (uriString.endsWith("pdf", true)) it.extension = 2
                if (uriString.endsWith("xls", true)) it.extension = 3
                if (uriString.endsWith("xlsx", true)) it.extension = 4
                if (uriString.endsWith("doc", true)) it.extension = 5
                if (uriString.endsWith("docx", true)) it.extension = 6
                if (uriString.endsWith("jpg", true)) it.extension = 7
                if (uriString.endsWith("mp3", true)) it.extension = 8
                if (uriString.endsWith("mp4", true)) it.extension = 9
                text?.text = when(it.extension) {
                    1,7 -> "Foto"
                    2 -> "PDF"
                    3,4 -> "Hoja de Calculo"
                    5,6 -> "Documento"
                    8 -> "Musica"
                    9 -> "Video"
                    else -> "Documento"
                }
            }
            // Closed after the bytes are copied; if no answer matched, the stream is closed
            // unread.
            input?.close()
            this.questions.find { it.id == this.cameraIndex }?.let {
                it.modulo_id = 1
                it.flg = true
            }
        }
    }

    /**
     * Callback from CallModel.eval(callback, data). It keeps the question list and the upload
     * value, then attaches a vertical QuestionAdapter. The data and list arguments are not read
     * here.
     */
    override fun setup(questions: ArrayList<Question>, data: Boolean, list: List<Data>?, upload: Int?) {
        this.questions = questions
        this.upload = upload
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = QuestionAdapter(questions, this, true)
    }

    /**
     * Shows a message and leaves the screen.
     */
    override fun quit() {
        Toast.makeText(this, "No hay cuestionario disponibles", Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onItemSelected(item: Data) {

    }

    override fun onItemSelected(item: Data, cultivo: Cultivation) {

    }

    override fun onItemSelected(topic: Topic, chapter: Chapter, course: Course) {

    }

    override fun setBlob(blob: ByteArray?, name: String, photo: Boolean) {

    }

    /**
     * Builds the widgets of one question inside the given RadioGroup, sharing this activity's
     * answers list. The enabled flag is not passed on.
     */
    override fun load(
        question: Question,
        layout: RadioGroup,
        callback: QuestionAdapter.Callback,
        enabled: Boolean,
    ) {
        call!!.eval(question,layout,callback,answers)
    }

    /**
     * If the permission is missing, checkPermission only starts the request and returns false, so
     * the photo is taken on a later tap once the permission has been granted.
     */
    override fun photo(index: Int, text: TextView) {
        this.text = text
        if (checkPermission(Manifest.permission.CAMERA, this.REQUEST_PERMISSIONS_CAMERA)) takePicture(index)
    }

    /**
     * Opens the system document picker for any MIME type. cameraIndex is set before the picker
     * starts so onActivityResult knows which question the file belongs to.
     */
    override fun file(index: Int, text: TextView) {
        this.text = text
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.type = "*/*"
        this.cameraIndex = index
        startActivityForResult(intent,REQUEST_OPEN_FILE)
    }

    /**
     * requestPermissions is asynchronous, so the second check runs before the user answers and
     * reports only the state at the time of the call.
     */
    private fun checkPermission(permission: String, requestCode: Int): Boolean {
        if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), requestCode)
        }
        return (checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * The ViewModel is built directly with the activity context, not through a ViewModelProvider.
     * Its work runs in viewModelScope coroutines, which use the main dispatcher.
     */
    class CallModel(context: Context) : ViewModel() {

        private val db = DBHelper(context)

        /**
         * Loads the questions for the data id and numbers them with 1-based strings: three
         * questions get "1", "2" and "3". It then passes them to setup together with the upload
         * quantity.
         */
        fun eval(callback: Callback, data: Data) {
            viewModelScope.launch {
                val list = db.getDataQuestions(data.id)
                var index = 0
                list.forEach { it.index = (++index).toString() }
                // This cast requires getDataQuestions to return an ArrayList; any other List type
                // would throw.
                val questions = list as ArrayList<Question>
                val upload = db.getUpload()
                // upload.cantidad is handed to the activity as its upload value.
                callback.setup(questions, false, null, upload.cantidad)
            }
        }

        /**
         * Builds the widgets for one question according to tipo_pregunta_id and links them to that
         * question's AnswerLocal. Types 1/7 get radio buttons and 2/8 get checkboxes. Types 3, 4,
         * 5 and 9 get text fields, and type 6 gets photo and file buttons.
         */
        fun eval(question: Question,
                 layout: RadioGroup,
                 callback: QuestionAdapter.Callback,
                 answers: ArrayList<AnswerLocal>) {
            viewModelScope.launch {
                // The entry has to exist before any listener fires, because every listener looks
                // it up with find and does nothing when it is missing. Reusing an existing entry
                // also keeps a repeated load from adding a duplicate.
                var local = answers.find { it.pregunta == question.id }
                if (local == null) {
                    local = AnswerLocal("",
                        "",
                        question.id,
                        "",
                        null,
                        false,
                        0)
                    answers.add(local)
                }
                // The stored answers are read for every type, but only the choice types turn them
                // into widgets.
                db.getAnswers(question.id).forEach { answer ->
                    if (question.tipo_pregunta_id == 1 || question.tipo_pregunta_id == 7) {
                        val radio = RadioButton(layout.context)
                        radio.text = answer.nombre
                        layout.addView(radio)
                        // The RadioGroup keeps only one button checked. This listener fires on
                        // both check and uncheck and sets flg either way, while only the checked
                        // button writes respuesta. answer.acertada 1 marks the choice as correct,
                        // and 0 marks it as wrong.
                        radio.setOnCheckedChangeListener { _, isChecked ->
                            question.flg = true
                            if (isChecked && answer.acertada == 1) {
                                question.modulo_id = 1
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = answer.id.toString()
                                    it.acertada = true
                                }
                            }
                            if (isChecked && answer.acertada == 0) {
                                question.modulo_id = 0
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = answer.id.toString()
                                    it.acertada = false
                                }
                            }
                        }
                        // Restoring runs after the listener is attached, so checking the saved
                        // choice fires it and writes the same values back.
                        if (local != null) {
                            if (local.respuesta == answer.id.toString()) {
                                radio.isChecked = true
                            }
                        }
                    }
                    if (question.tipo_pregunta_id == 2 || question.tipo_pregunta_id == 8) {
                        val checkBox = CheckBox(layout.context)
                        checkBox.text = answer.nombre
                        layout.addView(checkBox)
                        // Set while the question is built, so a checkbox question counts as
                        // flagged even before anything is ticked.
                        question.flg = true
                        checkBox.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                // respuesta holds a single answer id: the last box ticked wins,
                                // and unticking does not clear it. acertada and modulo_id are only
                                // ever set to true or 1 here, never reset.
                                answers.find { it.pregunta == question.id }
                                    ?.let { it.respuesta = answer.id.toString() }
                            }
                            if (isChecked && answer.acertada == 1) {
                                question.modulo_id = 1
                                answers.find { it.pregunta == question.id }?.let {
                                    it.acertada = true
                                }
                            }
                        }
                        if (local != null) {
                            if (local.respuesta == answer.id.toString()) {
                                checkBox.isChecked = true
                            }
                        }
                    }
                }
                // Full-width, wrap-content parameters shared by every widget built below.
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // Free-text answer. The question description, when there is one, becomes the hint.
                if (question.tipo_pregunta_id == 3) {
                    val text = EditText(layout.context)
                    question.descripcion?.let {
                        text.hint = it
                    }
                    text.layoutParams = params
                    layout.addView(text)
                    text.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(c: CharSequence?,
                                                       start: Int,
                                                       count: Int,
                                                       after: Int) {
                            // none
                        }

                        override fun onTextChanged(c: CharSequence?,
                                                   start: Int,
                                                   before: Int,
                                                   count: Int) {
                            // A blank or all-space entry counts as empty. For example, "  12 " is
                            // stored as "12", and "   " clears the answer.
                            val change = c!!.toString().trim().isNotEmpty()
                            if (change) {
                                question.modulo_id = 1
                                question.flg = true
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = c.toString().trim()
                                    it.acertada = true
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            } else {
                                question.modulo_id = 0
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = ""
                                    it.acertada = false
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // none
                        }
                    })
                    // setText runs after the watcher is attached, so restoring a saved answer
                    // re-runs onTextChanged and marks the question answered again.
                    local?.let {
                        if (it.respuesta.isNotEmpty()) text.setText(it.respuesta)
                    }
                }
                // Date answer: the root of R.layout.date must be an EditText or the cast throws.
                // The watcher works exactly like the free-text one.
                if (question.tipo_pregunta_id == 4) {
                    val inflater = LayoutInflater.from(layout.context)
                    val text = inflater.inflate(R.layout.date, null) as EditText
                    text.layoutParams = params
                    layout.addView(text)
                    text.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(c: CharSequence?,
                                                       start: Int,
                                                       count: Int,
                                                       after: Int) {
                            // none
                        }

                        override fun onTextChanged(c: CharSequence?,
                                                   start: Int,
                                                   before: Int,
                                                   count: Int) {
                            val change = c!!.toString().trim().isNotEmpty()
                            if (change) {
                                question.modulo_id = 1
                                question.flg = true
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = c.toString().trim()
                                    it.acertada = true
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            } else {
                                question.modulo_id = 0
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = ""
                                    it.acertada = false
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // none
                        }
                    })
                    local?.let {
                        if (it.respuesta.isNotEmpty()) text.setText(it.respuesta)
                    }
                }
                // Numeric answer: the root of R.layout.numeric must be an EditText. The watcher is
                // the same as for free text.
                if (question.tipo_pregunta_id == 5) {
                    val inflater = LayoutInflater.from(layout.context)
                    val text = inflater.inflate(R.layout.numeric, null) as EditText
                    text.layoutParams = params
                    layout.addView(text)
                    text.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(c: CharSequence?,
                                                       start: Int,
                                                       count: Int,
                                                       after: Int) {
                            // none
                        }

                        override fun onTextChanged(c: CharSequence?,
                                                   start: Int,
                                                   before: Int,
                                                   count: Int) {
                            val change = c!!.toString().trim().isNotEmpty()
                            if (change) {
                                question.modulo_id = 1
                                question.flg = true
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = c.toString().trim()
                                    it.acertada = true
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            } else {
                                question.modulo_id = 0
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = ""
                                    it.acertada = false
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // none
                        }
                    })
                    local?.let {
                        if (it.respuesta.isNotEmpty()) text.setText(it.respuesta)
                    }
                }
                // Time answer: the root of R.layout.time must be an EditText. The watcher is the
                // same as for free text.
                if (question.tipo_pregunta_id == 9) {
                    val inflater = LayoutInflater.from(layout.context)
                    val text = inflater.inflate(R.layout.time, null) as EditText
                    text.layoutParams = params
                    layout.addView(text)
                    text.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(c: CharSequence?,
                                                       start: Int,
                                                       count: Int,
                                                       after: Int) {
                            // none
                        }

                        override fun onTextChanged(c: CharSequence?,
                                                   start: Int,
                                                   before: Int,
                                                   count: Int) {
                            val change = c!!.toString().trim().isNotEmpty()
                            if (change) {
                                question.modulo_id = 1
                                question.flg = true
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = c.toString().trim()
                                    it.acertada = true
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            } else {
                                question.modulo_id = 0
                                answers.find { it.pregunta == question.id }?.let {
                                    it.respuesta = ""
                                    it.acertada = false
                                    it.pregunta = question.id
                                    it.id = "0"
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // none
                        }
                    })
                    local?.let {
                        if (it.respuesta.isNotEmpty()) text.setText(it.respuesta)
                    }
                }
                // Attachment answer: a label followed by a camera button and a file button, both
                // reporting the question id and this label to the activity.
                if (question.tipo_pregunta_id == 6) {
                    val inflater = LayoutInflater.from(layout.context)
                    val text = inflater.inflate(R.layout.text, null) as TextView
                    text.layoutParams = params
                    layout.addView(text)
                    val button = ImageButton(layout.context)
                    button.setImageDrawable(ContextCompat.getDrawable(layout.context,android.R.drawable.ic_menu_camera))
                    button.layoutParams = params
                    button.setOnClickListener { callback.photo(question.id, text) }
                    layout.addView(button)
                    val button2 = ImageButton(layout.context)
                    button2.setImageDrawable(ContextCompat.getDrawable(layout.context,android.R.drawable.ic_menu_share))
                    button2.layoutParams = params
                    button2.setOnClickListener { callback.file(question.id, text) }
                    layout.addView(button2)
                    // A saved attachment marks the question as answered and restores its label
                    // from the same extension codes onActivityResult uses.
                    local?.let {
                        if (it.archivo != null) {
                            question.modulo_id = 1
                            question.flg = true
                            text.text = when (it.extension) {
                                1,7 -> "Foto"
                                2 -> "PDF"
                                3,4 -> "Hoja de Calculo"
                                5,6 -> "Documento"
                                8 -> "Musica"
                                9 -> "Video"
                                else -> "Documento"
                            }
                        }
                    }
                }
            }
        }

        /**
         * Persists the rows one by one in list order, then reports SUCCESS once all of them are
         * written.
         */
        fun eval(locals: List<TableLocal>, event: Evaluable) {
            viewModelScope.launch {
                locals.forEach { db.persist(it) }
                event.execUI(Value.SUCCESS.id)
            }
        }

    }

    /**
     * Status codes passed as plain ints to Evaluable.execUI: 1 for success, 2 for failure.
     */
    enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2)
    }

}
