/*
 * Display value for one file of an assignment and its report status.
 */
package no.callelor.forwarded.addassignment.model

data class AssignmentFileUI(val fileStatus: FileStatus, val fileName: String, val storedOnPc: String, val storedOnServer: String)
