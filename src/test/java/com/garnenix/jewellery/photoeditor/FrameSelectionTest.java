/*
 * Robolectric tests of the frame path. EditorActivity shows the bitmap from BitmapHolder and lays
 * the frame returned by Frame_Selection over it, keeping that frame when the picker is left with
 * back. With a native ad and a network, the picker adds full-width ad rows and still reports frame
 * indexes; offline, it shows only the frames.
 */
package com.garnenix.jewellery.photoeditor;

import static com.garnenix.jewellery.photoeditor.Screens.choose;
import static com.garnenix.jewellery.photoeditor.Screens.goOffline;
import static com.garnenix.jewellery.photoeditor.Screens.grid;
import static com.garnenix.jewellery.photoeditor.Screens.open;
import static com.garnenix.jewellery.photoeditor.Screens.shownResId;
import static com.garnenix.jewellery.photoeditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.BitmapHolder;
import common.SharedData;

@RunWith(RobolectricTestRunner.class)
public class FrameSelectionTest {

    /**
     * nativeAds is static and would otherwise carry the ad into later tests.
     */
    @After
    public void noAds() {
        SplashScreenActivity.nativeAds.clear();
    }

    @Test
    public void frameChosenInFrameSelectionLiesOverThePhoto() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        BitmapHolder.getInstance().setBitmap(photo);
        EditorActivity editor = open(EditorActivity.class, null);
        // The editor shows the same bitmap object that was put in the holder.
        assertSame(photo, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photoImage)).getDrawable()).getBitmap());
        ImageView frame = editor.findViewById(R.id.frameImage);

        assertEquals(Activity.RESULT_OK, choose(editor, Frame_Selection.class, 3));
        assertEquals(SharedData.frames[3], shownResId(frame));
        // A cancelled pick leaves frame 3 in place.
        assertEquals(Activity.RESULT_CANCELED, choose(editor, Frame_Selection.class, -1));
        assertEquals(SharedData.frames[3], shownResId(frame));
    }

    @Test
    public void onlineWithAnAdTheGridMixesInFullWidthAdRows() {
        SplashScreenActivity.nativeAds.add(new Object());
        Frame_Selection picker = open(Frame_Selection.class, null);
        GridLayoutManager layout = (GridLayoutManager) grid(picker).getLayoutManager();
        // One ad gives 22 items: the 20 frames plus ad rows at positions 0 and 18.
        assertEquals(22, grid(picker).getAdapter().getItemCount());
        for (int i = 0; i < 22; i++) {
            // Ad rows span 2 columns and pictures span 1.
            assertEquals(i == 0 || i == 18 ? 2 : 1, layout.getSpanSizeLookup().getSpanSize(i));
        }
        // Position 19 comes after the ad rows at 0 and 18, so it maps to frame 17.
        tap(picker, R.id.stickers_recycle, 19);
        assertEquals(17, shadowOf(picker).getResultIntent().getIntExtra("fr_position", -1));

        // Without an active network no ad rows are added, even with an ad in nativeAds, so 20
        // items remain.
        goOffline();
        assertEquals(20, grid(open(Frame_Selection.class, null)).getAdapter().getItemCount());
    }
}
