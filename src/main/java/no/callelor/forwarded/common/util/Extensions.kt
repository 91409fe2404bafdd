/*
 * String helpers for taking a file extension and stripping whitespace.
 */
package no.callelor.forwarded.common.util

fun String.getFileExtension(): String {
    val index = lastIndexOf(".")
    return if (index == -1) {
        ""
    } else {
        // The dot is kept, so "a.b.hpr" gives ".hpr".
        substring(index)
    }
}

fun String.removeAllWhiteSpaces(): String = replace("\\s".toRegex(), "")
