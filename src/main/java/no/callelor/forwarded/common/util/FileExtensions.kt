/*
 * Groups file extensions into named sets that callers test with the in operator.
 */
package no.callelor.forwarded.common.util

sealed class FileExtensions(val extensions: Array<out String>) {
    class ShouldSendToDM : FileExtensions(arrayOf(".hpr", ".pri"))
    class Forwarded : FileExtensions(arrayOf(".fpr", ".prl"))
    class Produced : FileExtensions(arrayOf(".hpr", ".pri", ".prd"))

    /**
     * Input is lowercased and must include the dot, so ".HPR" matches but "hpr" does not, and null
     * never matches.
     */
    operator fun contains(fileExtension: String?): Boolean =
        extensions.contains(fileExtension?.lowercase())
}

fun shouldSendFileToDM(fileExtension: String?): Boolean =
    fileExtension in FileExtensions.ShouldSendToDM()
