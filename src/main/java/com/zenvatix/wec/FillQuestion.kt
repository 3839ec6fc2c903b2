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

/**
 * Builds the widgets for one question inside layout and keeps answers in step with them. Entries
 * in answers are matched to the question by pregunta, so handlers edit the shared objects in
 * place.
 */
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
    // True only when isAuto is false and an answer for this question was found in answers or the
    // database. It later stops the error text and addBad from being added.
    var wasSaved = false
    var result: AnswerLocal? = null

    if (!isAuto) result = answers.firstOrNull{ it.pregunta == question.id} ?: model.db.getAnswerLocal(question.id, farm)

    if (result != null) {
        // Only an answer from the database is new to answers; one found there is not added twice.
        if (result !in answers) answers.add(result)
        wasSaved = true
    } else {
        // With isAuto, a found answer is used to fill the widgets but is not added to answers
        // here.
        result = answers.firstOrNull{ it.pregunta == question.id} ?: model.db.getAnswerLocal(question.id, farm)
    }

    // Makes sure answers holds an entry for this question, so the text and radio handlers below
    // always have one to update.
    if(result == null){
        result = AnswerLocal("","", question.id, "", null, false, 0)
        answers.add(result)
    }

    // A val copy that the listeners and restore checks below can use without null checks.
    val x = result

    if (question.descripcion != null) {
        val view3 = TextView(layout.context)
        view3.text = question.descripcion
        layout.addView(view3)
    }

    val answers1: List<Answer> = model.db.getAnswers(question.id)
    for (answer6 in answers1) {
        // The radio buttons sit directly in the RadioGroup, so only one can be checked at a time.
        // Each check writes the chosen option id and its correctness to the first entry for this
        // question.
        if (question.tipo_pregunta_id == 1 || question.tipo_pregunta_id == 7) {
            val rb1 = RadioButton(layout.context)
            rb1.isEnabled=enabled
            rb1.text = answer6.nombre
            layout.addView(rb1)
            rb1.setOnCheckedChangeListener { _, isChecked ->
                question.flg = true
                if (isChecked && answer6.acertada == 1) {
                    question.modulo_id = 1
                    val miObjeto: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id}
                    miObjeto?.let {
                        it.respuesta = answer6.id.toString()
                        it.acertada = true
                    }
                }
                if (isChecked && answer6.acertada==0) {
                    question.modulo_id = 0
                    val miObjeto: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id}
                    miObjeto?.let {
                        it.respuesta = answer6.id.toString()
                        it.acertada = false
                    }
                }
            }
            // This runs after the listener is attached, so restoring a saved choice also sets
            // modulo_id and acertada again.
            if(x.respuesta == answer6.id.toString() ) rb1.isChecked = true
        }

        // Checkboxes keep one entry per checked option, found by pregunta plus respuesta.
        // Unchecking removes that entry.
        if (question.tipo_pregunta_id == 2 || question.tipo_pregunta_id == 8) {
            val cb2 = CheckBox(layout.context)
            cb2.isEnabled=enabled
            cb2.text = answer6.nombre
            layout.addView(cb2)
            question.flg = true
            val miObjeto: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id && it.respuesta == answer6.id.toString() }
            // The saved state is restored before the listener is attached, so no entry is created
            // or removed here.
            if(miObjeto !== null) cb2.isChecked = true
            cb2.setOnCheckedChangeListener { _, isChecked ->
                var miObjeto2: AnswerLocal? = answers.firstOrNull { it.pregunta == question.id && it.respuesta == answer6.id.toString() }
                if(miObjeto2 == null){
                    miObjeto2 = AnswerLocal("","", question.id, answer6.id.toString(), null, false, 0)
                    answers.add(miObjeto2)
                }
                miObjeto2.id = answer6.id.toString()
                
                if (isChecked) miObjeto2.respuesta = answer6.id.toString()
                if(isChecked && answer6.acertada == 1 ){
                    question.modulo_id = 1
                    miObjeto2.acertada = true
                }
                if(!isChecked){
                    answers.remove(miObjeto2)
                }
            }
        }
    }

    val paramsCursos = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    if (question.tipo_pregunta_id == 3) {
        val editText = EditText(layout.context)
        if(question.descripcion !=null) editText.hint = question.descripcion
        editText.isEnabled=enabled
        editText.layoutParams = paramsCursos
        layout.addView(editText)
        editText.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }

        // An empty saved value is not restored. A non-empty one goes through the listener above
        // and is written back unchanged.
        if(x.respuesta.isNotEmpty()) editText.setText(x.respuesta)
    }

    if (question.tipo_pregunta_id == 4) {
        val inflater = LayoutInflater.from(layout.context)
        val text4 = inflater.inflate(R.layout.date, null) as EditText
        text4.layoutParams = paramsCursos
        text4.isEnabled=enabled
        layout.addView(text4)
        text4.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }
        if(x.respuesta.isNotEmpty()) text4.setText(x.respuesta)
    }

    if (question.tipo_pregunta_id == 5) {
        val inflater = LayoutInflater.from(layout.context)
        val text4 = inflater.inflate(R.layout.numeric, null) as EditText
        text4.layoutParams = paramsCursos
        text4.isEnabled=enabled
        layout.addView(text4)
        text4.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }
        if(x.respuesta.isNotEmpty()) text4.setText(x.respuesta)
    }

    if (question.tipo_pregunta_id == 9) {
        val inflater = LayoutInflater.from(layout.context)
        val text4 = inflater.inflate(R.layout.time, null) as EditText
        text4.layoutParams = paramsCursos
        text4.isEnabled=enabled
        layout.addView(text4)
        text4.doOnTextChanged { text, _, _, _ ->
            answers.firstOrNull { it.pregunta == question.id }?.respuesta = text.toString()
        }
        if(x.respuesta.isNotEmpty()) text4.setText(x.respuesta)
    }

    if (question.tipo_pregunta_id == 6) {
        val inflater = LayoutInflater.from(layout.context)
        val at = inflater.inflate(R.layout.text, null) as TextView

        at.layoutParams = paramsCursos

        layout.addView(at)

        if(enabled){
            val imageButton = ImageButton(layout.context)
            imageButton.setImageDrawable(ContextCompat.getDrawable(layout.context, android.R.drawable.ic_menu_camera))
            imageButton.layoutParams = paramsCursos
            imageButton.setOnClickListener{
                callback.photo(question.id, at)
            }
            layout.addView(imageButton)

            val imageButton2 = ImageButton(layout.context)
            imageButton2.setImageDrawable(ContextCompat.getDrawable(layout.context, android.R.drawable.ic_menu_share))
            imageButton2.layoutParams = paramsCursos
            imageButton2.setOnClickListener{
                callback.file(question.id, at)
            }
            layout.addView(imageButton2)
        }

        if(x.archivo !==null){
            question.modulo_id = 1
            question.flg = true
            // The extension code sets both the label and the file suffix. For example, 7 gives
            // "Foto.jpg", and 5 gives "Documento.doc".
            var tipo = when (x.extension) {
                1,7 -> "Foto"
                2 -> "PDF"
                3, 4 -> "Hoja de Calculo"
                8 -> "Musica"
                9 -> "Video"
                else -> "Documento"
            }
            var extension = when (x.extension) {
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
            val fileName = "${tipo}.${extension}"
            at.text = tipo
            // Only codes 1 and 7 are passed to setBlob as images.
            val ext = x.extension == 1 || x.extension == 7
            at.setOnClickListener {
                cb.setBlob(x.archivo, fileName, ext )
            }
        }
    }

    if (obj !== null) {
        val parent = LayoutInflater.from(layout.context)
        val itemView = parent.inflate(R.layout.data, null)

        val name = itemView.findViewById<TextView>(R.id.name)
        val description = itemView.findViewById<TextView>(R.id.description)
        val view = itemView.findViewById<ExtendedFloatingActionButton>(R.id.view)

        // For example, form 3 and farm 12 give the key "3_12". With no indexes, the view button is
        // hidden.
        val searchKey = "${form}_${farm}"
        val results = model.db.getIndexes(searchKey, obj.id)
        if(results == null || results.isEmpty()) view.visibility = View.GONE

        val container = itemView.findViewById<LinearLayout>(R.id.container)

        name.text = "${question.index}.1 - ${obj.nombre}"
        // An empty or missing description hides its row.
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

        // paramsCursos is one shared object. This adds 16dp margins on the left, top and right,
        // which is 32px at density 2.0.
        paramsCursos.setMargins(margin, margin, margin, 0)

        val options: MutableList<Cultivation> = mutableListOf()

        // Each crop id gets one button that passes the crop along with obj.
        if(cultivos!= null && cultivos.isNotEmpty()) for (row in cultivos){
            val crop = model.db.getCultivation(row)
            options.add(crop)
        }

        for (cultivation in options){
            val button = ExtendedFloatingActionButton(container.context)
            button.layoutParams = paramsCursos
            button.setOnClickListener {
                cb.onItemSelected(obj, cultivation)
            }
            button.text = cultivation.nombre
            container.addView(button)
        }
        itemView.layoutParams = paramsCursos

        layout.addView(itemView)
    }


    // A wrong answer here means an entry for this question that is not marked correct and has a
    // non-empty respuesta.
    val respuestaObjeto = answers.firstOrNull{ it.pregunta == question.id && !it.acertada && it.respuesta.isNotEmpty()}


    if(respuestaObjeto !== null){
        val explanation = model.db.getTopicByQuestion(form, question.id)
        // When there is no topic to link to, the error text is shown and counted only for answers
        // that were not loaded from saved data.
        if(explanation == null){
            if(!wasSaved){
                val textView =  TextView(layout.context)
                textView.setTextColor(layout.context.getColor(android.R.color.holo_red_light))
                textView.setText(R.string.error_answer)
                textView.layoutParams = paramsCursos
                layout.addView(textView)
                cb.addBad()
            }
            return
        }

        val chapter = model.db.getChapter(explanation.capitulo_id)
        val course = model.db.getCourse(chapter!!.guia_id)
        val nested =  com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton(layout.context)
        nested.setText(R.string.go_topic)
        // When a topic exists, the wrong answer is always counted, whether or not it was saved.
        cb.addBad()
        nested.layoutParams = paramsCursos
        nested.setOnClickListener {
            cb.onItemSelected(explanation, chapter, course!!)
        }
        layout.addView(nested)
    }
}
