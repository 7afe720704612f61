// Stand-in for the image-processing SDK (see f7.a_2): a processing result.
package r7;

import android.graphics.Bitmap;

public class a_2 {
    private final Bitmap bitmap;

    a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap a() {
        return bitmap;
    }
}
