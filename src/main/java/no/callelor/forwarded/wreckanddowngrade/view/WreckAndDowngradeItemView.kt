/*
 * Renders one list row into a fixed set of TextViews. Three kinds of item share the same row: a
 * detail item fills the four main fields, and a per-assortment or grand-total summary fills the
 * summary title and volume. Rows are recycled by the RecyclerView, so each branch also passes null
 * to the fields it does not use; otherwise text left over from an earlier item would stay on
 * screen.
 */
package no.callelor.forwarded.wreckanddowngrade.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.wreckanddowngrade.repository.PerAssortmentSummaryItem
import no.callelor.forwarded.wreckanddowngrade.repository.SummaryItem
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngrade
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeItem
import no.callelor.util.setTextOrHideIfEmpty

class WreckAndDowngradeItemView : ConstraintLayout {

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * The type checks run in order, with WreckAndDowngrade first, and only the first matching
     * branch fills the row.
     */
    fun bindTo(item: WreckAndDowngradeItem) {
        if (item is WreckAndDowngrade) {
            findViewById<TextView>(R.id.text_first).setTextOrHideIfEmpty(item.assortmentGroup2Name)
            // Joins the number and name with one space, so assortmentNum 12 and assortmentName
            // "Pine" give "12 Pine".
            findViewById<TextView>(R.id.text_second).setTextOrHideIfEmpty(item.assortmentNum.toString().plus(" ").plus(item.assortmentName))
            findViewById<TextView>(R.id.text_third).setTextOrHideIfEmpty(item.reasonDescription)
            // The "%.2f" format rounds to two decimals using the default locale, so 3.456 shows as
            // "3.46", or as "3,46" in a locale that uses a decimal comma.
            findViewById<TextView>(R.id.text_fourth).setTextOrHideIfEmpty("%.2f".format(item.volPerReason))
            findViewById<TextView>(R.id.summary_text).setTextOrHideIfEmpty(null)
            findViewById<TextView>(R.id.summary_vol).setTextOrHideIfEmpty(null)

        } else if (item is PerAssortmentSummaryItem) {
            hideMainText()
            findViewById<TextView>(R.id.summary_text).setTextOrHideIfEmpty(item.title)
            findViewById<TextView>(R.id.summary_vol).setTextOrHideIfEmpty("%.2f".format(item.vol))

        } else if (item is SummaryItem) {
            hideMainText()
            // SummaryItem supplies only a volume, so its label comes from the R.string.total
            // resource.
            findViewById<TextView>(R.id.summary_text).setTextOrHideIfEmpty(context.getString(R.string.total))
            findViewById<TextView>(R.id.summary_vol).setTextOrHideIfEmpty("%.2f".format(item.vol))

        }
    }


    /**
     * Shared by both summary branches so that summary rows never show detail text left over from a
     * recycled row.
     */
    private fun hideMainText() {
        findViewById<TextView>(R.id.text_first).setTextOrHideIfEmpty(null)
        findViewById<TextView>(R.id.text_second).setTextOrHideIfEmpty(null)
        findViewById<TextView>(R.id.text_third).setTextOrHideIfEmpty(null)
        findViewById<TextView>(R.id.text_fourth).setTextOrHideIfEmpty(null)
    }
}
