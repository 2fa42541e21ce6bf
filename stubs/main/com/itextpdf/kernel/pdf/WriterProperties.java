// Stand-in for iText 7's com.itextpdf.kernel.pdf.WriterProperties (iText's licence rules it out
// here): standard encryption as Apache PDFBox's protection policy.
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class WriterProperties {
    StandardProtectionPolicy policy;

    /** permissions: iText's ALLOW_* bits; encryptionAlgorithm: ENCRYPTION_AES_128 or _256. */
    public WriterProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions,
            int encryptionAlgorithm) {
        AccessPermission access = new AccessPermission(0);
        access.setCanPrint((permissions & 4) != 0);
        access.setCanPrintFaithful((permissions & 2048) != 0);
        policy = new StandardProtectionPolicy(new String(ownerPassword, StandardCharsets.UTF_8),
                new String(userPassword, StandardCharsets.UTF_8), access);
        policy.setEncryptionKeyLength(encryptionAlgorithm == EncryptionConstants.ENCRYPTION_AES_256 ? 256 : 128);
        policy.setPreferAES(true);
        return this;
    }
}
