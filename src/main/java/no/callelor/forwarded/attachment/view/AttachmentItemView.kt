/*
 * Renders one attachment card: bindTo writes the filename and shows a status icon tinted by the
 * attachment's group, gray for BOX or SERVER and light green for SERVER_AND_BOX.
 */
package no.callelor.forwarded.attachment.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import no.callelor.forwarded.attachment.AttachmentViewModel
import no.callelor.forwarded.lib.R

class AttachmentItemView : CardView {

    /**
     * Three constructors cover both creation from code and inflation from XML with or without a
     * style attribute.
     */
    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Looks up its child views by id, so it must be called after the card's layout children have
     * been inflated.
     */
    fun bindTo(attachment: AttachmentViewModel.AttachmentUI) {
        // The filename goes into the view with id textViewFileDate.
        findViewById<TextView>(R.id.textViewFileDate).text = attachment.filename

        when (attachment.group) {
            AttachmentViewModel.Group.BOX -> {
                findViewById<ImageView>(R.id.imageViewStatus).visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(findViewById(R.id.imageViewStatus), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray)))
            }
            AttachmentViewModel.Group.SERVER -> {
                findViewById<ImageView>(R.id.imageViewStatus).visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(findViewById(R.id.imageViewStatus), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray)))
            }
            // Only an attachment in both places gets the green tint.
            AttachmentViewModel.Group.SERVER_AND_BOX -> {
                findViewById<ImageView>(R.id.imageViewStatus).visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(findViewById(R.id.imageViewStatus), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_green)))
            }
            else -> { }
        }
    }
}
