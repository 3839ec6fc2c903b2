/*
 * Shows one questionnaire form, optionally for a chosen farm, and lets the user answer it, attach
 * photos or files, and save or finish it. Loading and saving go through the nested CallModel,
 * whose coroutines call back into setup, load and execUI. The answers list is shared state:
 * CallModel fills it from the database, attachment results append to it or change it, and action
 * sends it on submit. cameraIndex and text are set when a pick starts and read when
 * onActivityResult returns. setup must run before load or any attachment result, because both rely
 * on data, questions and upload.
 */
package com.zenvatix.wec

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.CursorWindow
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetia.util.Cast
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zenvatix.wec.adapter.QuestionAdapter
import com.zenvatix.wec.core.Api
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Topic
import com.zenvatix.wec.databinding.ActivityFormBinding
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormActivity : NavigationActivity(), Evaluable, Callback, QuestionAdapter.Callback {

    private lateinit var binding: ActivityFormBinding
    private var farm: Granja? = null
    private var isTopic = false
    private lateinit var form: Form
    /**
     * Daily attempt limit for topic checks; onCreate sets it to 2 before any comparison uses it.
     */
    private var times = 0
    /**
     * True when today's topic attempts have reached the limit; it hides save and makes the
     * question adapter read-only.
     */
    private var fault = false
    /**
     * Created in onCreate, and every database and network step goes through it, so it must exist
     * before any click or callback.
     */
    private lateinit var call: CallModel
    /**
     * Row label that started the last photo or file pick; result handling writes to it with !!, so
     * a result arriving without a prior photo or file call would throw.
     */
    private var text: TextView? = null
    /**
     * Bytes kept between setBlob and the document-save result, which writes them out.
     */
    private var blob: ByteArray? = null
    /**
     * Question id the pending attachment belongs to; it is matched against AnswerLocal.pregunta
     * and Question.id when the result returns.
     */
    private var cameraIndex = 0
    private var questions = ArrayList<Question>()
    /**
     * Size cap in KB, delivered by setup; it is null until then, and the attachment checks unwrap
     * it with !!.
     */
    private var upload: Int? = null
    /**
     * Data rows from setup, matched to question rows by orden in load.
     */
    private var data: List<Data>? = null
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_OPEN_FILE = 2
    var photoFile: File? = null
    private val REQUEST_PERMISSIONS_CAMERA = 3
    private val FILE_PICKER_REQUEST = 4
    /**
     * Filled asynchronously from the local copy, extended by attachments, handed to every row
     * filler, and attached to the FormLocal on submit.
     */
    private val answers = ArrayList<AnswerLocal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Enlarge the cursor window so rows with large blobs can be read
        try {
            val field: Field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 10 * 1024 * 1024)
        } catch (e: Exception) {
            // If the field cannot be reached, the error is only logged and the default window size
            // stays.
            e.printStackTrace()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener(this)

        // Asked early so the camera is usually allowed before a photo row is tapped; the result is
        // not used here.
        checkPermission(Manifest.permission.CAMERA, REQUEST_PERMISSIONS_CAMERA)

        call = CallModel(this)
        farm = (intent.getSerializableExtra("selected.value") as Granja?)
        form = (intent.getSerializableExtra("form") as Form)
        isTopic = intent.getBooleanExtra("isTopic", false)

        binding.form.text = form.nombre
        if (farm != null) {
            binding.name.text = farm!!.nombre
            // Questions load only when a farm was passed, so without one setup never runs and the
            // list stays empty.
            call.eval(this, form, farm!!)
        } else {
            // A blank Granja stands in, so farm itself is never null after this point.
            farm = Granja()
        }

        if (form.local != null) {
            // Previously saved answers are appended to answers in the background; the local id is
            // assumed non-null.
            call.eval(answers, form.local?.id!!)
        }

        // Attempts are stored as "<form id><date>,.-<count>"
        val key = form.id.toString() + Cast.date2String("yy_MM_dd")
        val values = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
        // The default makes a first visit parse as the current key with count 0; a stored key for
        // another form or day leaves lastTime at 0.
        val exp = values.getString("topicTimes", "$key,.-0")
        val expire = exp!!.split(",.-")
        var lastTime = 0
        if (key == expire[0]) {
            lastTime = expire[1].toInt()
        }
        times = 2
        binding.save.setOnClickListener {
            // lastTime is read once in onCreate, so every press in one session writes the same
            // value, e.g. stored 0 gives "key,.-1" on each press until the screen is reopened.
            if (isTopic && lastTime <= times) {
                val keyValues = getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
                val edit = keyValues.edit()
                edit.putString("topicTimes", key + ",.-" + lastTime.inc())
                edit.apply()
            }
            action(call, false)
        }
        binding.finish.setOnClickListener { action(call, true) }
        if (form.local != null) {
            // A finished local form cannot be saved again, so both buttons are hidden.
            if (form.local?.finalizado!!) {
                binding.save.visibility = View.GONE
                binding.finish.visibility = View.GONE
            }
        }

        if (isTopic) {
            binding.save.text = "Verificar Respuesta"
            binding.finish.visibility = View.GONE
            if (lastTime > 0) {
                binding.save.text = "Verificar de Nuevo"
            }
            // Example: a stored count of 2 for today's key gives lastTime 2 >= 2, which hides save
            // and fills the error text; addBad is what makes it visible.
            fault = lastTime >= times && isTopic
            if (fault) {
                binding.save.visibility = View.GONE
                binding.error.text =
                    "Ha fallado la evaluación " + times + ". intentelo nuevamente" + " mañana."
            }
        }
    }

    /**
     * Builds the local record with id "<form id>_<farm id>", so one farm keeps one copy per form.
     * isNew is true only when the form had no local copy. disable blocks double taps until execUI
     * answers.
     */
    private fun action(call: CallModel, finished: Boolean) {
        disable()
        val local = FormLocal(
            form.id.toString() + "_" + farm?.id!!,
            form.id,
            farm?.id!!,
            form.modulo_id,
            finished,
            form.autoevaluacion,
            false
        )
        local.cuestionario_detalle = answers
        call.eval(this, local, form.local == null, this)
    }

    private fun enable() {
        binding.loading.visibility = View.GONE
        binding.container.isEnabled = true
        binding.save.isEnabled = true
        binding.finish.isEnabled = true
    }

    private fun disable() {
        binding.loading.visibility = View.VISIBLE
        binding.container.isEnabled = false
        binding.save.isEnabled = false
        binding.finish.isEnabled = false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * SUCCESS hands the form back with RESULT_OK and closes; FAILURE re-enables the controls. Any
     * other value leaves the screen disabled.
     */
    override fun execUI(value: Int) {
        if (value == Value.SUCCESS.id) {
            setResult(RESULT_OK, intent.putExtra("form", form))
            Toast.makeText(this, R.string.success, Toast.LENGTH_SHORT).show()
            finish()
        } else if (value == Value.FAILURE.id) {
            enable()
            Snackbar.make(binding.container, R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Creates a temp JPEG in the app's pictures folder and passes its FileProvider uri, with
     * authority package name plus ".provider", as the camera output. If no camera app resolves or
     * the file cannot be made, nothing is launched.
     */
    private fun takePicture(pos: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (((takePictureIntent.resolveActivity(packageManager)) != null)) {
            photoFile = try {
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val storageDir : File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
            } catch (ex: Exception) {
                null
            }
            if (photoFile != null) {
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    photoFile!!
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraIndex = pos
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && photoFile != null) {
            // Whole KB by integer division, e.g. 2,047,999 bytes gives 1999 and passes a cap of
            // 2000.
            if (photoFile!!.length() / 1024 <= upload!!) {
                val image = FileInputStream(photoFile)
                // An existing answer for the question is reused, so a new photo replaces the old
                // bytes instead of adding a second entry.
                var answer = answers.firstOrNull { it.pregunta == cameraIndex }
                if (answer == null) {
                    answer = AnswerLocal("", "", cameraIndex, "", null, false, 0)
                    answers.add(answer)
                }
                val bytes = image.use { it.readBytes() }
                answer.archivo = bytes
                answer.acertada = true
                // Camera results are always tagged code 1, which gives the label "Foto" and a
                // ".png" name below.
                answer.extension = 1
                // Code to label: 1 or 7 give a photo, 3 or 4 a spreadsheet, and unknown codes such
                // as -1 the generic document label.
                val str = when (answer.extension) {
                    1, 7 -> "Foto"
                    2 -> "PDF"
                    3, 4 -> "Hoja de Calculo"
                    8 -> "Musica"
                    9 -> "Video"
                    else -> "Documento"
                }
                val ext = when (answer.extension) {
                    1 -> "png"
                    2 -> "pdf"
                    3 -> "xls"
                    4 -> "xlsx"
                    5 -> "doc"
                    6 -> "docx"
                    7 -> "jpg"
                    8 -> "mp3"
                    9 -> "mp4"
                    else -> ""
                }
                text!!.text = str
                val isPhoto = (answer.extension == 1 || answer.extension == 7)
                // Tapping the row previews photos in a dialog and saves other kinds through the
                // document picker, both via setBlob.
                text!!.setOnClickListener { setBlob(bytes, "$str.$ext", isPhoto) }
                val question = questions.firstOrNull { it.id == cameraIndex }
                question?.let {
                    question.modulo_id = 1
                    question.flg = true
                }
            } else {
                Toast.makeText(
                    this,
                    "El archivo excede el tamaño (" + upload + " KB)",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Request 100 comes from the TableActivity opened in onItemSelected; an OK result triggers
        // a non-final save.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            action(call, false)
        }

        if (requestCode == REQUEST_OPEN_FILE && resultCode == RESULT_OK) {
            // The cast throws if the picker returned no uri.
            val fileUri: Uri = data?.data as Uri
            val inputStream: InputStream? = contentResolver.openInputStream(fileUri)
            var answer = answers.firstOrNull { it.pregunta == cameraIndex }
            // The answer is added before the file is read, so an oversized or unreadable file
            // still leaves an empty entry for this question.
            if (answer == null) {
                answer = AnswerLocal("", "", cameraIndex, "0", null, false, 0)
                answers.add(answer)
            }
            try {
                val picked = inputStream?.use { it.readBytes() }
                if ((picked!!.size / 1024) > upload!!) {
                    Toast.makeText(
                        this,
                        "El archivo excede el tamaño (" + upload + " KB)",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    answer.archivo = picked
                    answer.acertada = true
                    // Codes come from the uri's text suffix, ignoring case; a content uri without
                    // one of these endings stays -1. Each suffix matches only one test, e.g.
                    // "docx" does not end with "doc".
                    answer.extension = -1
                    if (fileUri.toString().endsWith("png", true)) {
                        answer.extension = 1
                    }
                    if (fileUri.toString().endsWith("pdf", true)) {
                        answer.extension = 2
                    }
                    if (fileUri.toString().endsWith("xls", true)) {
                        answer.extension = 3
                    }
                    if (fileUri.toString().endsWith("xlsx", true)) {
                        answer.extension = 4
                    }
                    if (fileUri.toString().endsWith("doc", true)) {
                        answer.extension = 5
                    }
                    if (fileUri.toString().endsWith("docx", true)) {
                        answer.extension = 6
                    }
                    if (fileUri.toString().endsWith("jpg", true)) {
                        answer.extension = 7
                    }
                    if (fileUri.toString().endsWith("mp3", true)) {
                        answer.extension = 8
                    }
                    if (fileUri.toString().endsWith("mp4", true)) {
                        answer.extension = 9
                    }
                    val str = when (answer.extension) {
                        1, 7 -> "Foto"
                        2 -> "PDF"
                        3, 4 -> "Hoja de Calculo"
                        8 -> "Musica"
                        9 -> "Video"
                        else -> "Documento"
                    }
                    val ext = when (answer.extension) {
                        1 -> "png"
                        2 -> "pdf"
                        3 -> "xls"
                        4 -> "xlsx"
                        5 -> "doc"
                        6 -> "docx"
                        7 -> "jpg"
                        8 -> "mp3"
                        9 -> "mp4"
                        else -> ""
                    }
                    text!!.text = str
                    val isPhoto = (answer.extension == 1 || answer.extension == 7)
                    // Captured now, so the click handler keeps these bytes even if the answer is
                    // changed later.
                    val bytes = answer.archivo
                    text!!.setOnClickListener { setBlob(bytes, "$str.$ext", isPhoto) }
                    // Only a stored file flags the question as answered.
                    val question = questions.firstOrNull() { it.id == cameraIndex }
                    question?.let {
                        question.modulo_id = 1
                        question.flg = true
                    }
                }
            } catch (e: Exception) {
                // An unreadable file leaves the answer as it is
            }
        }

        if (requestCode == FILE_PICKER_REQUEST && resultCode == RESULT_OK) {
            val documentUri = data?.data
            if (documentUri != null) {
                try {
                    // A null stream returns from the whole method; this is the last branch, so
                    // nothing else is skipped.
                    val outputStream: OutputStream = contentResolver.openOutputStream(documentUri) ?: return
                    outputStream.write(blob!!)
                    outputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Called by CallModel once questions, data and the upload cap are loaded. Rows are editable
     * only when the local form is not finished and today's attempt limit is not reached.
     */
    override fun setup(
        questions: ArrayList<Question>,
        data: Boolean,
        list: List<Data>?,
        upload: Int?
    ) {
        this.questions = questions
        this.upload = upload
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = QuestionAdapter(questions, this, form.local?.finalizado != true && !fault)
        this.data = list
    }

    override fun quit() {
        Toast.makeText(this, "No hay evaluaciones disponibles", Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Shows the limit message only when the attempt limit was reached; otherwise the call changes
     * nothing.
     */
    override fun addBad() {
        if (fault) {
            binding.error.visibility = View.VISIBLE
        }
    }

    /**
     * Photos are decoded and scaled to 256 by 256 for a dialog; undecodable bytes are caught,
     * leaving the image empty. Other files open a create-document picker named by name, and the
     * FILE_PICKER_REQUEST result writes blob there.
     */
    override fun setBlob(blob: ByteArray?, name: String, photo: Boolean) {
        this.blob = blob
        if (photo) {
            val image = ImageView(this)
            try {
                var bitmap = BitmapFactory.decodeByteArray(blob!!, 0, blob.size)
                bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false)
                image.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle(R.string.image)
                .setView(image).setPositiveButton(android.R.string.ok, null).show()
        } else {
            val intentFile = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intentFile.addCategory(Intent.CATEGORY_OPENABLE)
            intentFile.type = "*/*"
            intentFile.putExtra(Intent.EXTRA_TITLE, name)

            startActivityForResult(intentFile, FILE_PICKER_REQUEST)
        }
    }

    /**
     * Looks for the Data whose orden equals the question id; if several match, the last one wins.
     * It passes that match, the shared answers and the farm's crops to CallModel, with the auto
     * flag true only when autoevaluacion is 1.
     */
    override fun load(
        question: Question,
        layout: RadioGroup,
        callback: QuestionAdapter.Callback,
        enabled: Boolean
    ) {
        var data: Data? = null
        if (!this.data.isNullOrEmpty()) {
            for (datum in this.data!!) {
                if (datum.orden != null && question.id == datum.orden) {
                    data = datum
                }
            }
        }
        call.eval(
            question,
            layout,
            callback,
            answers,
            enabled,
            this,
            farm!!.cultivos,
            farm!!.id!!,
            data,
            form.id,
            form.autoevaluacion == 1
        )
    }

    override fun photo(index: Int, text: TextView) {
        this.text = text
        // Right after a request the permission is still not granted, so the first tap only asks
        // and the user must tap again.
        if (checkPermission(Manifest.permission.CAMERA, REQUEST_PERMISSIONS_CAMERA)) {
            takePicture(index)
        }
    }

    override fun file(index: Int, text: TextView) {
        this.text = text
        val intent : Intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.type = "*/*"
        // cameraIndex also tracks file picks, so photo and file results share one pending
        // question.
        cameraIndex = index
        startActivityForResult(
            intent,
            REQUEST_OPEN_FILE
        )
    }

    override fun onItemSelected(item: Data, cultivo: Cultivation) {
        startActivityForResult(
            Intent(this, TableActivity::class.java)
                .putExtra("selected.value", farm)
                .putExtra("form", form).putExtra("data", item)
                .putExtra("cultivo", cultivo), 100
        )
    }

    override fun onItemSelected(item: Data) {
        startActivity(
            Intent(this, ViewActivity::class.java).putExtra("selected.value", farm)
                .putExtra("form", form).putExtra("data", item)
        )
    }

    override fun onItemSelected(topic: Topic, chapter: Chapter, course: Course) {
        // The blobs are cleared on the passed objects themselves, so they travel without them and
        // the caller's copies lose them too.
        course.blob = null
        chapter.blob = null
        startActivity(
            Intent(this, TopicActivity::class.java).putExtra("selected.value", topic)
                .putExtra("course", course).putExtra("chapter", chapter)
        )
    }

    /**
     * Requests the permission when missing and returns the state at call time. The request dialog
     * is asynchronous, so the return value is false until a later call.
     */
    private fun checkPermission(permission: String, requestCode: Int) : Boolean {
        if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), requestCode)
        }
        return checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun execUI(error: Array<String>) {
    }

    /**
     * Each eval overload runs its work in viewModelScope and reports back through the callback
     * interfaces, never returning UI state directly.
     */
    class CallModel(context: Context): ViewModel() {
        private val api = Api(context.getString(R.string.api_url))
        val db = DBHelper(context)

        /**
         * Numbers top-level questions "1", "2" and their children "1.1", "1.2", keeping each child
         * right after its parent in the list. Data counts only when rows exist and the farm has
         * crops, and only then is each orden replaced by db.getData's result.
         */
        fun eval(callback: Callback, form: Form, farm: Granja) {
            viewModelScope.launch {
                val data = db.getDatas(form.id)
                val isData = !data.isNullOrEmpty() && farm.cultivos?.isNotEmpty() == true
                val questions = ArrayList<Question>()
                var q = 0

                for (question in db.getQuestions(form.id)) {
                    q++
                    question.index = q.toString()
                    questions.add(question)
                    // Called again with the parent id to fetch that question's sub-questions.
                    db.getQuestions(form.id, question.id)?.let { subquestions ->
                        subquestions.forEachIndexed { index, subquestion ->
                            subquestion.index = "${q}." + (index + 1)
                            questions.add(subquestion)
                        }
                    }
                }

                if (isData) {
                    for (datum in data) {
                        datum.orden = db.getData(datum.formulario_id, datum.orden!!).toInt()
                    }
                }
                val upload = db.getUpload()
                callback.setup(questions, isData, data, upload.cantidad)
            }
        }

        /**
         * Appends in the background, so answers may still be empty if the user acts before the
         * load ends.
         */
        fun eval(answers: ArrayList<AnswerLocal>, form: String) {
            viewModelScope.launch {
                val items = db.getAnswerLocals(form)
                if (items?.isNotEmpty() == true) {
                    answers.addAll(items)
                }
            }
        }

        fun eval(
            question: Question,
            layout: RadioGroup,
            callback: QuestionAdapter.Callback,
            answers: ArrayList<AnswerLocal>,
            enabled: Boolean,
            cb: Callback,
            cultivos: List<Int>?,
            farm: Int,
            obj: Data?,
            form: Int,
            isAuto: Boolean
        ) {
            viewModelScope.launch {
                fillQuestion(isAuto, answers, this@CallModel, question, farm, layout, enabled, obj, form, cultivos, cb, callback)
            }
        }

        /**
         * Runs on the IO dispatcher; it throws if no token is stored and returns whatever the API
         * call returns.
         */
        suspend fun eval(formLocal: FormLocal, context: Context): String? {
            return withContext(Dispatchers.IO) {
                val preferences = context.getSharedPreferences("com.zenvatix.wec", Context.MODE_PRIVATE)
                val token = preferences.getString("preference.token", null)
                api.sendForm(formLocal, token!!)
            }
        }

        /**
         * Delegates the whole save to SaveForm, which reports back through event.
         */
        fun eval(context: Context, formLocal: FormLocal, isNew: Boolean, event: Evaluable) {
            viewModelScope.launch {
                SaveForm(formLocal, this@CallModel, isNew, context, event)()
            }
        }
    }

    /**
     * The ids that execUI compares against.
     */
    internal enum class Value(val id: Int) {
        SUCCESS(1),
        FAILURE(2)
    }
}
