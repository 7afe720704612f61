/*
 * Shows the background choices in a two-column grid and hands the chosen position back to the
 * calling screen as the "background_position" extra with RESULT_OK. onCreate picks the adapter.
 * With no active or connecting network, or with SplashScreenActivity.nativeAds empty, a plain
 * BackgroundAdapter gets SharedData.backgrounds. Otherwise populateItems builds mItems and
 * mPositions with ad entries mixed in, and a BackgroundAdAdapter shows them. Both click callbacks
 * end the activity the same way.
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

import common.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Background_Selection extends AppCompatActivity
        implements BackgroundAdAdapter.OnItemClickListener, BackgroundAdapter.OnItemClickListener {
    ImageView toolbarBackButton;
    TextView toolbarTitle;
    public BackgroundAdAdapter fastAdapter;

    /**
     * Size of SplashScreenActivity.nativeAds, set in onCreate before populateItems runs.
     * random.nextInt needs it above zero, which the imgcount > 0 check guarantees.
     */
    int imgcount = 0;
    /**
     * Spacing of ad slots: with 7, an ad lands at list index 0, 7, 14 and so on.
     */
    int interVal = 7;
    RecyclerView mRecyclerView;
    private NetworkInfo activeNetworkInfo;
    /**
     * Grid contents: Integer indexes into SharedData.backgrounds, with ad objects inserted between
     * them.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Parallel to mItems, index for index: each background slot holds its index into
     * SharedData.backgrounds and each ad slot holds 0.
     */
    private final List<Object> mPositions = new ArrayList<>();


    // Inserts a random entry of SplashScreenActivity.nativeAds at every interVal-th position
    private void populateItems() {
        // The first pass fills both lists with 0 to length-1, so they start equal and the same
        // size.
        for (int i = 0; i < SharedData.backgrounds.length; i++) {
            mItems.add(i);
            mPositions.add(i, i);

        }

        Random random = new Random();
        // The bound is read again on each pass, so the loop also reaches the slots that insertions
        // push further down. With 10 backgrounds, an ad goes in at 0 (size 11) and another at j=7
        // before background 6 (size 12); j=14 ends the loop, giving ad,0..5,ad,6..9.
        for (int j = 0; j < mItems.size(); j++) {
            if (j % interVal == 0) {

                mItems.add(j, SplashScreenActivity.nativeAds.get(random.nextInt(imgcount)));
                // Inserting at the same index as in mItems keeps the two lists aligned.
                mPositions.add(j, 0);

            }

        }

    }


    @Override
    public void onItemClick(int position) {
        // Returns the adapter's position to the caller and closes. onItemSelected below does the
        // same, so either adapter leads to one result.
        Intent intent = new Intent();
        intent.putExtra("background_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent();
        intent.putExtra("background_position", position);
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

        setContentView(R.layout.bgs_layr);
        toolbarBackButton=findViewById(R.id.toolbarBackBtn);
        toolbarTitle=findViewById(R.id.toolbarText);
        toolbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText("Select Background");






        this.mRecyclerView = findViewById(R.id.stickers_recycle);
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // getActiveNetworkInfo returns null when no network is active, hence the null test before
        // isConnectedOrConnecting.
        this.activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (this.activeNetworkInfo == null || !this.activeNetworkInfo.isConnectedOrConnecting()) {
            this.mRecyclerView.setAdapter(new BackgroundAdapter(this, SharedData.backgrounds));
            return;
        }
        this.imgcount = SplashScreenActivity.nativeAds.size();
        if (this.imgcount > 0) {
            populateItems();
            this.fastAdapter = new BackgroundAdAdapter(this, this.mItems, this.mPositions, SharedData.backgrounds);
            // A fresh two-column manager replaces the one set above. With no SpanSizeLookup, every
            // cell, ad or background, takes one column.
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);

            this.mRecyclerView.setLayoutManager(manager);
            this.mRecyclerView.setAdapter(this.fastAdapter);
            return;
        }
        this.mRecyclerView.setAdapter(new BackgroundAdapter(this, SharedData.backgrounds));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home item closes the screen without setting a result, so the caller sees
        // RESULT_CANCELED; super still runs afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
