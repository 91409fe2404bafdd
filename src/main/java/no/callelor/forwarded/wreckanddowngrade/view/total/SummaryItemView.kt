/*
 * Row view that shows a TotalSummary's reason, volume and percentage in three child TextViews of
 * its inflated layout.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import no.callelor.forwarded.lib.R

class SummaryItemView : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Looks up each child by id on every call, so a layout lacking one of these ids gives null and
     * the text assignment throws; both Doubles are formatted through string resources.
     */
    fun bindTo(item: TotalSummary) {
        this.findViewById<TextView>(R.id.assortment).text = item.reason
        this.findViewById<TextView>(R.id.volume).text =
            context.getString(R.string.volume_string, item.volume)
        this.findViewById<TextView>(R.id.percentage).text =
            context.getString(R.string.percentage_string, item.percentage)
    }
}
