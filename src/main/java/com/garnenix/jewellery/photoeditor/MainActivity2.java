package com.garnenix.jewellery.photoeditor;

import android.os.Bundle;

import common.SharedData;

/**
 * Shows the photo from BitmapHolder over the background chosen in HomeActivity. The Backgrounds
 * button opens Background_Selection, and the background it returns goes behind the photo.
 */
public class MainActivity2 extends EditorActivity {

    public MainActivity2() {
        super(Background_Selection.class, "background_position", SharedData.backgrounds, R.id.backgroundImage, "Backgrounds");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chosenImage.setImageResource(SharedData.backgrounds[SharedData.currentIndex]);
    }
}
