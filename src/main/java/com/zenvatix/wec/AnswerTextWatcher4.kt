/*
 * Syncs a text field with a shared Question and its answer entry as the user types. onTextChanged
 * is the only active callback; it sets flags on the question and rewrites the matching entry in
 * place.
 */
package com.zenvatix.wec

import android.text.Editable
import android.text.TextWatcher
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Question

class AnswerTextWatcher4(
    private val question : Question,
    private val answers : ArrayList<AnswerLocal>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Non-blank text marks the question as answered; blank text clears the stored answer
    override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence throws; trimmed text such as " x " becomes "x", and whitespace-only
        // input counts as blank.
        if ( c!!.toString().trim().isNotEmpty() ) {
            question.modulo_id = 1
            question.flg = true
            answers.find {
                it.pregunta == question.id
            }?.also { ans ->
                ans.respuesta = c.toString().trim()
                ans.acertada = true
                ans.pregunta= question.id
                ans.id = "0"
            }
        } else {
            question.modulo_id = 0
            answers.find {
                it.pregunta == question.id
            }?.also { ans ->
                ans.respuesta = ""
                // acertada tracks only whether text is present: any non-blank input sets it true,
                // with no check of the content.
                ans.acertada = false
                ans.pregunta= question.id
                ans.id = "0"
            }
        }
    }
}
