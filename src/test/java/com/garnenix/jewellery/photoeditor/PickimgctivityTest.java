/*
 * Robolectric tests of Pickimgctivity, which asks for permissions and opens the gallery once they
 * are granted. Each test starts from that opened state. A gallery photo or a camera thumbnail
 * reaches EditorActivity as an ARGB_8888 bitmap in BitmapHolder. A cancelled gallery pick can be
 * retried with llGallery. Camera results without a picture only toast please_select_picture.
 */
package com.garnenix.jewellery.photoeditor;

import static com.garnenix.jewellery.photoeditor.Screens.follow;
import static com.garnenix.jewellery.photoeditor.Screens.grantPermissions;
import static com.garnenix.jewellery.photoeditor.Screens.idle;
import static com.garnenix.jewellery.photoeditor.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import common.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class PickimgctivityTest {
    private Pickimgctivity picker;
    /**
     * The gallery request the picker started on opening, whose intent the tests hand results back
     * against.
     */
    private IntentForResult gallery;

    @Before
    public void openPickerWithPermissions() {
        // Permissions are granted before the picker opens, so no request is left pending and the
        // gallery starts straight away.
        grantPermissions();
        picker = open(Pickimgctivity.class, null);
        gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Request code 1 is the gallery pick; takePhoto checks that 2 is the camera.
        assertEquals(1, gallery.requestCode);
    }

    @Test
    public void permissionsAreAskedOnce() {
        // Exactly one toast means the permission callback ran only once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("All permissions are granted by user!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPhotoOpensEditor() {
        // Even a Uri with no registered content leads to the editor.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        EditorActivity editor = follow(picker, EditorActivity.class);
        Bitmap processed = BitmapHolder.getInstance().getBitmap();
        // The editor shows the exact ARGB_8888 bitmap that the holder holds.
        assertEquals(Bitmap.Config.ARGB_8888, processed.getConfig());
        assertSame(processed, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photoImage)).getDrawable()).getBitmap());
    }

    @Test
    public void cameraThumbnailOpensEditor() {
        // An RGB_565 thumbnail in the data extra keeps its 30x20 size but is converted to
        // ARGB_8888.
        Bitmap thumbnail = Bitmap.createBitmap(30, 20, Bitmap.Config.RGB_565);
        takePhoto(new Intent().putExtra("data", thumbnail));
        follow(picker, EditorActivity.class);
        Bitmap processed = BitmapHolder.getInstance().getBitmap();
        assertEquals(30, processed.getWidth());
        assertEquals(20, processed.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, processed.getConfig());
    }

    @Test
    public void galleryReopensAfterACancelledPick() {
        // After a cancel, pressing llGallery starts a fresh ACTION_PICK with code 1.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        picker.findViewById(R.id.llGallery).performClick();
        IntentForResult again = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, again.intent.getAction());
        assertEquals(1, again.requestCode);
    }

    @Test
    public void cameraResultWithoutPictureAsksForOne() {
        // A null result, an Intent with no extras, and one with empty extras each raise the
        // please_select_picture toast.
        for (Intent result : new Intent[] {null, new Intent(), new Intent().putExtras(new Bundle())}) {
            // The toast record is reset so that each case is checked on its own toast.
            ShadowToast.reset();
            takePhoto(result);
            assertEquals(picker.getString(R.string.please_select_picture), ShadowToast.getTextOfLatestToast());
        }
        // The latest started activity is still a camera capture, so none of these results opened
        // the editor.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivity().getAction());
    }

    /**
     * Presses llCamera, checks that the capture request uses code 2, returns the given result as
     * RESULT_OK, and runs the looper so the picker handles it.
     */
    private void takePhoto(Intent result) {
        picker.findViewById(R.id.llCamera).performClick();
        IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(2, camera.requestCode);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, result);
        idle();
    }
}
