/*
 * Adds, changes, checks and removes PDF passwords on files named by path. It uses iText to rewrite
 * a document and Android's PdfRenderer to probe one. The add and remove paths run on an IO
 * coroutine: they open the source through a PdfReader, pair it with a PdfWriter on a destination
 * path, delete the source, rename the destination onto it and then close the document. Each step
 * waits for a FileUtils.scanFile callback before the next one runs. Results reach the caller
 * through onComplete, mostly posted to the main dispatcher, while changing a password runs
 * synchronously and leaves the new copy at the destination path.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.obrinex.pdfreader.utils.FileUtils
import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.pdf.WriterProperties
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A stateless singleton: each call builds its own reader, writer and coroutine scope, so calls
 * share nothing but the files they touch.
 */
object PasswordProtectedPDF {
    fun createPasswordProtectedPDF(
        context: Context,
        sourcePdf: String,
        password: String,
        destPdf: String,
        onComplete: ((success: Boolean) -> Unit)? = null
    ) {
        // Each call starts a fresh scope on the IO dispatcher, so the function returns at once and
        // the work is not tied to any caller lifecycle.
        CoroutineScope(Dispatchers.IO).launch{
            try {
                val encryptedReader = PdfReader(sourcePdf)
                // iText's unethical-reading flag makes the reader ignore the owner-password
                // permission limits of an already protected source, so such a file can still be
                // rewritten.
                encryptedReader.setUnethicalReading(true)

                val properties = WriterProperties()
                // The same bytes serve as both user and owner password, and printing is the only
                // permission granted in the AES-128 output.
                properties.setStandardEncryption(
                    password.toByteArray(),
                    password.toByteArray(),
                    EncryptionConstants.ALLOW_PRINTING,
                    EncryptionConstants.ENCRYPTION_AES_128
                )
                val writer = PdfWriter(destPdf, properties)

                // Pairing the reader and writer copies the source into the destination; the
                // encrypted bytes are complete only when this document is closed.
                val pdfDocumentEncrypted = PdfDocument(encryptedReader, writer)

                val sourceFile = File(sourcePdf)
                val destFile = File(destPdf)

                // The writer has already created the destination file at this point; if the file
                // is missing, nothing below runs and onComplete is not called.
                if (destFile.exists()) {
                    // Replace the source with the encrypted copy, rescanning media after each step
                    FileUtils.scanFile(context, destFile.path, callback = {
                        val isDeleted = sourceFile.delete()
                        if (isDeleted) {
                            FileUtils.scanFile(context, sourceFile.path, callback = {
                                val isRenamed = destFile.renameTo(sourceFile)
                                if (isRenamed) {
                                    // use closes the document only after the rename, so the final
                                    // encrypted output goes into the file now named as the source.
                                    pdfDocumentEncrypted.use {
                                        FileUtils.scanFile(context, destFile.path, callback = {
                                            FileUtils.scanFile(context, sourceFile.path,
                                                callback = {
                                                    CoroutineScope(Dispatchers.Main).launch {
                                                        onComplete?.invoke(true)
                                                    }
                                                })
                                        })
                                    }
                                } else {
                                    pdfDocumentEncrypted.close()
                                    CoroutineScope(Dispatchers.Main).launch {
                                        onComplete?.invoke(false)
                                    }
                                }
                            })
                        } else {
                            // The document is closed here and the encrypted copy stays at the
                            // destination path.
                            pdfDocumentEncrypted.close()
                        }
                    })
                }
            } catch (e: SecurityException) {
                // A SecurityException reports false directly on the IO thread rather than on the
                // main dispatcher.
                onComplete?.invoke(false)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun changePasswordPDF(sourcePdf: String, oldPassword: String, newPassword: String, destPdf: String) {
        val readerProperties = ReaderProperties()
        // The old password opens the source, and a wrong one surfaces as an exception to the
        // caller because nothing here catches it.
        readerProperties.setPassword(oldPassword.toByteArray())

        val encryptedReader = PdfReader(sourcePdf, readerProperties)

        val properties = WriterProperties()
        // The new password serves as both user and owner password, with AES-256 and print-only
        // permission; the source file is left untouched.
        properties.setStandardEncryption(
            newPassword.toByteArray(),
            newPassword.toByteArray(),
            EncryptionConstants.ALLOW_PRINTING,
            EncryptionConstants.ENCRYPTION_AES_256
        )
        val writer = PdfWriter(destPdf, properties)

        val pdfDocumentEncrypted2 = PdfDocument(encryptedReader, writer)
        // Closing right after construction is what writes the re-encrypted copy to destPdf.
        pdfDocumentEncrypted2.close()
    }

    fun isPasswordProtectedPDF(path: String): Boolean {
        return try {
            val file = File(path)

            // Opening the file read-only and constructing a PdfRenderer is the probe: if
            // construction succeeds, the renderer could parse the file without a password.
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            descriptor.use { PdfRenderer(it).close() }

            false // Not password protected
        } catch (e: BadPasswordException) {
            true
        } catch (e: SecurityException) {
            // Only a SecurityException carrying exactly this message, compared ignoring case,
            // counts as protected; any other SecurityException returns false.
            e.message.equals("password required or incorrect password", true)
        } catch (e: Exception) {
            // Any other failure, such as a missing or unreadable file, is treated as not
            // protected.
            false
        }
    }

    fun removePassword(
        context: Context, sourcePdf: String, password: String, destPdf: String,
        onComplete: ((decrypted: Boolean, isValidPassword: Boolean) -> Unit)? = null
    ) {
        // With a valid password, onComplete first fires (false, true) as soon as the document
        // opens. It fires again with (true, true) once the swap finishes, or with (false, true) if
        // deleting or renaming fails. A wrong password yields a single (false, false).
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val readerProperties = ReaderProperties()
                readerProperties.setPassword(password.toByteArray())

                val encryptedReader = PdfReader(sourcePdf, readerProperties)
                encryptedReader.setUnethicalReading(true)
                // No WriterProperties are passed, so the output is written without encryption.
                val writer = PdfWriter(destPdf)

                val pdfDocumentEncrypted = PdfDocument(encryptedReader, writer)

                // Password accepted
                CoroutineScope(Dispatchers.Main).launch {
                    onComplete?.invoke(false, true)
                }

                val sourceFile = File(sourcePdf)
                val destFile = File(destPdf)

                if (destFile.exists()) {
                    // Replace the source with the decrypted copy, rescanning media after each step
                    FileUtils.scanFile(context, destFile.path, callback = {
                        val isDeleted = sourceFile.delete()
                        if (isDeleted) {
                            FileUtils.scanFile(context, sourceFile.path, callback = {
                                val isRenamed = destFile.renameTo(sourceFile)
                                if (isRenamed) {
                                    // As in the add path, closing after the rename writes the
                                    // decrypted output into the file now named as the source.
                                    pdfDocumentEncrypted.use {
                                        FileUtils.scanFile(context, destFile.path, callback = {
                                            FileUtils.scanFile(context, sourceFile.path,
                                                callback = {
                                                    CoroutineScope(Dispatchers.Main).launch {
                                                        onComplete?.invoke(true, true)
                                                    }
                                                })
                                        })
                                    }
                                } else {
                                    pdfDocumentEncrypted.close()
                                    CoroutineScope(Dispatchers.Main).launch {
                                        onComplete?.invoke(false, true)
                                    }
                                }
                            })
                        } else {
                            pdfDocumentEncrypted.close()
                            CoroutineScope(Dispatchers.Main).launch {
                                onComplete?.invoke(false, true)
                            }
                        }
                    })
                }
            } catch (e: BadPasswordException) {
                // The wrong-password case arises while the reader or document opens, before the
                // early (false, true) callback is posted.
                CoroutineScope(Dispatchers.Main).launch {
                    onComplete?.invoke(false, false)
                }
            } catch (e: IOException) {
                // An IOException is printed and no callback follows.
                e.printStackTrace()
            }
        }
    }
}
