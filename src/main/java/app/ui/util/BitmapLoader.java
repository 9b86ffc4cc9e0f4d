/*
 * Loads a picture from a content URI at a bounded size, reading the stream twice: once for the
 * size and once for the pixels. Its aspect-keeping scaler is also open to other callers.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /**
     * Decodes the image at uri through the content resolver so that its longer side is at most
     * maxSide. The decoder skips pixels in powers of two while the result stays at least maxSide
     * long, and the rest is scaled. Returns null when the data cannot be decoded.
     */
    public static Bitmap loadResized(Uri uri, Context context, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the header into outWidth and outHeight, allocating no
        // pixels.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int longerSide = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // E.g. 4000 px against 1080 gives a sample size of 2 (2000 px), scaled below to 1080.
        while (longerSide / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        in = context.getContentResolver().openInputStream(uri);
        // The first stream has been consumed and closed, so a fresh one is opened for the pixels.
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();

        // A 1000 px image against 1080 keeps sample size 1 and is never scaled up.
        if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSide) {
            bitmap = scaleBitmap(bitmap, maxSide, maxSide);
        }
        return bitmap;
    }

    /**
     * Scales bitmap up or down to the largest size inside maxWidth x maxHeight with the same
     * aspect ratio: 4000x3000 into 1080x2040 gives 1080x810.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // Math.max keeps thin images at least one pixel wide: 100x4000 into 1080x1080 gives scale
        // 0.27 and 27x1080.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // filter true smooths the result with bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
