/*
 * Shows an attachment's filename in a child TextView with id header. The view looks up that
 * TextView on every bind.
 */
package no.callelor.forwarded.attachment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import no.callelor.forwarded.attachment.AttachmentViewModel
import no.callelor.forwarded.lib.R

/**
 * Header row above a group of attachments; its filename holds the group's title.
 */
class AttachmentHeaderView : FrameLayout {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * The layout must place a TextView with id header inside this view; otherwise the lookup
     * returns null and setting the text fails.
     */
    fun bindTo(attachment: AttachmentViewModel.AttachmentUI) {
        findViewById<TextView>(R.id.header).text = attachment.filename
    }
}
