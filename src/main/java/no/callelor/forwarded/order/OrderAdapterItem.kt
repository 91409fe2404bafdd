/*
 * Marker interface with no members, implemented by the item classes and Volume.
 */
package no.callelor.forwarded.order

interface OrderAdapterItem
