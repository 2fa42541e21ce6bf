/*
 * Creates a 2048-bit RSA key pair when constructed and exposes both halves as Base64 strings. It
 * encrypts and decrypts text with keys passed in that same Base64 form. encrypt parses an X.509
 * public key through loadPublicKey, runs RSA with PKCS#1 padding and Base64-encodes the
 * ciphertext. decrypt reverses these steps with a PKCS#8 private key from loadPrivateKey. Key
 * generation errors are swallowed, so the key getters may yield nothing, but encrypt and decrypt
 * still work with keys obtained elsewhere.
 */
package com.obrinex.ads.utils

import android.util.Base64
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class RSAEncryption {
    /**
     * Both fields stay null if any step in init throws.
     */
    private var generator: KeyPairGenerator? = null
    private var keyPair: KeyPair? = null

    companion object {
        private const val ALGORITHM = "RSA"
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        private const val KEY_SIZE = 2048
    }

    /**
     * runCatching drops any failure, so construction never throws, and the key pair is simply
     * absent.
     */
    init {
        runCatching {
            generator = KeyPairGenerator.getInstance(ALGORITHM)
            generator?.initialize(KEY_SIZE)
            keyPair = generator?.generateKeyPair()
        }
    }

    val publicKey: String
        get() {
            // The public key is X.509-encoded, which is the form loadPublicKey expects; this falls
            // back to an empty string when there is no key pair.
            return keyPair?.public?.encoded?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
        }

    val privateKey: String
        get() {
            // The private key is PKCS#8-encoded, which matches loadPrivateKey.
            return keyPair?.private?.encoded?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
        }

    /**
     * Encrypt the input data with a public key
     * @param data Input data
     * @return String
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * With PKCS#1 padding and a 2048-bit key, the input can be at most 245 bytes (256 - 11).
     * Longer data makes doFinal throw IllegalBlockSizeException.
     */
    fun encrypt(data: String, publicKey: String): String {
        // Each call gets its own Cipher, so calls share no cipher state.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKey))
        // The string's UTF-8 bytes are encrypted; a 2048-bit key yields 256 ciphertext bytes,
        // which become 344 Base64 characters.
        val encrypted = Base64.encode(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
        // Base64 output is ASCII, so decoding it as a string loses nothing.
        return String(encrypted)
    }

    /**
     * Decrypt the input data with a private key
     * @param data Input data
     * @return String
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(data: String, privateKey: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, loadPrivateKey(privateKey))
        // The input must be unwrapped Base64 of a whole ciphertext block, for example 344
        // characters decoding to 256 bytes.
        val decoded = Base64.decode(data, Base64.NO_WRAP)
        val decrypted = cipher.doFinal(decoded)
        // The plaintext bytes are read back as UTF-8, which mirrors encrypt.
        return String(decrypted)
    }

    /**
     * Create Private Key from String
     * @return PrivateKey
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun loadPrivateKey(key64: String): Key {
        // This gives the DER bytes of a PKCS#8 private key, as produced by the privateKey getter.
        val clear = Base64.decode(key64.toByteArray(), Base64.NO_WRAP)
        val keySpec = PKCS8EncodedKeySpec(clear)
        val fact = KeyFactory.getInstance(ALGORITHM)
        val privateKey = fact.generatePrivate(keySpec)
        // The decoded key bytes are zeroed once the Key object has been built from them.
        Arrays.fill(clear, 0.toByte())
        return privateKey
    }

    /**
     * Create Public Key from String
     * @return PublicKey
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun loadPublicKey(storedPublicKey: String): Key {
        // This gives the DER bytes of an X.509 public key, as produced by the publicKey getter.
        val data = Base64.decode(storedPublicKey.toByteArray(), Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(data)
        val fact = KeyFactory.getInstance(ALGORITHM)
        return fact.generatePublic(keySpec)
    }
}
