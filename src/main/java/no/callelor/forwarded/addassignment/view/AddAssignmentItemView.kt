/*
 * Fills one added-assignment list item from an AddedAssignmentUI. It sets client and order name as
 * plain text, binds service, ownership and trade order as labelled title/text pairs, adds an
 * optional comment and binds up to two file rows. No constructor inflates a layout, so bindTo
 * needs these child ids to be in the view already.
 */
package no.callelor.forwarded.addassignment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import no.callelor.forwarded.addassignment.model.AddedAssignmentUI
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.view.detailsview.TitleAndTextView

class AddAssignmentItemView : ConstraintLayout {
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	)

	fun bindTo(assignment: AddedAssignmentUI) {
		this.findViewById<TextView>(R.id.textViewClient).text = assignment.client
		this.findViewById<TextView>(R.id.textViewOrderName).text = assignment.orderName
		this.findViewById<TitleAndTextView>(R.id.service_name).bindTo(
			titleText = this.context.getString(R.string.service_name),
			text = assignment.serviceType
		)
		this.findViewById<TitleAndTextView>(R.id.ownership_mark).bindTo(
			titleText = this.context.getString(R.string.ownership),
			text = assignment.ownerShipMark
		)
		// A null trade order number is bound as an empty string, so its pair stays shown with
		// empty text rather than being hidden.
		this.findViewById<TitleAndTextView>(R.id.order_number).bindTo(
			titleText = this.context.getString(R.string.trade_order),
			text = assignment.connectedTradeOrderNum ?: ""
		)

		if (assignment.message.isNullOrEmpty()) {
			this.findViewById<TitleAndTextView>(R.id.comment).visibility = View.GONE
		}
		else {
			this.findViewById<TitleAndTextView>(R.id.comment).visibility = View.VISIBLE
			this.findViewById<TitleAndTextView>(R.id.comment).bindTo(
				titleText = this.context.getString(R.string.order_message),
				text = assignment.message.toString()
			)
		}
		// getOrNull returns null past the end of the list. With one file, fileStatus2 therefore
		// hides itself, and files after the second are never shown.
		this.findViewById<AddAssignmentIFileItemView>(R.id.fileStatus1).bindTo(assignment.fileInfoList.getOrNull(0))
		this.findViewById<AddAssignmentIFileItemView>(R.id.fileStatus2).bindTo(assignment.fileInfoList.getOrNull(1))
	}
}
