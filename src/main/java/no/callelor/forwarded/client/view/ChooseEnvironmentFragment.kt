/*
 * Bottom sheet for picking the backend environment. It bolds the entry that matches the injected
 * current environment. Tapping Stage, Development or Test passes that choice to the selector and
 * then restarts the whole process, so the app starts fresh. Dependencies are injected in onCreate,
 * before the view callbacks read them.
 */
package no.callelor.forwarded.client.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.EnvironmentSelector
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R

class ChooseEnvironmentFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Each call creates and shows a new sheet instance.
         */
        fun open(fragmentManager: FragmentManager) {
            val chooseEnvironmentFragment = ChooseEnvironmentFragment()
            chooseEnvironmentFragment.show(
                fragmentManager,
                chooseEnvironmentFragment.tag
            )
        }
    }

    @Inject
    lateinit var environment: Environment
    @Inject
    lateinit var environmentSelector: EnvironmentSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads environment; reading the lateinit
        // field any earlier would throw.
        ForwardedApplication.forwardedAppComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_environment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only these three environments get a bold label; any other value leaves all three entries
        // in normal style.
        when (environment) {
            Environment.Stage -> requireView().findViewById<TextView>(R.id.stg).setTypeface(null, Typeface.BOLD)
            Environment.Development -> requireView().findViewById<TextView>(R.id.dev).setTypeface(null, Typeface.BOLD)
            Environment.Test -> requireView().findViewById<TextView>(R.id.test).setTypeface(null, Typeface.BOLD)
            else -> Unit
        }
        requireView().findViewById<TextView>(R.id.stg).setOnClickListener {
            environmentSelector.setEnvironment(Environment.Stage)
            finish()
        }
        requireView().findViewById<TextView>(R.id.dev).setOnClickListener {
            environmentSelector.setEnvironment(Environment.Development)
            finish()
        }
        requireView().findViewById<TextView>(R.id.test).setOnClickListener {
            environmentSelector.setEnvironment(Environment.Test)
            finish()
        }
    }
    /**
     * Restarts the app process through ProcessPhoenix, so the app comes back up from a fresh start
     * after the selector call.
     */
    private fun finish() {
        ProcessPhoenix.triggerRebirth(context)
    }
}
