package no.callelor.forwarded.common.util

/**
 * Expects the dotted form, e.g. ".PRI" gives true and "pri" gives false.
 */
fun shouldSendFileToDM(fileExtension: String?): Boolean =
    fileExtension in FileExtensions.ShouldSendToDM()
