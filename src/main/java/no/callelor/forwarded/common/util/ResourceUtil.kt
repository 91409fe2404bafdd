/*
 * Injectable wrapper that resolves strings, colors and plurals through the Application context, so
 * callers need no Activity. Overloads with extra arguments pass them as format arguments.
 */
package no.callelor.forwarded.common.util

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

class ResourceUtil @Inject constructor(private val application: Application) {

    fun getString(@StringRes id: Int): String = application.getString(id)

    fun getString(@StringRes id: Int, input: String): String = application.getString(id, input)

    fun getString(@StringRes id: Int, input: String, input2: String): String = application.getString(id, input, input2)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(application, id)

    /**
     * input only chooses the plural form and is not passed as a format argument, so any
     * placeholder in the text stays unfilled.
     */
    fun getQuantityString(@PluralsRes id: Int, input: Int): String =
        application.resources.getQuantityString(id, input)

    /**
     * input picks the plural form; input2 fills the format placeholder.
     */
    fun getQuantityString(@PluralsRes id: Int, input: Int, input2: Int): String =
        application.resources.getQuantityString(id, input, input2)
}
