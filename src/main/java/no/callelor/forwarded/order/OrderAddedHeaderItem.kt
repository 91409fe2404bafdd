/*
 * Header adapter item holding a title, a HeaderValue kind and a drawable resource id.
 */
package no.callelor.forwarded.order

import androidx.annotation.DrawableRes

class OrderAddedHeaderItem(val title: String, val headerItem: HeaderValue, @DrawableRes val headerIcon: Int) : OrderAdapterItem
