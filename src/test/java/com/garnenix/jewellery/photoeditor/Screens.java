package com.garnenix.jewellery.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Drives the app's screens under Robolectric as the app joins them.
 */
final class Screens {

    /** Grants what Pickimgctivity asks Dexter for, so that no request is left pending. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that from started last, which must be of that type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Taps the picture at position in the activity's grid. */
    static void tap(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.stickers_recycle);
    }

    /**
     * Presses the editor's picker button, then in the picker taps position, or goes back when it
     * is -1, and hands the picker's result back to the editor. Gives the result code.
     */
    static int choose(EditorActivity editor, Class<? extends Activity> pickerType, int position) {
        editor.findViewById(R.id.pickerButton).performClick();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        Activity picker = open(pickerType, request.intent);
        if (position < 0) {
            picker.findViewById(R.id.toolbarBackBtn).performClick();
        } else {
            tap(picker, R.id.stickers_recycle, position);
        }
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultCode();
    }

    static int shownResId(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** A PNG photo of that size behind a content Uri. */
    static Uri photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + width + "x" + height);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }
}
