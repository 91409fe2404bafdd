/*
 * Gathers stateless Android UI helpers: it tints the action bar and status bar, shows long toasts,
 * builds one-button and text-input alert dialogs, parses HTML with an API-level branch, shows or
 * hides the soft keyboard, and offers a dialog that opens an app's store page. Each call builds
 * and shows its widgets on the spot and keeps nothing between calls.
 */
package no.callelor.forwarded.common.util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog

object UiUtil {

    fun setToolbarAndStatusBar(supportActionBar : ActionBar?, window: Window, color : Int) {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        // The status bar color can only be set from API 21, so older devices get the tinted action
        // bar alone; a null action bar is skipped and only the status bar changes.
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = color
        }
    }

    /**
     * Resolves the resource to text first, then reuses the String overload, so both paths share
     * its null check and duration.
     */
    fun showToast(context: Context, stringId: Int) {
        showToast(context, context.getString(stringId))
    }


    fun showToast(context: Context?, msg : String) {
        // A null context, for example from a detached fragment, makes this a silent no-op instead
        // of a crash.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    fun showDialog(context : Context, msg : String, buttonText : String = "OK") {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setMessage(msg)
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText) { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }


    /**
     * The listener runs only when OK is pressed, with whatever is in the field at that moment;
     * Cancel or dismissal never calls it, and the field starts out holding text.
     */
    fun showInputTextDialog(context : Context, title: String, listener: (String) -> Unit, text: String = "") {

        val input = EditText(context)
        input.setText(text)

        val dialog: AlertDialog = AlertDialog.Builder(context).create()
        dialog.setTitle(title)
        // Adds 36 pixels of spacing to the left and right of the field, and none at the top or
        // bottom.
        dialog.setView(input, 36, 0, 36, 0)

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { di, _ ->
            listener.invoke(input.text.toString())
            di.dismiss()
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { di, _ -> di.dismiss() }
        dialog.show()
    }

    fun fromHtml(html : String) : Spanned {
        // On Android N and later, FROM_HTML_MODE_LEGACY keeps the same parsing as the deprecated
        // single-argument call used below.
        return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
    }

    fun closeKeyboard(view : View?) {
        view?.let {
            val imm: InputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Needs the view's window token, so a null view or one not yet attached to a window
            // hides nothing.
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun openKeyboard(view : View?) {
        view?.let {
            val imm: InputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view only supplies the Context; toggleSoftInput flips the keyboard for the
            // focused window rather than targeting this view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    fun installAppFromPlaystore(context: Context, msg : String, appPackageName: String) {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setMessage(msg)
        // OK starts an ACTION_VIEW intent for the store details page, with the package name
        // appended as the id query value; the dialog has no cancel button.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, _ ->
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                    + appPackageName)))
            dialog.dismiss()
        }
        alertDialog.show()
    }

}
