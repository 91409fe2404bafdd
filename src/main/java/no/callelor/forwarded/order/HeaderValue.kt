/*
 * Names the five header kinds that OrderAddedHeaderItem carries as headerItem.
 */
package no.callelor.forwarded.order

enum class HeaderValue {
    HISTORY,
    OFFLINE,
    SENDING,
    MESSAGE,
    ADD
}
