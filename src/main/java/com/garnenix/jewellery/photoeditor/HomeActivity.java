/*
 * Home screen with two tabs of drawable thumbnails, shirts and backgrounds, shown in a two-column
 * staggered grid; the chosen tab also sets SharedData.editMode. When a picked image comes back
 * under request code 1, its URI is decoded to a bitmap scaled to the size of parentLayout's
 * parent. A full-screen, non-cancelable loading dialog is built, and the bitmap goes through the
 * r7/k7 loader chain. On a result, the new bitmap goes into SharedData.selectedBitmap and
 * BitmapHolder, and editMode picks the next screen: 0 (shirt tab) opens EraserActivity, anything
 * else opens MainActivity2.
 */
package com.garnenix.jewellery.photoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.BitmapHolder;
import common.ImageGridAdapter;
import common.SharedData;
import imaging.BitmapLoader;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    private static String TAG = "CaptureImageFragment";

    int screenHeight ;
    int screenWidth ;
    boolean isPortrait;

    // region Fields
    private LinearLayout parentLayout;
    private Button shirtTabButton, backgroundTabButton;
    RecyclerView recyclerView;
    private final int BACKGROUND_TAB = 1;
    private final int SHIRT_TAB = 2;
    /**
     * Drawable ids the grid shows, refilled from one of the two arrays below on each tab switch.
     */
    private final ArrayList<Integer> imageResIds = new ArrayList<>();
    private final ArrayList<String> imageNames = new ArrayList<>();
    private Uri selectedUri;
    /**
     * Set as a side effect of computeTargetWidth and computeTargetHeight, so they hold the values
     * from before computeTargetSize's swap.
     */
    private Integer targetWidth;
    private Integer targetHeight;
    /**
     * Built anew for each picked image in showLoadingDialog and dismissed by
     * processSelectedBitmap's callbacks.
     */
    private Dialog loadingDialog;
    private r7.b_2  imageLoader;
    public TextView rocketText;
    public TextView progressText;
    public ImageView loadingImage;

     /**
      * 30 background drawables, listed by showBackgroundTab.
      */
     int[] backgroundResIds = {
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10,
            R.drawable.bg_11,
            R.drawable.bg_12,
            R.drawable.bg_13,
            R.drawable.bg_14,
            R.drawable.bg_15,
            R.drawable.bg_16,
            R.drawable.bg_17,
            R.drawable.bg_18,
            R.drawable.bg_19,
            R.drawable.bg_20,
            R.drawable.bg_21,
            R.drawable.bg_22,
            R.drawable.bg_23,
            R.drawable.bg_24,
            R.drawable.bg_25,
            R.drawable.bg_26,
            R.drawable.bg_27,
            R.drawable.bg_28,
            R.drawable.bg_29,
            R.drawable.bg_30
    };
    /**
     * 27 shirt drawables, listed by showShirtTab, which is the tab shown first.
     */
    int[] shirtResIds = {


            R.drawable.shirt_1,
            R.drawable.shirt_2,
            R.drawable.shirt_3,
            R.drawable.shirt_4,
            R.drawable.shirt_5,
            R.drawable.shirt_6,
            R.drawable.shirt_7,
            R.drawable.shirt_8,
            R.drawable.shirt_9,
            R.drawable.shirt_10,
            R.drawable.shirt_11,
            R.drawable.shirt_12,
            R.drawable.shirt_13,
            R.drawable.shirt_14,
            R.drawable.shirt_15,
            R.drawable.shirt_16,
            R.drawable.shirt_17,
            R.drawable.shirt_18,
            R.drawable.shirt_19,
            R.drawable.shirt_20,
            R.drawable.shirt_21,
            R.drawable.shirt_22,
            R.drawable.shirt_23,
            R.drawable.shirt_24,
            R.drawable.shirt_25,
            R.drawable.shirt_26,
            R.drawable.shirt_27


    };



    // endregion Fields


    private void processSelectedBitmap() {
        r7.c_2 defaultOptions = new r7.c_2.b_2()
                .b(0)

                .a();
        imageLoader = f7.a_2.c().b(defaultOptions);
        // Does nothing when resizeSelectedImage left no bitmap; onActivityResult then shows a
        // toast instead of the dialog.
        if (isBitmapPresent(SharedData.selectedBitmap)) {
            k7.h_2.e(SharedData.selectedBitmap);
            k7.h_2 imageRequest = new k7.h_2.b_2()
                    .b(SharedData.selectedBitmap)

                    .a();
            imageLoader.c(imageRequest)
                    .b(new m6.d_2<r7.a_2>() {
                        @Override
                        public void a(r7.a_2 result) {
                            if (result != null) {
                                // The loader's output replaces the resized bitmap, so the next
                                // screen gets the processed one through BitmapHolder.
                                SharedData.selectedBitmap = result.a();
                                Intent returnIntent;
                                // editMode comes from the last tab chosen: showShirtTab sets 0 and
                                // showBackgroundTab sets 1.
                                if(SharedData.editMode==0)
                                {
                                    BitmapHolder.getInstance().setBitmap(SharedData.selectedBitmap);
                                     returnIntent = new Intent(getApplicationContext(), EraserActivity.class);
                                }
                                else {
                                    BitmapHolder.getInstance().setBitmap(SharedData.selectedBitmap);
                                    returnIntent = new Intent(getApplicationContext(), MainActivity2.class);
                                }


                                // setResult only has an effect if this activity was started for a
                                // result; the next screen is launched directly either way.
                                setResult(RESULT_OK, returnIntent);
                                loadingDialog.dismiss();
                                // With CLEAR_TOP and SINGLE_TOP, if the target is already in the
                                // task, the screens above it are closed and that instance receives
                                // the intent through onNewIntent instead of a new copy being made.
                                returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(returnIntent);
                            }
                        }
                    })
                    .a(new m6.c_2() {
                        @Override
                        public void b(Exception e) {
                            // On failure the dialog is closed and a toast is shown, leaving the
                            // user on this screen.
                            loadingDialog.dismiss();
                            Toast.makeText(getApplicationContext(), R.string.picture_not_loaded, Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * Portrait uses the width of parentLayout's parent and landscape its height; computeTargetSize
     * swaps the result back.
     */
    private Integer computeTargetWidth() {
        if (isPortrait) {
            targetWidth = ((View) parentLayout.getParent()).getWidth();

        } else {
            targetWidth = ((View) parentLayout.getParent()).getHeight();
        }
        Log.d("imagheight22", "resized image size width:");
        return targetWidth;
    }

    private Integer computeTargetHeight() {


        // Mirror of computeTargetWidth: portrait takes the parent's height and landscape its
        // width.
        if (isPortrait) {
            targetHeight = ((View) parentLayout.getParent()).getHeight();
        } else {
            targetHeight = ((View) parentLayout.getParent()).getWidth();
        }
        Log.d("imageSlicer11", "resized image size width:");
        return targetHeight;
    }

    // Returns (width, height)
    private Pair<Integer, Integer> computeTargetSize() {
        // In both orientations the pair ends up as the parent's own width and height. For a
        // 1080x1920 parent, not portrait, the height step gives 1080 and the width step 1920, and
        // the swap makes width 1080 and height 1920; portrait gives the same result without a
        // swap. These locals shadow the fields of the same names.
        Integer targetHeight = computeTargetHeight();
        Integer targetWidth = computeTargetWidth();

        if (!isPortrait) {
            Integer temp = targetHeight;
            targetHeight = targetWidth;
            targetWidth = temp;
        }
        Log.i("", "height:" + targetHeight + ",width:" + targetWidth);

        return new Pair<>(targetWidth, targetHeight);
    }

    private void showBackgroundTab() {
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");

        if (imageResIds.size() != 0)
            imageResIds.clear();
        // Setting editMode here routes a later processed bitmap to MainActivity2.
        SharedData.editMode = 1;
        for (int i=0;i < backgroundResIds.length;i++)
        {
            imageResIds.add(backgroundResIds[i]);
        }


        // A new adapter is made over the refilled list each time, rather than notifying the old
        // one.
        initRecyclerView();
    }

    private void showShirtTab() {
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");
        if (imageResIds.size() != 0)
            imageResIds.clear();
        // Setting editMode here routes a later processed bitmap to EraserActivity.
        SharedData.editMode = 0;

        for (int i=0;i < shirtResIds.length;i++)
        {
            imageResIds.add(shirtResIds[i]);
        }


        initRecyclerView();
    }

    private void initRecyclerView() {
        Log.d(TAG, "initRecyclerView: initializing staggered recyclerview.");

        ImageGridAdapter adapter = new ImageGridAdapter(HomeActivity.this, imageResIds);
        // Two columns that scroll vertically; a staggered grid lets thumbnails of different
        // heights pack without fixed rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, //span count
                StaggeredGridLayoutManager.VERTICAL //scroll direction
        );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    private boolean isBitmapPresent(Bitmap bitmap) {
        return bitmap != null;
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        Log.d("one 11", "one 22");
        // A cancelled pick returns early for every request code.
        if (resCode == RESULT_CANCELED) {
            return;
        }
        if (reqCode == 1) {
            if (data != null) {
                // Request code 1 carries the picked image's content URI in data.getData().
                selectedUri = data.getData();
                // Building the dialog also decodes and starts processing, so
                // SharedData.selectedBitmap is already set when it is tested just below.
                showLoadingDialog();
                if (isBitmapPresent(SharedData.selectedBitmap)) {
                    loadingDialog.show();
                } else {
                    // Decoding gave no bitmap, so processSelectedBitmap did nothing and the dialog
                    // is never shown.
                    Toast.makeText(getApplicationContext(), R.string.picture_not_loaded, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (reqCode == 2) {
            Bitmap bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        }
    }

    private void showLoadingDialog() {
        loadingDialog = new Dialog(HomeActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null)
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The content view is set before the findViewById calls below, which search the dialog's
        // own layout.
        loadingDialog.setContentView(R.layout.bd_rocket_loading);

        rocketText = loadingDialog.findViewById(R.id.rocket_text);
        loadingImage = loadingDialog.findViewById(R.id.imageload);
        progressText = loadingDialog.findViewById(R.id.textview);
        // Not cancelable, so only the callbacks in processSelectedBitmap dismiss it.
        loadingDialog.setCancelable(false);
        // Order matters: resizeSelectedImage sets SharedData.selectedBitmap, which
        // processSelectedBitmap reads, and the processing callbacks use loadingDialog, which is
        // already assigned above.
        resizeSelectedImage();
        processSelectedBitmap();
        // Stretches the dialog window to fill the screen.
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void resizeSelectedImage() {
        // With no URI, the previous SharedData.selectedBitmap is left as it was.
        if (selectedUri == null) {
            return;
        }

        Pair<Integer, Integer> targetSize = computeTargetSize();
        int targetWidth = targetSize.first;
        int targetHeight = targetSize.second;
        // Scales to the parent's size. A null return leaves SharedData.selectedBitmap null, and
        // processSelectedBitmap and onActivityResult both check for that.
        SharedData.selectedBitmap = BitmapLoader.loadScaledBitmap(this, selectedUri, targetWidth, targetHeight);
        if (!isBitmapPresent(SharedData.selectedBitmap)) {
            return;
        }
        Log.i("imageSlicer", "resized image size width:" + SharedData.selectedBitmap.getWidth() + ",height: " + SharedData.selectedBitmap.getHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        parentLayout = findViewById(R.id.parentview);
        shirtTabButton = findViewById(R.id.button);
        backgroundTabButton = findViewById(R.id.button1);
        recyclerView = findViewById(R.id.recyclerView);

        // btn_bg3 marks the active tab and btn_bg1 the other; the shirt tab starts active,
        // matching the showShirtTab call below.
        backgroundTabButton.setBackgroundResource(R.drawable.btn_bg1);
        shirtTabButton.setBackgroundResource(R.drawable.btn_bg3);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;


        // The shirt list loads first, so editMode starts at 0 until the background tab is tapped.
        showShirtTab();
        SharedData.currentIndex=0;
        backgroundTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the highlight to the background tab before its list is loaded.
                backgroundTabButton.setBackgroundResource(R.drawable.btn_bg3);
                shirtTabButton.setBackgroundResource(R.drawable.btn_bg1);
                showBackgroundTab();
            }
        });

        shirtTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundTabButton.setBackgroundResource(R.drawable.btn_bg1);
                shirtTabButton.setBackgroundResource(R.drawable.btn_bg3);
                showShirtTab();
            }
        });


    }
}
