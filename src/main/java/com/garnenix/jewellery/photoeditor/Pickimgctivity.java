/*
 * Lets the user take a photo or pick one from the gallery and sends it on to EditorActivity.
 * onCreate asks for camera and storage permissions, then opens the gallery at once; the two
 * layouts reopen the gallery or launch the camera. onActivityResult turns either result into a
 * bitmap, and setBitmapAndProceed stores it in SharedData.selectedBitmap. startEditorWithBitmap
 * then runs it through the r7/k7 loader chain and starts EditorActivity with the result in
 * BitmapHolder.
 */
package com.garnenix.jewellery.photoeditor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import common.BitmapHolder;
import common.SharedData;

import java.io.IOException;
import java.util.List;

public class Pickimgctivity extends AppCompatActivity {

    private LinearLayout galleryLayout, cameraLayout;
    /**
     * Request codes that onActivityResult matches to tell a gallery pick from a camera shot.
     */
    private final int galleryRequestCode = 1;
    private final int cameraRequestCode = 2;
    private FrameLayout adContainer;
    String appId;
    String nativeAdId;
    String interstitialAdId;
    private r7.b_2 imageLoader;


    /**
     * With no bitmap, shows a toast and stays on this screen. Otherwise the loader's result
     * replaces SharedData.selectedBitmap, goes into BitmapHolder, and EditorActivity starts. On
     * failure a toast says so and the user stays here.
     */
    private void startEditorWithBitmap() {
        r7.c_2 defaultOptions = new r7.c_2.b_2()
                .b(0)
                .a();
        imageLoader = f7.a_2.c().b(defaultOptions);
        if (isBitmapPresent(SharedData.selectedBitmap)) {
            k7.h_2 imageRequest = new k7.h_2.b_2()
                    .b(SharedData.selectedBitmap)
                    .a();
            imageLoader.c(imageRequest)
                    .b(new m6.d_2<r7.a_2>() {
                        @Override
                        public void a(r7.a_2 result) {
                            if (result != null) {
                                SharedData.selectedBitmap = result.a();
                                BitmapHolder.getInstance().setBitmap(SharedData.selectedBitmap);
                                Intent returnIntent = new Intent(getApplicationContext(), EditorActivity.class);
                                // This activity does not finish, so going back from the editor
                                // returns here unless CLEAR_TOP removed it.
                                setResult(RESULT_OK, returnIntent);
                                returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(returnIntent);
                            }
                        }
                    })
                    .a(new m6.c_2() {
                        @Override
                        public void b(Exception e) {
                            Toast.makeText(getApplicationContext(), R.string.picture_not_loaded, Toast.LENGTH_SHORT).show();
                        }
                    });


        } else {
            Toast.makeText(getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
        }
    }

    private void setBitmapAndProceed(Bitmap bitmap){
            // Overwritten even with null, so a failed camera result leads to the "please select"
            // toast rather than reusing an earlier picture.
            SharedData.selectedBitmap = bitmap;
            startEditorWithBitmap();
    }
    private boolean isBitmapPresent(Bitmap bitmap) {
        return bitmap != null;
    }

    private void requestPermissions() {
        // Asks for all three permissions in one request; the result callback only shows a toast
        // when every one is granted.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system prompt appear again without a
                        // custom explanation being shown first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    private void launchCamera() {
        // No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail in the result
        // extras.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, cameraRequestCode);
    }

    public void openGallery() {
        // ACTION_PICK over external images; the chosen content URI comes back in data.getData().
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, galleryRequestCode);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // A cancelled gallery pick or camera shot ends here, with no toast and no editor.
        if (resCode == RESULT_CANCELED) {
            return;
        }
        if (reqCode == galleryRequestCode) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // Decodes the full image at its stored size, with no scaling as in
                    // HomeActivity. An IOException shows the not-loaded toast and the user stays
                    // here.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);
                    setBitmapAndProceed(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.picture_not_loaded, Toast.LENGTH_SHORT).show();
                }

            }
        } else if (reqCode == cameraRequestCode) {
            // The thumbnail comes back under "data"; without it the toast asks for a picture.
            Bitmap bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            setBitmapAndProceed(bitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pick);
        // Permissions are requested before the gallery opens below.
        requestPermissions();
        galleryLayout = findViewById(R.id.llGallery);
        cameraLayout = findViewById(R.id.llCamera);
        appId = getResources().getString(R.string.Appid);
        nativeAdId = getResources().getString(R.string.nativeid);
        interstitialAdId = getResources().getString(R.string.interstitialad);
        // The layout is inflated a second time, so the views are looked up again; the listeners
        // below attach to this second set, which is the one on screen.
        setContentView(R.layout.activity_pick);
        galleryLayout = findViewById(R.id.llGallery);
        cameraLayout = findViewById(R.id.llCamera);
        adContainer = findViewById(R.id.ACAdmob);
        // The gallery opens as soon as the screen is created, before any tap.
        openGallery();
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchCamera();
            }
        });

    }

}
