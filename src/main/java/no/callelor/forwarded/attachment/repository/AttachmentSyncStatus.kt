/*
 * Names the places an attachment can be held, each paired with a lowercase string that
 * SyncStatusConverter maps to and from.
 */
package no.callelor.forwarded.attachment.repository

enum class AttachmentSyncStatus(val status: String) {
    SERVER("server"),
    BOX("box"),
    SERVER_AND_BOX("server_and_box")
}
