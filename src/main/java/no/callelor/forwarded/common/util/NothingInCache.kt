/*
 * Exception signalling that the cache held nothing; the global Rx error handler swallows it.
 */
package no.callelor.forwarded.common.util

class NothingInCache : Exception()
