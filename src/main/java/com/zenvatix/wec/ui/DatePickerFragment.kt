package com.zenvatix.wec.ui

import android.app.DatePickerDialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar
import java.util.Date

/**
 * A dialog that the fragment manager recreates keeps the date shown but has no listener, since the
 * listener belongs to the screen that was closed.
 */
class DatePickerFragment(private val date: Date = Date()) : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Sets the listener before the dialog exists; onCreateDialog passes whatever listener is
         * set at that moment.
         */
        fun getInstance(
            date: Date,
            listener: DatePickerDialog.OnDateSetListener
        ): DatePickerFragment {
            val frag = DatePickerFragment(date)
            frag.setListener(listener)
            return frag
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        // Calendar.MONTH is zero-based (January = 0), which is what DatePickerDialog expects, so
        // the value passes through unchanged.
        val c = Calendar.getInstance()
        c.time = date

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(
            requireActivity(), listener,
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        )
    }
}
