package no.callelor.forwarded.order

/**
 * Shared properties between list items,
 * describes attributes of forwarded and produced volumes
 */
class Volume(val forwarded: String, val produced: String, val isShippedToRoad: Boolean) : OrderAdapterItem {

    /** If all sent or partly sent (sent to server) **/
    var allSent: Boolean = true

    /** If shippedToRoad, use forwarded volume, else use produced volume **/
    fun getRegistrationVolume(): String {
        // For example, forwarded "12" and produced "15" give "12" when shipped to road, otherwise
        // "15".
        return if (isShippedToRoad) forwarded else produced
    }

}
