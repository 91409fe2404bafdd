/*
 * Row view that shows a Total's reason, volume and percentage, using the same child ids and string
 * formats as SummaryItemView.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import no.callelor.forwarded.lib.R

class TotalItemView : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Finds each child by id on every call; if the layout lacks one, findViewById gives null and
     * the assignment throws. Volume and percentage are formatted through string resources.
     */
    fun bindTo(item: Total) {
        this.findViewById<TextView>(R.id.assortment).text = item.reason
        this.findViewById<TextView>(R.id.volume).text =
            context.getString(R.string.volume_string, item.volume)
        this.findViewById<TextView>(R.id.percentage).text =
            context.getString(R.string.percentage_string, item.percentage)
    }
}
