/*
 * Base row type; subclasses supply equality against another ListItem.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

abstract class ListItem {
  abstract fun equals(other: ListItem): Boolean
}
