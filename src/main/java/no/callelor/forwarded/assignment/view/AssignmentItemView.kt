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

    fun bindTo(assortment: AssignmentUI) {
        findViewById<TextView>(R.id.textViewOrder).text = assortment.orderNumber
        findViewById<TextView>(R.id.textViewServiceName).text = assortment.serviceItemName
        findViewById<TextView>(R.id.textViewSupplierName).text = assortment.supplierName
        findViewById<TextView>(R.id.textViewOwnerShipMark).text = assortment.ownerShipMark
        findViewById<TextView>(R.id.textViewTradeOrder).text = assortment.connectedTradeOrderNum

        // Both branches set visibility explicitly because a recycled card keeps whatever
        // visibility the previous item left.
        if (assortment.message != null) {
            // The message is placed into the prefix string and then parsed as HTML, so any markup
            // inside it is rendered too.
            val formattedString = resources.getString(R.string.order_message_prefix, assortment.message)
            findViewById<TextView>(R.id.textViewMessage).text = UiUtil.fromHtml(formattedString)
            findViewById<TextView>(R.id.textViewMessage).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.textViewMessage).visibility = View.GONE
        }
    }

}
