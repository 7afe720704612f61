/*
 * Shows the bitmap held in BitmapHolder on its own, in an ImageView built in code with no layout
 * file.
 */
package com.garnenix.jewellery.photoeditor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import common.BitmapHolder;

/**
 * Shows the processed photo that BitmapHolder holds.
 */
public class EraserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photoImage = new ImageView(this);
        // The holder is read once, at creation, so a later setBitmap does not change this screen.
        photoImage.setImageBitmap(BitmapHolder.getInstance().getBitmap());
        setContentView(photoImage);
    }
}
