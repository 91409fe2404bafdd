/*
 * Stores the chosen Environment in shared preferences as its ordinal and reads it back.
 */
package no.callelor.forwarded.common.util

import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import javax.inject.Inject

class EnvironmentSelector @Inject constructor(private val sharedPrefsUtil: ForwardedSharedPrefsUtil){

    fun getEnvironment(): Environment {
        val currentEnvironment = sharedPrefsUtil.getCurrentEnvironment()
        // The stored ordinal indexes values(). Reordering the constants changes the mapping, and
        // an out-of-range value throws.
        return Environment.values().get(currentEnvironment)
    }

    fun setEnvironment(environment: Environment) {
        val ordinal = environment.ordinal
        sharedPrefsUtil.setCurrentEnvironment(ordinal)
    }

}
