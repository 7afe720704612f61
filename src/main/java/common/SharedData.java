package common;

import android.graphics.Bitmap;

import com.garnenix.jewellery.photoeditor.R;

/**
 * State handed between the screens.
 */
public class SharedData {
    // The picture being processed, as HomeActivity and Pickimgctivity pass it on.
    public static Bitmap selectedBitmap;
    // 0: shirt tab, the result goes to EraserActivity; 1: background tab, to MainActivity2.
    public static int editMode;
    // The position tapped in HomeActivity's grid.
    public static int currentIndex;

    // The frames Frame_Selection offers.
    public static int[] frames = {
            R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
            R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8,
            R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_11, R.drawable.frame_12,
            R.drawable.frame_13, R.drawable.frame_14, R.drawable.frame_15, R.drawable.frame_16,
            R.drawable.frame_17, R.drawable.frame_18, R.drawable.frame_19, R.drawable.frame_20
    };

    // In HomeActivity's order, so that its background tab's currentIndex indexes this array.
    public static int[] backgrounds = {
            R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
            R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9, R.drawable.bg_10,
            R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
            R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20,
            R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25,
            R.drawable.bg_26, R.drawable.bg_27, R.drawable.bg_28, R.drawable.bg_29, R.drawable.bg_30
    };
}
