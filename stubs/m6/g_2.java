// Stand-in for the image-processing SDK (see f7.a_2): a task. Like a real one it does its work
// later, posted to the main looper, and then calls the success or the failure listener; never
// inside b() or a().
package m6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class g_2<T> {
    private d_2<T> success;
    private c_2 failure;

    public g_2(final Callable<T> work) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = work.call();
                } catch (Exception e) {
                    if (failure != null) {
                        failure.b(e);
                    }
                    return;
                }
                if (success != null) {
                    success.a(result);
                }
            }
        });
    }

    public g_2<T> b(d_2<T> listener) {
        success = listener;
        return this;
    }

    public g_2<T> a(c_2 listener) {
        failure = listener;
        return this;
    }
}
