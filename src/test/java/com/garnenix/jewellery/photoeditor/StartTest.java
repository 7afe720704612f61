package com.garnenix.jewellery.photoeditor;

import static com.garnenix.jewellery.photoeditor.Screens.follow;
import static com.garnenix.jewellery.photoeditor.Screens.open;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherButtonsOpenHomeAndPick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        splash.findViewById(R.id.btnHome).performClick();
        follow(splash, HomeActivity.class);
        splash.findViewById(R.id.btnPick).performClick();
        follow(splash, Pickimgctivity.class);
    }
}
