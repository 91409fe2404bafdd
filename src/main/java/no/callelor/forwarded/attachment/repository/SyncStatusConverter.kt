/*
 * Converts between AttachmentSyncStatus and its string form in both directions, with null passing
 * through either way.
 */
package no.callelor.forwarded.attachment.repository

class SyncStatusConverter {

    /**
     * Only the three exact lowercase values match, so any other text, including different casing,
     * yields null rather than an error.
     */
    fun fromString(value: String?): AttachmentSyncStatus? {
        return when (value) {
            AttachmentSyncStatus.SERVER.status -> AttachmentSyncStatus.SERVER
            AttachmentSyncStatus.BOX.status -> AttachmentSyncStatus.BOX
            AttachmentSyncStatus.SERVER_AND_BOX.status -> AttachmentSyncStatus.SERVER_AND_BOX
            else -> null
        }
    }

    fun attachmentSyncStatusToString(status: AttachmentSyncStatus?) = status?.status
}
