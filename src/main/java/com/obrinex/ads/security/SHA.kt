/*
 * Hashing helpers: one produces a salted SHA-256 hex string, the other reads an installed
 * package's signing certificate and returns its SHA-1 fingerprint as hex. The login helper in the
 * utilities combines them, passing the fingerprint as data and the package name as salt.
 */
package com.obrinex.ads.security

import android.content.pm.PackageManager
import android.os.Build
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object SHA {
    /**
     * Returns the lowercase hex of SHA-256 over data followed by salt, two digits per byte, so the
     * result is always 64 characters.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun encode256(data: String, salt: String): String {
        val SHA256 = MessageDigest.getInstance("SHA-256")

        // ma hoa
        var res1 = StringBuilder()
        val hash1 = SHA256.digest((data + salt).toByteArray(charset("UTF-8")))

        for (temp in hash1) {
            // Masking with 0xff turns a negative byte into 0..255, and single-digit results get a
            // leading zero, so 0x0a becomes "0a" rather than "a".
            val hex = Integer.toHexString(0xff and temp.toInt())
            if (hex.length == 1)
                res1.append('0')
            res1.append(hex)
        }

        val hash2 = SHA256.digest(salt.toByteArray(charset("UTF-8")))
        val res2 = StringBuilder()
        for (temp in hash2) {
            val hex = Integer.toHexString(0xff and temp.toInt())
            if (hex.length == 1)
                res2.append('0')
            res2.append(hex)
        }

        var res3 = StringBuilder()
        val bytes = res2.toString().toByteArray()

        res3 = StringBuilder(res1.toString())
        val encryptedBytes = res3.toString().toByteArray()

        for (i in encryptedBytes.indices) {
            encryptedBytes[i] = (bytes[i].toInt() xor encryptedBytes[i].toInt()).toByte()
        }

        res3 = StringBuilder(res1.toString())
        return res3.toString()
    }


    /**
     * Hex-encodes bytes by keeping the last two digits of toHexString. For example, -1 gives
     * "ffffffff", which is cut to "ff", while 10 gives "a", which is padded to "0a".
     */
    private fun byteToHex(bytes: ByteArray): String {
        val strBuilder = StringBuilder(2 * bytes.size)
        for (byte in bytes) {
            var strHex = Integer.toHexString(byte.toInt())
            var strHexLen = strHex.length
            if (strHexLen == 1) strHex = "0$strHex"
            if (strHexLen > 2) strHex = strHex.substring(strHexLen - 2, strHexLen)
            strBuilder.append(strHex)
        }
        return strBuilder.toString()
    }

    /**
     * Returns the SHA-1 fingerprint of the package's first signing certificate as lowercase hex
     * without separators. Any Throwable along the way yields an empty string.
     */
    fun getSha1Fingerprint(packageManager: PackageManager, packageName: String): String {
        try {
            // The flags and the field that is read depend on the SDK level: from 28 the signing
            // info is used, and below it the older signatures array.
            val packageInfo = if (Build.VERSION.SDK_INT >= 28) {
                if (Build.VERSION.SDK_INT >= 33)
                    packageManager.getPackageInfo(
                        packageName, PackageManager.PackageInfoFlags.of(
                            0
                        )
                    )
                else
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            }
            val signaturesArray = if (Build.VERSION.SDK_INT >= 28) {
                // With several signers the current signer set is read, and with one signer its
                // certificate history is used. In both cases first() takes the first entry.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    packageInfo.signingInfo.apkContentsSigners
                } else {
                    packageInfo.signingInfo.signingCertificateHistory
                }
            } else {
                packageInfo.signatures
            }
            val sig = signaturesArray!!.first()
            val cert = sig.toByteArray()
            val input: InputStream = ByteArrayInputStream(cert)
            // The raw signature bytes are parsed as an X.509 certificate, and its encoded form is
            // what gets hashed.
            val cf = CertificateFactory.getInstance("X509")
            val c = cf.generateCertificate(input) as X509Certificate
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(c.encoded)
            return byteToHex(publicKey)
        } catch (e: Throwable) {
            return ""
        }
    }

}
