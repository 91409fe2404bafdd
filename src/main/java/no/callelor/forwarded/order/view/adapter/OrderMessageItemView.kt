/*
 * Displays an OrderMessage's text in the row's textViewMessage child.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderMessage

/**
 * Row with the order's message under the message header.
 */
class OrderMessageItemView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates nothing itself, so the textViewMessage child must already be in place. Each call
     * replaces the previous message.
     */
    fun bindTo(orderMessage: OrderMessage) {
        findViewById<TextView>(R.id.textViewMessage).text = orderMessage.message
    }
}
