/*
 * Renders one row of the assortment list, choosing a header, summary or default look from the
 * concrete ListItem type passed to bindTo. The adapter recycles rows, so every branch rewrites the
 * separator visibility and all three texts, leaving nothing shown from an earlier item.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import no.callelor.forwarded.lib.R

/**
 * The adapter inflates this view from the item layout, so it keeps the XML constructors; that
 * layout must contain separator, assortment, logs and volume views.
 */
class AssortmentItemView: ConstraintLayout {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)


    fun bindTo(item: ListItem) {
        when(item) {
            is HeaderItemUI -> {
                // Only headers show the separator; the other branches use GONE so it takes no
                // space.
                findViewById<FrameLayout>(R.id.separator).visibility = View.VISIBLE

                val assortmentTextView = findViewById<TextView>(R.id.assortment)
                assortmentTextView.text = item.title
                assortmentTextView.setTypeface(assortmentTextView.typeface, Typeface.BOLD)

                // Headers carry no count or volume, so blanking these clears values left by a
                // recycled row.
                findViewById<TextView>(R.id.logs).text = ""
                findViewById<TextView>(R.id.volume).text = ""
            }
            is SummaryItemUI -> {
                findViewById<FrameLayout>(R.id.separator).visibility = View.GONE

                findViewById<TextView>(R.id.assortment).text = item.description
                findViewById<TextView>(R.id.assortment).setTypeface(findViewById<TextView>(R.id.assortment).typeface, Typeface.BOLD)

                findViewById<TextView>(R.id.logs).text = item.count.toString()
                // Logs takes the assortment text's typeface, already bold from the line above, as
                // its base.
                findViewById<TextView>(R.id.logs).setTypeface(findViewById<TextView>(R.id.assortment).typeface, Typeface.BOLD)

                // The volume Double is formatted through the volume_string resource of the view's
                // context.
                findViewById<TextView>(R.id.volume).text = context.getString(R.string.volume_string,item.volume)
                findViewById<TextView>(R.id.volume).setTypeface(findViewById<TextView>(R.id.assortment).typeface, Typeface.BOLD)
            }
            is DefaultItemUI -> {
                findViewById<FrameLayout>(R.id.separator).visibility = View.GONE

                findViewById<TextView>(R.id.assortment).text = item.description
                findViewById<TextView>(R.id.logs).text = item.count.toString()
                findViewById<TextView>(R.id.volume).text = context.getString(R.string.volume_string,item.volume)
                // A header or summary item made these bold before.
                listOf(R.id.assortment, R.id.logs, R.id.volume).map { findViewById<TextView>(it) }
                    .forEach { it.typeface = Typeface.create(it.typeface, Typeface.NORMAL) }
            }
        }
    }
}
