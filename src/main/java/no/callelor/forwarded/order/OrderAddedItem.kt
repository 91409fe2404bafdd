/*
 * Adapter item for an added assortment: three text fields, its Volume and a creation Date.
 */
package no.callelor.forwarded.order

import java.util.Date

class OrderAddedItem(val assortmentTitle: String, val assortmentCreated: String, val assortmentCreatedBy: String, val volume: Volume, val created: Date) :
    OrderAdapterItem
