/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android KeyStore under one fixed
 * alias. encryptText first makes sure the pair exists, generating it on demand, then encrypts with
 * the certificate's public key and Base64-encodes the result. decryptString reverses this with the
 * private key under the same alias, so both sides must agree on the alias and the padding scheme.
 */
package no.callelor.forwarded.user.repository

import android.app.Application
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.util.Base64

import androidx.annotation.RequiresApi

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.util.Calendar

import javax.crypto.Cipher
import javax.inject.Inject
import javax.security.auth.x500.X500Principal

import timber.log.Timber

class UserKeyStoreHelper
@Inject
constructor(private val application: Application) {

    private var keyStore: KeyStore? = null

    init {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before it can be queried; a failure is
            // only logged, leaving keyStore null.
            keyStore?.load(null)
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize KeyStore")
        }

    }

    fun encryptText(textToEncrypt: String?): String {
        val key = getKey()
        // Key creation runs before every encryption but only generates a pair when the alias is
        // absent.
        createNewKey(key)
        return encryptString(key, textToEncrypt)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun deleteKey() {
        try {
            keyStore?.deleteEntry(getKey())
        } catch (e: KeyStoreException) {
            Timber.e(e, "Failed to delete key")
        }

    }

    // There is no creation step here, so this relies on encryptText having generated the key
    // earlier.
    fun decryptString(textToDecrypt: String): String {
        return decryptString(getKey(), textToDecrypt)
    }

    private fun createNewKey(alias: String) {
        try {
            if (!keyStore!!.containsAlias(alias)) {
                // Create new key if needed
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // The self-signed certificate is valid from now until one year later.
                end.add(Calendar.YEAR, 1)
                val spec = KeyPairGeneratorSpec.Builder(application)
                        .setAlias(alias)
                        .setSubject(X500Principal("CN=$alias, O=Kolonial.no"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build()
                // Naming the AndroidKeyStore provider stores the generated pair there under the
                // alias, which is why the result of generateKeyPair is not kept.
                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                generator.initialize(spec)

                generator.generateKeyPair()
            }
        } catch (e: Exception) {
            Timber.e(e, "Creating key failed")
        }

    }

    @Synchronized
    private fun decryptString(alias: String, textToDecrypt: String): String {
        val privateKey = keyStore?.getKey(alias, null)
        val output = Cipher.getInstance(RSA_PADDING)
        output.init(Cipher.DECRYPT_MODE, privateKey)
        // The input is the Base64 text produced by encryptString, decoded back to raw cipher bytes
        // before decryption.
        val cipherText = Base64.decode(textToDecrypt.toByteArray(charset("UTF-8")), Base64.DEFAULT)
        return String(output.doFinal(cipherText), charset("UTF-8"))
    }

    private fun encryptString(alias: String, initialText: String?): String {
        val publicKey = keyStore?.getCertificate(alias)?.publicKey
        // RSA with PKCS#1 padding limits the plaintext to the key size in bytes minus 11, so only
        // short values such as a token fit.
        val input = Cipher.getInstance(RSA_PADDING, "AndroidOpenSSL")
        input.init(Cipher.ENCRYPT_MODE, publicKey)
        val bytes = initialText?.toByteArray(Charset.forName("UTF-8"))
        return String(Base64.encode(input.doFinal(bytes), Base64.DEFAULT), charset("UTF-8"))
    }

    private fun getKey(): String {
        return "access_token"
    }

    companion object {
        private const val RSA_PADDING = "RSA/ECB/PKCS1Padding"
    }
}
