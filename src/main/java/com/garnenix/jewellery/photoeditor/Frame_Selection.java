/*
 * Shows the frame choices in a two-column grid and hands the chosen position back to the caller as
 * the "fr_position" extra with RESULT_OK. onCreate starts the Mobile Ads SDK, then picks the
 * adapter. With no active or connecting network, or with SplashScreenActivity.nativeAds empty, a
 * plain FrameAdapter gets SharedData.frames. Otherwise populateItems builds mItems and mPositions
 * with ads mixed in for a FrameAdAdapter. A span lookup then sizes each cell by the view type that
 * adapter reports.
 */
package com.garnenix.jewellery.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import common.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Frame_Selection extends AppCompatActivity
        implements FrameAdAdapter.OnItemClickListener, FrameAdapter.OnItemClickListener {
    ImageView toolbarBackButton;
    TextView toolbarTitle;
    public FrameAdAdapter fastAdapter;
    RecyclerView mRecyclerView;
    private NetworkInfo activeNetworkInfo;
    /**
     * Size of SplashScreenActivity.nativeAds, set in onCreate just before populateItems.
     * random.nextInt needs it above zero, which the imgcount > 0 check guarantees.
     */
    int imgcount = 0;
    /**
     * Spacing of ad slots: with 18, ads land at list index 0, 18, 36 and so on.
     */
    int interVal = 18;
    /**
     * Grid contents: Integer indexes into SharedData.frames, with ad objects inserted between
     * them.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Kept aligned with mItems: a frame slot holds its index into SharedData.frames and an ad slot
     * holds 0.
     */
    private final List<Object> mPositions = new ArrayList<>();


    // Inserts a random entry of SplashScreenActivity.nativeAds at every interVal-th position
    private void populateItems() {
        // Both lists start as 0 to length-1, the same size and in step.
        for (int i = 0; i < SharedData.frames.length; i++) {
            mItems.add(i);
            mPositions.add(i, i);

        }

        Random random = new Random();
        // The size is re-read on each pass, so the loop keeps going over the grown list. With 40
        // frames, ads go in at 0, 18 and 36 (size 41, 42, 43), leaving 17 frames between ads; j=54
        // then ends the loop.
        for (int j = 0; j < mItems.size(); j++) {
            if (j % interVal == 0) {

                mItems.add(j, SplashScreenActivity.nativeAds.get(random.nextInt(imgcount)));
                // Inserted at the same index as the ad in mItems, so the two lists stay paired.
                mPositions.add(j, 0);

            }

        }

    }



    @Override
    public void onItemClick(int position) {
        // Sends the adapter's position back and closes. onItemSelected below does the same, so
        // both adapter types give one result.
        Intent intent = new Intent();
        intent.putExtra("fr_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent();
        intent.putExtra("fr_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sticker_activity);
        // The completion callback is empty, so the rest of onCreate goes on without waiting for
        // the SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });

        toolbarBackButton=findViewById(R.id.toolbarBackBtn);
        toolbarTitle=findViewById(R.id.toolbarText);
        toolbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText("Select Frames");



        this.mRecyclerView = findViewById(R.id.stickers_recycle);
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so it is tested before
        // isConnectedOrConnecting.
        if (this.activeNetworkInfo == null || !this.activeNetworkInfo.isConnectedOrConnecting()) {
            this.mRecyclerView.setAdapter(new FrameAdapter(this, SharedData.frames));
            return;
        }
        this.imgcount = SplashScreenActivity.nativeAds.size();
        if (this.imgcount > 0) {
            populateItems();
            this.fastAdapter = new FrameAdAdapter(this, this.mItems, this.mPositions, SharedData.frames);
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
            // View type 0 takes one column, view type 1 the whole row
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (Frame_Selection.this.fastAdapter.getItemViewType(position)) {
                        case 0:
                            return 1;
                        case 1:
                            return 2;
                        default:
                            return -1;
                    }
                }
            });
            this.mRecyclerView.setLayoutManager(manager);
            this.mRecyclerView.setAdapter(this.fastAdapter);
            return;
        }
        this.mRecyclerView.setAdapter(new FrameAdapter(this, SharedData.frames));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item closes without a result set, so the caller receives RESULT_CANCELED; super
        // still runs.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
