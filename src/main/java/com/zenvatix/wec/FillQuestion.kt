/*
 * Builds the input views for one form question inside a RadioGroup and ties them to AnswerLocal
 * entries in the caller's answers list, which the view listeners keep updating after this function
 * returns. It first finds or creates the question's entry, then adds radio buttons, checkboxes,
 * text fields or file buttons according to tipo_pregunta_id, plus an optional data card for obj.
 * Listeners also set flg and modulo_id on the Question itself. A final check of the answers list
 * decides whether to show an error line or a button leading to the question's topic, and it
 * reports through cb.addBad.
 */
package com.zenvatix.wec

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvatix.wec.adapter.QuestionAdapter
import com.zenvatix.wec.core.bean.Answer
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Question

suspend fun fillQuestion(
    isAuto: Boolean,
    answers: ArrayList<AnswerLocal>,
    model: FormActivity.CallModel,
    question: Question,
    farm: Int,
    layout: RadioGroup,
    enabled: Boolean,
    obj: Data?,
    form: Int,
    cultivos: List<Int>?,
    cb: Callback,
    callback: QuestionAdapter.Callback
) {
    var wasSaved = false
    var result: AnswerLocal? = null

    // With isAuto false, the in-memory entry wins over the database one, and finding either marks
    // the answer as saved, which later suppresses the plain error line.
    if (!isAuto) result = answers.firstOrNull{ it.pregunta == question.id} ?: model.db.getAnswerLocal(question.id, farm)

    if (result != null) {
        // Only an answer from the database is new to answers; one found there is not added twice.
        if (result !in answers) answers.add(result)
        wasSaved = true
    } else {
        // In auto mode the same lookup runs, but wasSaved stays false and an entry found only in
        // the database is read without being added to answers.
        result = answers.firstOrNull{ it.pregunta == question.id} ?: model.db.getAnswerLocal(question.id, farm)
    }

    if(result == null){
        // With no answer anywhere, a blank entry with acertada false is added so the radio and
        // text listeners, which update the first entry for the question, have something to write
        // to.
        result = AnswerLocal("","", question.id, "", null, false, 0)
        answers.add(result)
    }

    val answer = result

    if (question.descripcion != null) {
        val descriptionView = TextView(layout.context)
        descriptionView.text = question.descripcion
        layout.addView(descriptionView)
    }

    val choices: List<Answer> = model.db.getAnswers(question.id)
    // Only tipo 1, 7, 2 and 8 use the choices; for other types this loop adds no views.
    for (choice in choices) {
        if (question.tipo_pregunta_id == 1 || question.tipo_pregunta_id == 7) {
            // Buttons are added straight to the RadioGroup, so checking one unchecks the others
            // and only one choice per question stays selected.
            val radio = RadioButton(layout.context)
            radio.isEnabled=enabled
            radio.text = choice.nombre
            layout.addView(radio)
            // This fires for both the newly checked and the unchecked button, but only the checked
            // one writes, copying its id and correctness into the question's first entry; for
            // example, choice 12 with acertada 1 gives respuesta "12", acertada true and modulo_id
            // 1.
            radio.setOnCheckedChangeListener { _, isChecked ->
                question.flg = true
                if (isChecked && choice.acertada == 1) {
                    question.modulo_id = 1
                    val entry: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id}
                    entry?.let {
                        it.respuesta = choice.id.toString()
                        it.acertada = true
                    }
                }
                if (isChecked && choice.acertada==0) {
                    question.modulo_id = 0
                    val entry: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id}
                    entry?.let {
                        it.respuesta = choice.id.toString()
                        it.acertada = false
                    }
                }
            }
            // The listener is attached first, so restoring the saved choice runs it and re-applies
            // modulo_id and acertada from that choice.
            if(answer.respuesta == choice.id.toString() ) radio.isChecked = true
        }

        if (question.tipo_pregunta_id == 2 || question.tipo_pregunta_id == 8) {
            val checkBox = CheckBox(layout.context)
            checkBox.isEnabled=enabled
            checkBox.text = choice.nombre
            layout.addView(checkBox)
            // flg is set on render for every checkbox question, even before any box is touched.
            question.flg = true
            // Each checked box has its own entry keyed by question and choice id, so several
            // entries may share one question.
            val savedChoice: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id && it.respuesta == choice.id.toString() }
            // The box is checked before its listener exists, so restoring it does not fire the
            // listener.
            if(savedChoice !== null) checkBox.isChecked = true
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                var entry: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id && it.respuesta == choice.id.toString() }
                // On uncheck with no matching entry, one is created here and removed again below,
                // leaving the list as it was.
                if(entry == null){
                    entry = AnswerLocal("","", question.id, choice.id.toString(), null, false, 0)
                    answers.add(entry)
                }
                entry.id = choice.id.toString()
                
                if (isChecked) entry.respuesta = choice.id.toString()
                // Only a correct choice sets acertada and modulo_id; a new entry for a wrong
                // choice keeps acertada false.
                if(isChecked && choice.acertada == 1 ){
                    question.modulo_id = 1
                    entry.acertada = true
                }
                if(!isChecked){
                    answers.remove(entry)
                }
            }
        }
    }

    // The same LayoutParams instance is given to every view below, so a later change to it, such
    // as the margins set in the data card, is shared by all of them.
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    if (question.tipo_pregunta_id == 3) {
        val editText = EditText(layout.context)
        if(question.descripcion !=null) editText.hint = question.descripcion
        editText.isEnabled=enabled
        editText.layoutParams = params
        layout.addView(editText)
        // The listener is added before setText, so restoring the saved text writes the same value
        // back into the entry.
        editText.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }

        if(answer.respuesta.isNotEmpty()) editText.setText(answer.respuesta)
    }

    if (question.tipo_pregunta_id == 4) {
        val inflater = LayoutInflater.from(layout.context)
        // Inflated with a null parent, the root's own layout attributes are dropped, hence the
        // params set next; the layout root must be an EditText or the cast throws, and the same
        // holds for the numeric and time layouts below.
        val editText = inflater.inflate(R.layout.date, null) as EditText
        editText.layoutParams = params
        editText.isEnabled=enabled
        layout.addView(editText)
        editText.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }
        if(answer.respuesta.isNotEmpty()) editText.setText(answer.respuesta)
    }

    if (question.tipo_pregunta_id == 5) {
        val inflater = LayoutInflater.from(layout.context)
        val editText = inflater.inflate(R.layout.numeric, null) as EditText
        editText.layoutParams = params
        editText.isEnabled=enabled
        layout.addView(editText)
        editText.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }
        if(answer.respuesta.isNotEmpty()) editText.setText(answer.respuesta)
    }

    if (question.tipo_pregunta_id == 9) {
        val inflater = LayoutInflater.from(layout.context)
        val editText = inflater.inflate(R.layout.time, null) as EditText
        editText.layoutParams = params
        editText.isEnabled=enabled
        layout.addView(editText)
        editText.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }
        if(answer.respuesta.isNotEmpty()) editText.setText(answer.respuesta)
    }

    if (question.tipo_pregunta_id == 6) {
        val inflater = LayoutInflater.from(layout.context)
        val label = inflater.inflate(R.layout.text, null) as TextView

        label.layoutParams = params

        layout.addView(label)

        // Camera and share buttons exist only when enabled; each passes the question id and the
        // label to the QuestionAdapter callback.
        if(enabled){
            val imageButton = ImageButton(layout.context)
            imageButton.setImageDrawable(ContextCompat.getDrawable(layout.context, android.R.drawable.ic_menu_camera))
            imageButton.layoutParams = params
            imageButton.setOnClickListener{
                callback.photo(question.id, label)
            }
            layout.addView(imageButton)

            val imageButton2 = ImageButton(layout.context)
            imageButton2.setImageDrawable(ContextCompat.getDrawable(layout.context, android.R.drawable.ic_menu_share))
            imageButton2.layoutParams = params
            imageButton2.setOnClickListener{
                callback.file(question.id, label)
            }
            layout.addView(imageButton2)
        }

        // A stored file sets modulo_id to 1 and flg, and the label then shows the file kind and
        // hands the file to cb.setBlob when tapped.
        if(answer.archivo !==null){
            question.modulo_id = 1
            question.flg = true
            val tipo = when (answer.extension) {
                1,7 -> "Foto"
                2 -> "PDF"
                3, 4 -> "Hoja de Calculo"
                8 -> "Musica"
                9 -> "Video"
                else -> "Documento"
            }
            val extension = when (answer.extension) {
                1 -> "png"
                7 -> "jpg"
                2 -> "pdf"
                3 -> "xls"
                4 -> "xlsx"
                5-> "doc"
                6 -> "docx"
                8 -> "mp3"
                9 -> "mp4"
                else -> ""
            }
            // For example, extension 7 gives "Foto.jpg" and isPhoto true, extension 5 gives
            // "Documento.doc", and an unmapped code such as 0 gives "Documento." with an empty
            // suffix.
            val fileName = "${tipo}.${extension}"
            label.text = tipo
            val isPhoto = answer.extension == 1 || answer.extension == 7
            label.setOnClickListener {
                cb.setBlob(answer.archivo, fileName, isPhoto )
            }
        }
    }

    if (obj !== null) {
        val inflater = LayoutInflater.from(layout.context)
        val itemView = inflater.inflate(R.layout.data, null)

        val name = itemView.findViewById<TextView>(R.id.name)
        val description = itemView.findViewById<TextView>(R.id.description)
        val view = itemView.findViewById<ExtendedFloatingActionButton>(R.id.view)

        // Indexes are keyed by form and farm, so form 3 and farm 15 give "3_15"; without results
        // the view button is hidden.
        val searchKey = "${form}_${farm}"
        val results = model.db.getIndexes(searchKey, obj.id)
        if(results == null || results.isEmpty()) view.visibility = View.GONE

        val container = itemView.findViewById<LinearLayout>(R.id.container)

        // For example, question index 4 shows "4.1 - " followed by obj.nombre.
        name.text = "${question.index}.1 - ${obj.nombre}"
        description.text = obj.descripcion
        if(obj.descripcion.isNullOrEmpty()){
            description.visibility = View.GONE
        }
        view.setOnClickListener {
            cb.onItemSelected(obj)
        }
        val dpValue = 16
        val context = container.context
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            context.resources.displayMetrics
        ).toInt()

        // params is one shared object. This adds 16dp margins on the left, top and right,
        // which is 32px at density 2.0.
        params.setMargins(margin, margin, margin, 0)

        val options: MutableList<Cultivation> = mutableListOf()

        // One button is made per crop id, each fetched from the database in list order; a null or
        // empty cultivos list adds none.
        if(cultivos!= null && cultivos.isNotEmpty()) for (cultivo in cultivos){
            val crop = model.db.getCultivation(cultivo)
            options.add(crop)
        }

        for (cultivation in options){
            val button = ExtendedFloatingActionButton(container.context)
            button.layoutParams = params
            button.setOnClickListener {
                cb.onItemSelected(obj, cultivation)
            }
            button.text = cultivation.nombre
            container.addView(button)
        }
        itemView.layoutParams = params

        layout.addView(itemView)
    }


    // This runs once at build time, so later changes made through the views do not re-run it.
    // Entries with an empty respuesta, such as the blank one made above, are skipped; the text
    // listeners never set acertada, so a non-empty text answer counts here unless its stored entry
    // already has it true.
    val wrongAnswer = answers.firstOrNull{ it.pregunta == question.id && !it.acertada && it.respuesta.isNotEmpty()}


    if(wrongAnswer !== null){
        val explanation = model.db.getTopicByQuestion(form, question.id)
        // Without a topic, the red error line and addBad appear only for an answer that was not
        // already saved, and the function returns either way.
        if(explanation == null){
            if(!wasSaved){
                val textView =  TextView(layout.context)
                textView.setTextColor(layout.context.getColor(android.R.color.holo_red_light))
                textView.setText(R.string.error_answer)
                textView.layoutParams = params
                layout.addView(textView)
                cb.addBad()
            }
            return
        }

        // A topic's chapter must exist here, as the !! throws otherwise; the course is only
        // unwrapped when the button is clicked.
        val chapter = model.db.getChapter(explanation.capitulo_id)
        val course = model.db.getCourse(chapter!!.guia_id)
        val nested =  ExtendedFloatingActionButton(layout.context)
        nested.setText(R.string.go_topic)
        // Unlike the branch above, addBad is called here whether or not the answer was saved.
        cb.addBad()
        nested.layoutParams = params
        nested.setOnClickListener {
            cb.onItemSelected(explanation, chapter, course!!)
        }
        layout.addView(nested)
    }
}
