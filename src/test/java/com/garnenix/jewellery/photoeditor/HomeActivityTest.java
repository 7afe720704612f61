/*
 * Robolectric tests of HomeActivity. Its two tabs swap the grid between 27 shirts and 30
 * backgrounds, setting SharedData.editMode and the buttons' backgrounds. A grid tap records the
 * position and starts a gallery pick; the picked photo is fitted to the parent view with a loading
 * dialog and sent to EraserActivity or MainActivity2 by tab. Cancelled or unreadable picks open
 * nothing. A last test checks BitmapLoader's fitting directly.
 */
package com.garnenix.jewellery.photoeditor;

import static com.garnenix.jewellery.photoeditor.Screens.follow;
import static com.garnenix.jewellery.photoeditor.Screens.idle;
import static com.garnenix.jewellery.photoeditor.Screens.open;
import static com.garnenix.jewellery.photoeditor.Screens.photo;
import static com.garnenix.jewellery.photoeditor.Screens.shownResId;
import static com.garnenix.jewellery.photoeditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.BitmapHolder;
import common.SharedData;
import imaging.BitmapLoader;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsShowShirtsOrBackgrounds() {
        HomeActivity home = open(HomeActivity.class, null);
        Button shirts = home.findViewById(R.id.button);
        Button backgrounds = home.findViewById(R.id.button1);
        // The shirts tab is active at start: 27 items, shirt_1 first, editMode 0.
        assertTab(home, shirts, backgrounds, 27, R.drawable.shirt_1, 0);
        backgrounds.performClick();
        // The background tab holds 30 items starting at bg_1 and sets editMode 1; switching back
        // restores the shirts.
        assertTab(home, backgrounds, shirts, 30, R.drawable.bg_1, 1);
        shirts.performClick();
        assertTab(home, shirts, backgrounds, 27, R.drawable.shirt_1, 0);
    }

    /**
     * Idles first so that the grid is laid out before the holder at position 0 is read. btn_bg3
     * marks the active button and btn_bg1 the inactive one.
     */
    private static void assertTab(HomeActivity home, Button active, Button inactive, int count, int first, int editMode) {
        idle();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        assertEquals(count, grid.getAdapter().getItemCount());
        // The first picture shown proves which list the grid holds.
        assertEquals(first, shownResId((ImageView) grid.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(editMode, SharedData.editMode);
        assertEquals(R.drawable.btn_bg3, shadowOf(active.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_bg1, shadowOf(inactive.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickedPhotoIsFittedProcessedAndShownForTheTab() {
        HomeActivity home = open(HomeActivity.class, null);
        // This parent's size is the box that picked photos are fitted into.
        View parent = (View) home.findViewById(R.id.parentview).getParent();

        // Shirts tab, position 2, a 2:1 photo.
        pickPhoto(home, 2, photo(640, 320));
        // On the shirts tab the processed photo goes to EraserActivity through BitmapHolder.
        EraserActivity eraser = follow(home, EraserActivity.class);
        Bitmap processed = BitmapHolder.getInstance().getBitmap();
        assertEquals(parent.getWidth(), processed.getWidth());
        // The photo is fitted to the parent's width, so a 2:1 photo comes out half as tall.
        assertEquals(parent.getWidth() / 2, processed.getHeight());
        ImageView shown = (ImageView) ((ViewGroup) eraser.findViewById(android.R.id.content)).getChildAt(0);
        // EraserActivity's only content child shows that exact bitmap.
        assertSame(processed, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        // Switching to the background tab sends the next result to MainActivity2.
        home.findViewById(R.id.button1).performClick();
        pickPhoto(home, 4, photo(100, 400));
        MainActivity2 main = follow(home, MainActivity2.class);
        processed = BitmapHolder.getInstance().getBitmap();
        assertEquals(parent.getHeight(), processed.getHeight());
        // A 1:4 photo is fitted to the parent's height; its width may differ from a quarter of
        // that height by up to a pixel after rounding.
        assertEquals(parent.getHeight() / 4f, processed.getWidth(), 1f);
        assertSame(processed, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.photoImage)).getDrawable()).getBitmap());
    }

    /** Taps the grid's picture at position and picks the photo in the gallery. */
    private static void pickPhoto(HomeActivity home, int position, Uri photo) {
        tap(home, R.id.recyclerView, position);
        // The tap records its position before starting the pick.
        assertEquals(position, SharedData.currentIndex);
        // The gallery pick is ACTION_PICK on the external images Uri, with request code 1.
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);
        // A successful result shows a loading dialog at once; idling runs the queued work, which
        // dismisses it.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
    }

    @Test
    public void cancelledOrUnreadablePickOpensNothing() {
        HomeActivity home = open(HomeActivity.class, null);
        // Position 0 is tapped only to obtain the pick intent, which both results below reuse.
        tap(home, R.id.recyclerView, 0);
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // A cancelled pick shows no loading dialog.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // The content behind this Uri is text, so decoding it yields no bitmap.
        Uri notAPicture = Uri.parse("content://media/external/images/media/text");
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(notAPicture,
                () -> new ByteArrayInputStream("not a picture".getBytes()));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(notAPicture));
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // An unreadable picture shows no dialog and raises the picture_not_loaded toast instead.
        assertEquals(home.getString(R.string.picture_not_loaded), ShadowToast.getTextOfLatestToast());
        // The gallery pick is still the last activity started.
        assertSame(pick.intent, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loadScaledBitmapFitsThePhotoWithinTheTargetKeepingItsShape() {
        // 800x400 is subsampled to 400x200 and halved to 200x100; 50x100 is doubled to 100x200.
        Bitmap larger = BitmapLoader.loadScaledBitmap(RuntimeEnvironment.getApplication(), photo(800, 400), 200, 200);
        assertEquals(200, larger.getWidth());
        assertEquals(100, larger.getHeight());
        Bitmap smaller = BitmapLoader.loadScaledBitmap(RuntimeEnvironment.getApplication(), photo(50, 100), 200, 200);
        assertEquals(100, smaller.getWidth());
        assertEquals(200, smaller.getHeight());
    }
}
