// Stand-in for the image-processing SDK (see f7.a_2): the processor. Its result is the request's
// picture as an ARGB_8888 copy; a request without a usable bitmap fails.
package r7;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public class b_2 {

    public m6.g_2<a_2> c(final k7.h_2 request) {
        return new m6.g_2<>(new Callable<a_2>() {
            @Override
            public a_2 call() {
                Bitmap bitmap = request.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    throw new IllegalArgumentException("The request holds no usable bitmap");
                }
                return new a_2(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }
        });
    }
}
