package com.garnenix.jewellery.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The launcher: one button opens HomeActivity, the other Pickimgctivity.
 */
public class SplashScreenActivity extends AppCompatActivity {
    // Native ads loaded for the pickers' ad rows. The ads stand-in serves none.
    public static ArrayList<Object> nativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
            }
        });
        findViewById(R.id.btnPick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashScreenActivity.this, Pickimgctivity.class));
            }
        });
    }
}
