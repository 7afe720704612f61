/*
 * Shows the photo held in BitmapHolder and fills a second ImageView with one picture from an int
 * array, chosen in a picker activity. The package-private constructor supplies the picker class,
 * the result's extra key, the array, the target view id and the button label; the public
 * constructor fixes them to Frame_Selection and SharedData.frames. onCreate makes the button start
 * the picker for a result, and onActivityResult uses the returned position as an index into the
 * array.
 */
package com.garnenix.jewellery.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import common.BitmapHolder;
import common.SharedData;

/**
 * Shows the photo from BitmapHolder. The Frames button opens Frame_Selection, and the frame it
 * returns is laid over the photo. MainActivity2 does the same with a background behind it.
 */
public class EditorActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult, so results for any other request are ignored.
     */
    private final int pickerRequestCode = 1;
    private final Class<?> pickerClass;
    private final String positionExtra;
    private final int[] choices;
    private final int chosenImageId;
    private final String pickerLabel;
    /**
     * Package-visible so MainActivity2 can set its starting picture after this onCreate returns.
     */
    ImageView chosenImage;

    /**
     * Android creates activities through a public no-argument constructor, so each editor variant
     * fixes its settings in one.
     */
    public EditorActivity() {
        this(Frame_Selection.class, "fr_position", SharedData.frames, R.id.frameImage, "Frames");
    }

    EditorActivity(Class<?> pickerClass, String positionExtra, int[] choices, int chosenImageId, String pickerLabel) {
        this.pickerClass = pickerClass;
        this.positionExtra = positionExtra;
        this.choices = choices;
        this.chosenImageId = chosenImageId;
        this.pickerLabel = pickerLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ((ImageView) findViewById(R.id.photoImage)).setImageBitmap(BitmapHolder.getInstance().getBitmap());
        chosenImage = findViewById(chosenImageId);
        Button pickerButton = findViewById(R.id.pickerButton);
        pickerButton.setText(pickerLabel);
        pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(EditorActivity.this, pickerClass), pickerRequestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Back from the picker gives RESULT_CANCELED and changes nothing.
        if (reqCode == pickerRequestCode && resCode == RESULT_OK) {
            // A missing extra reads as position 0. For example, a returned 3 shows choices[3].
            chosenImage.setImageResource(choices[data.getIntExtra(positionExtra, 0)]);
        }
    }
}
