package no.callelor.forwarded.testing

import java.io.File

/**
 * The app checks its connection with `ping -c 1 google.com`. Here that name resolves nowhere, so
 * the check fails; for a test of the online path this points the name at this machine for a while
 * (a hosts entry), so the check passes.
 */
object Connectivity {
    private val hosts = File("/etc/hosts")
    private const val LINE = "127.0.0.1 google.com # connectivity check, for a test"

    fun <T> online(block: () -> T): T {
        hosts.appendText("$LINE\n")
        try {
            return block()
        } finally {
            hosts.writeText(hosts.readLines().filter { it != LINE }.joinToString("") { "$it\n" })
        }
    }
}
