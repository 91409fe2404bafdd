/*
 * Builds the table from four inner tables and two scroll views bound through
 * ViewStickyTableLayoutBinding. On each call, bindTo links the two scroll views' offsets, clears
 * all four tables and fills them again. For the header list, the first entry goes to the sticky
 * header and the rest to the scrollable header. For each data row, the first cell goes to the
 * fixed column and the remaining cells into a new row of the scrollable column. Every cell is a
 * TextView of fixed size, and the first column uses its own width dimension.
 */
package no.callelor.forwarded.keyfigures.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import no.callelor.forwarded.lib.R
import no.callelor.forwarded.lib.databinding.ViewStickyTableLayoutBinding
import no.callelor.util.inflater

// Table with a sticky header row and a sticky first column; header and content scroll together
class StickyTableLayout : ConstraintLayout {
	constructor(context: Context) : super(context) {
		this.binding = ViewStickyTableLayoutBinding.inflate(context.inflater, this, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		this.binding = ViewStickyTableLayoutBinding.inflate(context.inflater, this, true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		this.binding = ViewStickyTableLayoutBinding.inflate(context.inflater, this, true)
	}

	private val wrapWrapTableRowParams = TableRow.LayoutParams(
		TableRow.LayoutParams.WRAP_CONTENT,
		TableRow.LayoutParams.WRAP_CONTENT
	)
	/**
	 * Cell sizes in pixels are read once from dimension resources while the view is built.
	 */
	private val columnWidthSticky = resources.getDimensionPixelSize(R.dimen.sticky_column_width)
	private val columnWidths = resources.getDimensionPixelSize(R.dimen.column_width)
	private val columnHeight = resources.getDimensionPixelSize(R.dimen.column_height)
	private val columnPadding = resources.getDimensionPixelSize(R.dimen.column_padding)

	private var binding: ViewStickyTableLayoutBinding

	fun bindTo(headers: List<String>, rows: List<List<String>>) {
		with(binding) {
			// Each scroll view copies its offset to the other, so header and content stay aligned
			// whichever one is dragged. scrollTo to an unchanged offset fires no further change,
			// which ends the echo.
			scrollContent.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
				scrollHeader.scrollTo(scrollX, scrollY)
			}
			scrollHeader.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
				scrollContent.scrollTo(scrollX, scrollY)
			}
		}

		// Clearing first lets bindTo be called again with new data without old rows piling up.
		removeColumns()
		addHeaders(headers)
		addRows(rows)
	}

	private fun addRows(rows: List<List<String>>) {
		for (rowData in rows) {
			// A row with no cells still gets a fixed cell, so the fixed column keeps one entry for
			// each scrollable row.
			val textViewFixed = makeTableRowWithText(rowData.firstOrNull() ?: "",
				columnWidthSticky,
				columnHeight
			)
			binding.tableFixedColumn.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray))
			binding.tableFixedColumn.addView(textViewFixed)

			val tableRow = TableRow(context)
			tableRow.layoutParams = wrapWrapTableRowParams
			tableRow.gravity = Gravity.CENTER
			tableRow.setBackgroundColor(Color.WHITE)

			// Index 0 is already in the fixed column, so for the row ["Jan", "5", "7"] this row
			// gets "5" and "7".
			for ((index, rowItem) in rowData.withIndex()) {
				if (index == 0) {
					continue
				}
				tableRow.addView(makeTableRowWithText(rowItem, columnWidths, columnHeight))
			}
			binding.tableScrollableColumn.addView(tableRow)
		}
	}

	private fun addHeaders(headers: List<String>) {
		val row = TableRow(context)
		row.layoutParams = wrapWrapTableRowParams
		row.gravity = Gravity.CENTER
		row.setBackgroundColor(Color.LTGRAY)

		val rowSticky = TableRow(context)
		rowSticky.layoutParams = wrapWrapTableRowParams
		rowSticky.gravity = Gravity.CENTER
		rowSticky.setBackgroundColor(Color.LTGRAY)

		// Headers are split the same way as rows, so header column n lines up with cell n of every
		// row.
		for ((index, rowItem) in headers.withIndex()) {

			if(index == 0){
				rowSticky.addView(makeTableRowWithText(rowItem, columnWidthSticky, columnHeight))
			} else {
				row.addView(makeTableRowWithText(rowItem, columnWidths, columnHeight))
			}

		}
		binding.tableStickyHeader.addView(rowSticky)
		binding.tableScrollableHeader.addView(row)
	}

	private fun removeColumns() {
		binding.tableStickyHeader.removeAllViews()
		binding.tableScrollableHeader.removeAllViews()
		binding.tableFixedColumn.removeAllViews()
		binding.tableScrollableColumn.removeAllViews()
	}


	/**
	 * The fixed width and height are what keep cells of the separate sticky and scrollable tables
	 * aligned with each other.
	 */
	private fun makeTableRowWithText(text: String, columnWidth: Int, columnHeight: Int): TextView {
		val textView = TextView(context)
		textView.gravity = Gravity.CENTER
		textView.height = columnHeight
		textView.width = columnWidth
		textView.text = text
		textView.setPadding(columnPadding, 0, columnPadding, 0)
		textView.setBackgroundResource(R.drawable.column_border)
		return textView
	}
}
