// Robolectric shadow for android.media.MediaScannerConnection: Robolectric's own shadow only
// records the paths and never reports the scan done, so code that waits for the scan (the
// password tools of utils/PdfUtils.kt, rename, create) would stop there. This one reports each
// path scanned, as the device's media scanner does. Registered in robolectric.properties.
package com.obrinex.pdfreader.shadows;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowScanningMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            OnScanCompletedListener callback) {
        if (paths == null || callback == null) return;
        for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
    }
}
