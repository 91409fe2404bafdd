/*
 * Renders one client row as a card, filling its title, subtitle and logged-in icon from a
 * ClientUi.
 */
package no.callelor.forwarded.client.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import no.callelor.forwarded.client.ClientViewModel
import no.callelor.forwarded.lib.R

class ClientItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Child views are looked up by id on every bind, so the inflated layout must contain all three
     * ids. When the client is not logged in, the icon is set to GONE and takes no space.
     */
    fun bindTo(clientUi: ClientViewModel.ClientUi) {
        findViewById<TextView>(R.id.textViewTitle).text = clientUi.clientTitle
        findViewById<TextView>(R.id.textViewSubTitle).text = clientUi.clientSubtile
        findViewById<ImageView>(R.id.imageViewLoggedIn).isVisible = clientUi.loggedIn
    }
}
