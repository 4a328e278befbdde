package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Only the positive button reaches the listener; the negative one just closes the dialog.
 */
interface DialogListener {
    fun onYes()
}

/**
 * Shows an alert whose title and message use the asset font at [fontPath]. The positive button
 * calls [listener]; the negative button only dismisses and appears only when [no] is non-null.
 */
fun showDialog(context: Context, title: String, message: String, yes: String, no: String?,
               fontPath: String, listener: DialogListener) {
    // A missing font falls back to the default typeface.
    val font = runCatching { Typeface.createFromAsset(context.assets, fontPath) }.getOrNull()
    // 20 dp in pixels, e.g. 40 px at density 2.0; the title uses it on three sides.
    val pad = (20 * context.resources.displayMetrics.density).toInt()
    val titleView = TextView(context).apply {
        text = title
        typeface = font
        textSize = 20f
        setPadding(pad, pad, pad, 0)
    }
    val messageView = TextView(context).apply {
        text = message
        typeface = font
        textSize = 16f
        // Half padding on top keeps the message close to the title.
        setPadding(pad, pad / 2, pad, 0)
    }
    val builder = AlertDialog.Builder(context)
            .setCustomTitle(titleView)
            .setView(messageView)
            .setPositiveButton(yes) { _, _ -> listener.onYes() }
    if (no != null) {
        builder.setNegativeButton(no, null)
    }
    builder.show()
}
