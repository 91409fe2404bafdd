/*
 * Row view for a Header. bindTo writes the header's title into the child TextView with id header,
 * looking it up on every bind, so the inflated layout must contain that id.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import no.callelor.forwarded.lib.R

class HeaderItemView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindTo(item: Header) {
        this.findViewById<TextView>(R.id.header).text = item.title
    }
}
