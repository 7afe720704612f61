// Stand-in for the image-processing SDK (see f7.a_2): a request holding the picture to process,
// and its builder.
package k7;

import android.graphics.Bitmap;

public class h_2 {
    public final Bitmap bitmap;

    h_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static h_2 e(Bitmap bitmap) {
        return new h_2(bitmap);
    }

    public static class b_2 {
        private Bitmap bitmap;

        public b_2 b(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public h_2 a() {
            return new h_2(bitmap);
        }
    }
}
