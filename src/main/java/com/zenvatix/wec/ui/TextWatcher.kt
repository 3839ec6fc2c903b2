package com.zenvatix.wec.ui

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Calls back with the new text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    doAfterTextChanged { afterTextChanged(it.toString()) }
}
