/*
 * Loads a picture from a content Uri at a bounded size in three passes. A bounds-only decode reads
 * the size, a second decode applies a power-of-two subsample, and a final scale fits the result
 * into the target box.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /**
     * Decodes the picture at uri, subsampled no further than the target size, and scales it with
     * its aspect ratio kept to fit within targetWidth x targetHeight. Gives null when the picture
     * can't be read.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int targetWidth, int targetHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns
            // no bitmap.
            decode(context, uri, options);
            options.inSampleSize = 1;
            // Doubles the sample only while both halved sides still reach the target, so the
            // decode is never smaller than the box. For 800x400 into 200x200, a sample of 2 passes
            // (400x200) and 4 fails (200x100).
            while (options.outWidth / (options.inSampleSize * 2) >= targetWidth
                    && options.outHeight / (options.inSampleSize * 2) >= targetHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(context, uri, options);
            // The stream held no decodable image.
            if (bitmap == null) {
                return null;
            }
            // The smaller ratio wins so that both sides fit, and it may exceed 1. For example, a
            // 400x200 decode gets 0.5 and becomes 200x100, while 50x100 gets 2 and becomes
            // 100x200.
            float scale = Math.min((float) targetWidth / bitmap.getWidth(), (float) targetHeight / bitmap.getHeight());
            // max(1, …) keeps each side at least one pixel after rounding.
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }
}
