/*
 * Shows a numeric keypad for entering a volume against an item, and labels it with the place,
 * title and already-reported count passed in the starting intent. The digit keys go through
 * setDigit. The sign toggle and backspace keys edit the same text field, so the field's text is
 * the only state kept between presses. The add button parses that text as a decimal and returns it
 * as an OK result, together with the item id and title. Close and back finish with a canceled
 * result. If parsing fails, the activity finishes without setting any result.
 */
package no.callelor.forwarded.order.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import no.callelor.forwarded.lib.R

import timber.log.Timber

class AddVolumeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_volum)
        initListeners()
        val place = intent.getStringExtra(ITEM_PLACE_BUNDLE_ID)
        val title = intent.getStringExtra(ITEM_TITLE_BUNDLE_ID)
        // The comma becomes a dot so a comma decimal parses, e.g. "2,5" gives 2.5. An absent extra
        // stays null.
        val reportedCount = intent.getStringExtra(ITEM_REPORTED_COUNT_BUNDLE_ID)
           ?.replace(",", ".")
           ?.toDouble()
        val isShippedToRoad = intent.getBooleanExtra(ITEM_IS_SHIPPED_TO_ROAD_BUNDLE_ID, false)
        // Shipped-to-road items get a keypad with no decimal separator. INVISIBLE keeps the
        // button's layout space, so the other keys do not shift.
        if (isShippedToRoad) {
            findViewById<Button>(R.id.buttonComma).visibility = View.INVISIBLE
        }
        findViewById<TextView>(R.id.textViewPlaceInfo).text = place
        findViewById<TextView>(R.id.textViewOrderInfo).text = title
        // The parsed count is passed as the format argument, and it may be null.
        findViewById<TextView>(R.id.textViewAdded).text =
            getString(R.string.allready_added, reportedCount)

    }

    /**
     * Each handler reads the input field again when pressed rather than caching its value.
     */
    private fun initListeners() {
        findViewById<ImageButton>(R.id.buttonClose)
            .setOnClickListener {
                finishCancel()
            }
        findViewById<Button>(R.id.button0)
            .setOnClickListener {
                setDigit("0")
            }
        findViewById<Button>(R.id.button1)
            .setOnClickListener {
                setDigit("1")
            }
        findViewById<Button>(R.id.button2)
            .setOnClickListener {
                setDigit("2")
            }
        findViewById<Button>(R.id.button3)
            .setOnClickListener {
                setDigit("3")
            }
        findViewById<Button>(R.id.button4)
            .setOnClickListener {
                setDigit("4")
            }
        findViewById<Button>(R.id.button5)
            .setOnClickListener {
                setDigit("5")
            }
        findViewById<Button>(R.id.button6)
            .setOnClickListener {
                setDigit("6")
            }
        findViewById<Button>(R.id.button7)
            .setOnClickListener {
                setDigit("7")
            }
        findViewById<Button>(R.id.button8)
            .setOnClickListener {
                setDigit("8")
            }
        findViewById<Button>(R.id.button9)
            .setOnClickListener {
                setDigit("9")
            }
        findViewById<Button>(R.id.buttonComma)
            .setOnClickListener {
                setDigit(",")
            }
        findViewById<Button>(R.id.buttonPLusMinus)
            .setOnClickListener {
                val firstCharacter =
                    findViewById<EditText>(R.id.editTextInput).text.toString().firstOrNull()
                // Toggles the sign: a leading minus is removed, otherwise one is added in front,
                // e.g. "12" becomes "-12" and back to "12". An empty field becomes "-".
                if (firstCharacter != null && firstCharacter == '-') {
                    findViewById<EditText>(R.id.editTextInput).setText(
                        findViewById<EditText>(R.id.editTextInput).text.toString().substring(1)
                    )
                } else {
                      findViewById<EditText>(R.id.editTextInput).setText(
                        "-" + findViewById<EditText>(R.id.editTextInput).text
                    )

                }
            }
        findViewById<Button>(R.id.buttonSubtract)
            .setOnClickListener {
                val inputValue = findViewById<EditText>(R.id.editTextInput).text.toString()
                // Removes the last character. The empty check keeps substring from getting a
                // negative end index.
                if (inputValue.isNotEmpty()) {
                    findViewById<EditText>(R.id.editTextInput).setText(
                        inputValue.substring(0, inputValue.length - 1)
                    )
                }
            }

        findViewById<Button>(R.id.buttonAdd)
            .setOnClickListener {
                // Parsing throws on text that is not a number, such as an empty field or a lone
                // "-". The catch turns that into a log line instead of a result.
                try {
                    val returnIntent = Intent()
                    returnIntent.putExtra(
                        ITEM_ID_BUNDLE_ID,
                        intent.getStringExtra(ITEM_ID_BUNDLE_ID)
                    )
                    returnIntent.putExtra(
                        ITEM_TITLE_BUNDLE_ID,
                        intent.getStringExtra(ITEM_TITLE_BUNDLE_ID)
                    )
                    // The volume is sent as a Double after the comma is swapped for a dot, e.g.
                    // "3,75" gives 3.75.
                    returnIntent.putExtra(
                        ITEM_VOLUME_BUNDLE_ID,
                        findViewById<EditText>(R.id.editTextInput).text.toString()
                            .replace(",", ".").toDouble()
                    )
                    setResult(RESULT_OK, returnIntent)
                } catch (e: Exception) {
                    Timber.d("Failed to send volume")
                }
                // Runs whether or not parsing succeeded. After a failure no result was set, so the
                // caller receives the default canceled result code.
                finish()

            }
    }

    /**
     * Back goes through the same canceled finish as the close button.
     */
    override fun onBackPressed() {
        finishCancel()
    }

    private fun finishCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * For a comma, any existing comma is removed before a new one is appended, so at most one
     * comma remains, e.g. "1,2" plus comma gives "12,". A comma on an empty field becomes "0,".
     */
    private fun setDigit(digit: String) {
        val inputValue = findViewById<EditText>(R.id.editTextInput).text.toString()
        val changedInputValue =
            if (digit == ",") inputValue.replace(",", "") + digit else inputValue + digit
        findViewById<EditText>(R.id.editTextInput).setText(
            if (changedInputValue == ",") "0," else changedInputValue
        )
    }

    /**
     * Extra keys shared with callers that start this activity and read its result.
     */
    companion object {
        const val ITEM_ID_BUNDLE_ID = "ITEM_ID_BUNDLE_ID"
        const val ITEM_TITLE_BUNDLE_ID = "ITEM_TITLE_BUNDLE_ID"
        const val ITEM_VOLUME_BUNDLE_ID = "ITEM_VOLUME_BUNDLE_ID"
        const val ITEM_PLACE_BUNDLE_ID = "ITEM_PLACE_BUNDLE_ID"
        const val ITEM_REPORTED_COUNT_BUNDLE_ID = "ITEM_REPORTED_COUNT_BUNDLE_ID"
        const val ITEM_IS_SHIPPED_TO_ROAD_BUNDLE_ID = "ITEM_IS_SHIPPED_TO_ROAD_BUNDLE_ID"

    }
}
