/*
 * A Robolectric test that grants permissions, opens the splash screen, clicks its two buttons in
 * turn and passes each expected next screen to follow.
 */
package com.garnenix.jewellery.photoeditor;

import static com.garnenix.jewellery.photoeditor.Screens.follow;
import static com.garnenix.jewellery.photoeditor.Screens.grantPermissions;
import static com.garnenix.jewellery.photoeditor.Screens.open;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherButtonsOpenHomeAndPick() {
        grantPermissions();
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        splash.findViewById(R.id.btnHome).performClick();
        follow(splash, HomeActivity.class);
        // The same splash activity is reused after the first click, so both buttons are checked
        // from one launch.
        splash.findViewById(R.id.btnPick).performClick();
        follow(splash, Pickimgctivity.class);
    }
}
