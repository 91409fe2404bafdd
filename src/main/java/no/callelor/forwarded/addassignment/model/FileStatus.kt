/*
 * Three report states a displayed assignment file can be in.
 */
package no.callelor.forwarded.addassignment.model

enum class FileStatus {
    REPORTED, NEW_REPORT, NO_REPORT
}
