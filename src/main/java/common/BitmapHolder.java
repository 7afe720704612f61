package common;

import android.graphics.Bitmap;

/**
 * Holds the processed picture for the screen that shows it.
 */
public class BitmapHolder {
    private static final BitmapHolder instance = new BitmapHolder();
    private Bitmap bitmap;

    public static BitmapHolder getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
