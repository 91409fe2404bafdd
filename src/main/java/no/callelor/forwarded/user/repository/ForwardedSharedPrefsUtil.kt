/*
 * Wraps one private SharedPreferences file holding the current client (org number, endpoint,
 * name), the chosen environment ordinal, a first-install flag, an auto-sync switch and per-order
 * pickup selections. Getters fall back to empty strings, false, null or a resource default when a
 * key is unset. Most writes use commit, which blocks until stored, while the pickup setter uses
 * apply instead.
 */
package no.callelor.forwarded.user.repository

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

import no.callelor.forwarded.lib.R

class ForwardedSharedPrefsUtil
@Inject
constructor(private val application: Application) {
    private val readPrefs: SharedPreferences

    init {
        readPrefs = application.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
    }

    fun getCurrentEndpoint(): String {
        return readPrefs.getString(CURRENT_ENDPOINT, "") ?: ""
    }

    fun getCurrentClientName(): String {
        return readPrefs.getString(CURRENT_CLIENT_NAME, "") ?: ""
    }

    fun getCurrentClientOrgNr(): String {
        return readPrefs.getString(CURRENT_ORG_NR, "") ?: ""
    }

    fun getCurrentEnvironment(): Int {
        // An unset ordinal falls back to the integer resource base_environment, so the default
        // comes from the build's resources.
        return readPrefs.getInt(CURRENT_ENVIRONMENT_ORDINAL, application.resources.getInteger(R.integer.base_environment))
    }

    fun setCurrentEnvironment(ordinal: Int) {
        val editor = readPrefs.edit()
        editor.putInt(CURRENT_ENVIRONMENT_ORDINAL, ordinal)
        editor.commit()
    }

    fun storeCurrentClient(orgNum: String, endpointUrl: String, clientName: String) {
        val editor = readPrefs.edit()
        editor.putString(CURRENT_ORG_NR, orgNum)
        // A trailing slash is appended, so "host/api" is stored as "host/api/" and
        // getCurrentEndpoint returns that form.
        editor.putString(CURRENT_ENDPOINT, endpointUrl+"/")
        editor.putString(CURRENT_CLIENT_NAME, clientName)
        editor.commit()
    }

    fun isFirstInstall(): Boolean {
        val firstInstall = readPrefs.getBoolean(FIRST_INSTALL, true)
        // Only the first call sees true; it then writes false, so every later call returns false.
        if (firstInstall) readPrefs.edit().putBoolean(FIRST_INSTALL, false).commit()
        return firstInstall
    }

    fun turnOnAutoSync() {
        readPrefs.edit().putBoolean(AUTO_SYNC_ON_KEY, true).commit()
    }

    fun turnOffAutoSync() {
        readPrefs.edit().putBoolean(AUTO_SYNC_ON_KEY, false).commit()
    }

    fun isAutoSyncOn(): Boolean {
        return readPrefs.getBoolean(AUTO_SYNC_ON_KEY, false)
    }

    fun setSelectedPickupId(orderId: String, pickupId: String) {
        // The key is the prefix plus the order id, giving one entry per order; apply writes
        // asynchronously.
        readPrefs.edit().putString(SELECTED_PICKUP_ID + orderId, pickupId).apply()
    }

    fun getSelectedPickupId(orderId: String): String? {
        return readPrefs.getString(SELECTED_PICKUP_ID + orderId, null)
    }

    companion object {
        const val PREF_KEY = "PREF_KEY"
        private const val SELECTED_PICKUP_ID = "SELECTED_PICKUP_ID"
        private const val CURRENT_ORG_NR = "CURRENT_ORG_NR"
        private const val CURRENT_ENDPOINT = "CURRENT_ENDPOINT"
        private const val CURRENT_CLIENT_NAME = "CURRENT_CLIENT_NAME"
        private const val CURRENT_ENVIRONMENT_ORDINAL = "CURRENT_ENVIRONMENT_ORDINAL"
        private const val FIRST_INSTALL = "FIRST_INSTALL"
        const val AUTO_SYNC_ON_KEY = "AUTO_SYNC_ON"
    }
}
