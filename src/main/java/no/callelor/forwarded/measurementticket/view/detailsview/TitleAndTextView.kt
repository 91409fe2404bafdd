/*
 * Stacks a heading string and a body string vertically. Every constructor passes through the
 * shared init block, which sets the orientation and attaches the layout's children, so bindTo can
 * find them.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import no.callelor.forwarded.lib.R

/**
 * A title above its text; inflates title_and_text_view into itself.
 */
class TitleAndTextView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.title_and_text_view, this)
    }

    /**
     * Looks both children up again on every call and overwrites both texts.
     */
    fun bindTo(titleText: String, text: String) {
        findViewById<TextView>(R.id.title_view).text = titleText
        findViewById<TextView>(R.id.main_text_view).text = text
    }
}
