/*
 * Feeds a Spinner a list of strings, inflating the given row layout for both the closed view and
 * the drop-down and writing the string at each position into the TextView with the given id.
 */
package no.callelor.forwarded.order.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerAdapter(context: Context, private val textViewResourceId: Int, private val layoutResourceId: Int, private val objects: List<String>) :
    ArrayAdapter<String>(context, textViewResourceId, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /**
     * A fresh row is inflated on every call and convertView is not reused; position 1 of a
     * two-item list shows the second string.
     */
    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val row = LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)
        val item = objects[position]
        // The layout must contain a TextView with this id, or the lookup throws.
        val textView = row.findViewById<TextView>(textViewResourceId)

        textView.text = item

        return row
    }
}
