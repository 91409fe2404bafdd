package no.callelor.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.setTextOrHideIfEmpty(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
