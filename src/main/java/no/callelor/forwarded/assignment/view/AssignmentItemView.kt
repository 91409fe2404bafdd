/*
 * Card view that fills its child text views from one AssignmentUI, looking each one up by id on
 * every bind. The three constructors let it be inflated from XML.
 */
package no.callelor.forwarded.assignment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import no.callelor.forwarded.assignment.AssignmentUI
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.lib.R

class AssignmentItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindTo(assignment: AssignmentUI) {
        findViewById<TextView>(R.id.textViewOrder).text = assignment.orderNumber
        findViewById<TextView>(R.id.textViewServiceName).text = assignment.serviceItemName
        findViewById<TextView>(R.id.textViewSupplierName).text = assignment.supplierName
        findViewById<TextView>(R.id.textViewOwnerShipMark).text = assignment.ownerShipMark
        findViewById<TextView>(R.id.textViewTradeOrder).text = assignment.connectedTradeOrderNum

        // A null message hides the message line. Any other value, even an empty one, is put into
        // the order_message_prefix string and shown as HTML.
        if (assignment.message != null) {
            val formattedString = resources.getString(R.string.order_message_prefix, assignment.message)
            findViewById<TextView>(R.id.textViewMessage).text = UiUtil.fromHtml(formattedString)
            findViewById<TextView>(R.id.textViewMessage).visibility = View.VISIBLE
        } else {
            // Both branches set visibility, so a recycled card never keeps the previous item's
            // message showing. GONE also removes the line's space.
            findViewById<TextView>(R.id.textViewMessage).visibility = View.GONE
        }
    }

}
