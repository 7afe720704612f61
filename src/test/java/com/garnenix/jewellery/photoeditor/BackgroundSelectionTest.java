/*
 * Robolectric tests of the background path. MainActivity2 opens on the background at
 * SharedData.currentIndex, replaces it with the one Background_Selection returns, and keeps it
 * when the picker is left with back. With a native ad present, the picker's grid mixes in ad rows
 * but still reports background indexes.
 */
package com.garnenix.jewellery.photoeditor;

import static com.garnenix.jewellery.photoeditor.Screens.choose;
import static com.garnenix.jewellery.photoeditor.Screens.grid;
import static com.garnenix.jewellery.photoeditor.Screens.open;
import static com.garnenix.jewellery.photoeditor.Screens.shownResId;
import static com.garnenix.jewellery.photoeditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.SharedData;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSelectionTest {

    /**
     * nativeAds is static and outlives a test, so it is emptied after each one.
     */
    @After
    public void noAds() {
        SplashScreenActivity.nativeAds.clear();
    }

    @Test
    public void backgroundChosenInBackgroundSelectionGoesBehindThePhoto() {
        SharedData.currentIndex = 4;
        MainActivity2 main = open(MainActivity2.class, null);
        ImageView background = main.findViewById(R.id.backgroundImage);
        assertEquals(SharedData.backgrounds[4], shownResId(background));

        assertEquals(Activity.RESULT_OK, choose(main, Background_Selection.class, 9));
        assertEquals(SharedData.backgrounds[9], shownResId(background));
        // Going back yields RESULT_CANCELED and leaves background 9 on screen.
        assertEquals(Activity.RESULT_CANCELED, choose(main, Background_Selection.class, -1));
        assertEquals(SharedData.backgrounds[9], shownResId(background));
    }

    @Test
    public void onlineWithAnAdTheGridMixesInAdRows() {
        SplashScreenActivity.nativeAds.add(new Object());
        Background_Selection picker = open(Background_Selection.class, null);
        RecyclerView.Adapter<?> adapter = grid(picker).getAdapter();
        // One ad gives 35 items: the 30 backgrounds plus ad rows at every seventh position (0, 7,
        // 14, 21 and 28).
        assertEquals(35, adapter.getItemCount());
        for (int i = 0; i < 35; i++) {
            assertEquals(i % 7 == 0 ? 1 : 0, adapter.getItemViewType(i));
        }
        // Position 8 comes after the ad rows at 0 and 7, so it maps to background index 6.
        tap(picker, R.id.stickers_recycle, 8);
        assertEquals(6, shadowOf(picker).getResultIntent().getIntExtra("background_position", -1));
    }
}
