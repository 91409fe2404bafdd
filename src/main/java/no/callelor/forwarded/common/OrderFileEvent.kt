/*
 * Pairs an order id with a local file id; SetUploadedFileStatus consumes these from its upload
 * subject.
 */
package no.callelor.forwarded.common

class OrderFileEvent(val orderId : String, val localFileId: String) {
}
