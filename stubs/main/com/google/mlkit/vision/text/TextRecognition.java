// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (text-recognition needs device
// parts): hands the image to Tesseract (tess4j on Debian's tesseract-ocr with English data) on a
// background thread and answers through a play-services Task, as ML Kit does.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import net.sourceforge.tess4j.Tesseract;

public final class TextRecognition {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }

    public static class TextRecognizer {
        private TextRecognizer() {}

        public Task<Text> process(InputImage image) {
            return Tasks.call(EXECUTOR, () -> {
                Tesseract tesseract = new Tesseract();
                String tessdata = System.getenv("TESSDATA_PREFIX");
                tesseract.setDatapath(tessdata != null ? tessdata : "/usr/share/tesseract-ocr/5/tessdata");
                tesseract.setLanguage("eng");
                return new Text(tesseract.doOCR(toImage(image)).trim());
            });
        }

        /** Tesseract is made for each image, so the client holds nothing to release. */
        public void close() {
        }

        /** The bitmap turned upright and laid over white, as Tesseract reads it. */
        private static BufferedImage toImage(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage argb = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            argb.setRGB(0, 0, width, height, pixels, 0, width);
            BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = rgb.createGraphics();
            graphics.drawImage(argb, 0, 0, Color.WHITE, null);
            graphics.dispose();
            return rgb;
        }
    }
}
