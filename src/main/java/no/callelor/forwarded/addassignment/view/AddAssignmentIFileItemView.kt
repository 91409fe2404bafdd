/*
 * Shows one assignment file as a row with a coloured report status and labelled detail lines, and
 * hides the whole row when there is no file. Each constructor inflates the same layout into this
 * view and attaches it, so the child ids that bindTo looks up exist under any of the three
 * constructors. bindTo picks the status colour and text from the FileStatus, then passes each
 * detail string to setText. setText hides any detail line whose string is empty.
 */
package no.callelor.forwarded.addassignment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import no.callelor.forwarded.addassignment.model.AssignmentFileUI
import no.callelor.forwarded.addassignment.model.FileStatus
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.view.detailsview.TitleAndTextView

class AddAssignmentIFileItemView : ConstraintLayout {
	constructor(context: Context) : super(context) {
		LayoutInflater.from(context).inflate(R.layout.view_add_assignment_file, this, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_add_assignment_file, this, true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		LayoutInflater.from(context).inflate(R.layout.view_add_assignment_file, this, true)
	}

	/**
	 * A null file sets the row to GONE so it takes no space. A non-null file sets it back to
	 * VISIBLE, so a row hidden by an earlier null bind shows again.
	 */
	fun bindTo(file: AssignmentFileUI?) {
		if (file != null) {
			this.visibility = View.VISIBLE
			// REPORTED is shown in green, NEW_REPORT in yellow and NO_REPORT in gray, and each
			// status has its own text string.
			when(file.fileStatus) {
				FileStatus.REPORTED -> {
					this.findViewById<TextView>(R.id.textViewFileStatus).setTextColor(ContextCompat.getColor(context,R.color.green))
					this.findViewById<TextView>(R.id.textViewFileStatus).text = this.resources.getString(R.string.file_status_reported)
				}
				FileStatus.NEW_REPORT -> {
					this.findViewById<TextView>(R.id.textViewFileStatus).setTextColor(ContextCompat.getColor(context,R.color.yellow))
					this.findViewById<TextView>(R.id.textViewFileStatus).text = this.resources.getString(R.string.file_status_new_report)
				}
				FileStatus.NO_REPORT -> {
					this.findViewById<TextView>(R.id.textViewFileStatus).setTextColor(ContextCompat.getColor(context,R.color.gray))
					this.findViewById<TextView>(R.id.textViewFileStatus).text = this.resources.getString(R.string.file_status_no_report)
				}
			}
			// The name and both storage strings go through setText, so with storedOnPc empty the
			// machine line is hidden while the other two still show.
			setText(this.findViewById(R.id.textViewFileName), this.context.getString(R.string.file_name), file.fileName)
			setText(this.findViewById(R.id.textViewStoredOnPc), this.context.getString(R.string.file_stored_on_machine), file.storedOnPc)
			setText(this.findViewById(R.id.textViewSentToServer), this.context.getString(R.string.file_sent_to_server), file.storedOnServer)
		}
		else {
			this.visibility = View.GONE
		}
	}

	// Shows the title/text pair only when there is text to show
	private fun setText(titleAndTextView: TitleAndTextView, title: String, text: String) {
		// The true branch must set VISIBLE again, because a pair hidden by an earlier bind with
		// empty text would otherwise stay hidden.
		if (text.isNotEmpty()) {
			titleAndTextView.bindTo(title, text)
			titleAndTextView.visibility = View.VISIBLE
		}
		else {
			titleAndTextView.visibility = View.GONE
		}
	}

}
