/*
 * Shows a modal dialog with a spinning progress bar beside a message, built entirely in code
 * rather than from a layout file. show builds the views, creates and shows the dialog, then
 * shrinks its window to fit the content; dismiss closes it. Only the dialog from the latest show
 * is kept, so a second show replaces the reference and dismiss needs a show before it.
 */
package com.zenvatix.wec.ui

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class ProcessingDialog {
    private var dialog: AlertDialog? = null

    fun show(context: Context, title: CharSequence, message: CharSequence) {
        // prepare
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        // Padding values given to setPadding are raw pixels, not dp.
        layout.setPadding(30, 30, 30, 30)
        layout.gravity = Gravity.CENTER
        var layoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParam.gravity = Gravity.CENTER
        layout.layoutParams = layoutParam

        // progress bar
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // Thirty pixels of right padding keep the spinner apart from the message.
        progressBar.setPadding(0, 0, 30, 0)
        // Reuses the outer layout's params object; the text gets its own fresh one below.
        progressBar.layoutParams = layoutParam

        // prepare text
        layoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.textSize = 20f
        tvText.layoutParams = layoutParam
        layout.addView(progressBar)
        layout.addView(tvText)

        // prepare dialog box
        val dialogBuilder = AlertDialog.Builder(context)
        // Back presses and taps outside cannot close it, so only dismiss does.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(layout)
        dialog = dialogBuilder.create()
        dialog!!.setTitle(title)
        dialog!!.show()

        // customize dialog box's window size
        val window = dialog!!.window
        // If the dialog has no window, it keeps its default size.
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            // WRAP_CONTENT both ways, so the window shrinks to fit its content.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    fun dismiss() {
        dialog!!.dismiss()
    }
}
