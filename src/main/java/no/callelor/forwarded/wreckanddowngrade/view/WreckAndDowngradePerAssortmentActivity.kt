/*
 * Screen that hosts WreckAndDowngradePerAssortmentFragment in the window's content area and adds
 * an up arrow that acts as back. The fragment reads its assignment ID and order number from this
 * activity's intent, using the extra keys declared in the companion object.
 */
package no.callelor.forwarded.wreckanddowngrade.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.lib.R

class WreckAndDowngradePerAssortmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ForwardedApplication.forwardedAppComponent.inject(this)

        setTitle(getString(R.string.wreck_and_downgrade_per_assortment))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment it already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(
                            android.R.id.content,
                            WreckAndDowngradePerAssortmentFragment(),
                            "WRECK_AND_DOWN_PER_ASSORT"
                    )
                    .commit()
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Intent extra keys: ASSIGNMENT_ID is read as a String and ORDER_NUMBER as an Int.
     */
    companion object {

        const val ASSIGNMENT_ID = "ASSIGNMENT_ID"
        const val ORDER_NUMBER = "ORDER_NUMBER"
    }
}
