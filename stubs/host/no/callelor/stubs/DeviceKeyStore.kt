/*
 * Stand-in for the device's key store, which only a device has: the JCA providers "AndroidKeyStore"
 * (a KeyStore, and an RSA KeyPairGenerator taking KeyPairGeneratorSpec) and "AndroidOpenSSL" (the
 * RSA/ECB/PKCS1Padding cipher). It really generates, keeps and uses the RSA key pair, in memory for
 * the life of the process; the RSA work is done by the JDK's own providers.
 */
package no.callelor.stubs

import android.security.KeyPairGeneratorSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi

object DeviceKeyStore {
    /**
     * Unlike the key store on a device, which keeps its keys across restarts of the app, this map
     * starts empty in each process.
     */
    private val entries = mutableMapOf<String, KeyPair>()

    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "Stand-in device key store") {
                init {
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyPairGenerator.RSA", Generator::class.java.name)
                }
            })
        }
        if (Security.getProvider("AndroidOpenSSL") == null) {
            Security.addProvider(object : Provider("AndroidOpenSSL", "1.0", "Stand-in device cipher") {
                init {
                    put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher::class.java.name)
                }
            })
        }
    }

    /** The certificate the store hands out for a key pair: its public key, self-issued. */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * The encoding is only the bare public key, and both verify methods accept anything; on a
         * device, generating with KeyPairGeneratorSpec gives a real self-signed X.509 certificate,
         * whose verify checks the signature.
         */
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) {}
        override fun verify(key: PublicKey, sigProvider: String) {}
        override fun toString() = "Certificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = synchronized(entries) { entries[alias]?.private }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = synchronized(entries) { entries[alias]?.public?.let { PublicKeyCertificate(it) } }
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>) {
            synchronized(entries) { entries[alias] = KeyPair(chain[0].publicKey, key as PrivateKey) }
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        /**
         * Certificate-only entries are refused here, while the device store accepts them as
         * trusted certificate entries.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { synchronized(entries) { entries.remove(alias) } }
        override fun engineAliases(): Enumeration<String> = synchronized(entries) { Collections.enumeration(entries.keys.toList()) }
        override fun engineContainsAlias(alias: String) = synchronized(entries) { alias in entries }
        override fun engineSize() = synchronized(entries) { entries.size }
        override fun engineIsKeyEntry(alias: String) = engineContainsAlias(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            synchronized(entries) { entries.entries.firstOrNull { it.value.public == cert.publicKey }?.key }
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Generates the pair with the JDK's RSA generator and keeps it under the spec's alias. */
    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 2048

        override fun initialize(keysize: Int, random: SecureRandom?) {
            keySize = keysize
        }

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyPairGeneratorSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) keySize = spec.keySize
        }

        override fun generateKeyPair(): KeyPair {
            val generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
            generator.initialize(keySize)
            val pair = generator.generateKeyPair()
            // A generator set up only with a key size still makes a pair here but stores nothing,
            // and it ignores the SecureRandom; the device generator refuses to generate until it
            // is set up with a spec.
            alias?.let { synchronized(entries) { entries[it] = pair } }
            return pair
        }
    }

    /** RSA/ECB/PKCS1Padding, done by the JDK's SunJCE provider. */
    class RsaCipher : CipherSpi() {
        private val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE")
        override fun engineSetMode(mode: String) {}
        override fun engineSetPadding(padding: String) {}
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) = cipher.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) = cipher.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? = cipher.update(input, inputOffset, inputLen)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.update(input, inputOffset, inputLen, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray =
            cipher.doFinal(input ?: ByteArray(0), inputOffset, inputLen)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.doFinal(input ?: ByteArray(0), inputOffset, inputLen, output, outputOffset)
        override fun engineGetKeySize(key: Key) = (key as? java.security.interfaces.RSAKey)?.modulus?.bitLength() ?: 0
    }
}
