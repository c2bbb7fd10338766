/*
 * Drives the home menu through Robolectric: the manifest's launcher entry and Back, the play
 * button's next screen, and the settings popup, whose choices a newly started board reads back.
 */
package com.landaria.btsgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Builds the home activity through its whole start-up, so its buttons already have their
     * listeners.
     */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The app's start: the manifest's launcher entry opens the home menu, and Back leaves the app. */
    @Test
    public void launcherStartsHomeMenu() throws Exception {
        Intent launch = SliderVerticalTest.app().getPackageManager().getLaunchIntentForPackage("com.landaria.btsgame");
        // The launcher class is loaded by the name the manifest gives rather than assumed.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(HomeActivity.class, home.getClass());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void playOpensCategoryMenu() {
        HomeActivity home = home();
        home.findViewById(R.id.btnPlay).performClick();
        assertEquals(SelectMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsAreStoredForTheNextGame() {
        SliderVerticalTest.setting("num_size", 40);
        home().findViewById(R.id.btnSettings).performClick();
        PopupWindow settings = shadowOf(SliderVerticalTest.app()).getLatestPopupWindow();
        assertTrue(settings.isShowing());
        // The sound button's click is expected to turn game sound off, as gameSound 0 below shows.
        settings.getContentView().findViewById(R.id.btnSound).performClick();
        // The strip of ten colours starts at 40 on a 320 wide screen, 24 a colour: 117 is the fourth.
        settings.getContentView().findViewById(R.id.imgColorList)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 117, 5, 0));
        // Letting the thumb go without a drag should store the current size, 40 as set above,
        // under num_size.
        SliderVerticalTest.releaseSizeThumbUnmoved(settings);
        settings.dismiss();

        // A fresh board reads the stored choices into SliderVertical's static fields, which the
        // asserts then check.
        SliderVerticalTest.board(9);
        assertEquals(0, SliderVertical.gameSound);
        assertEquals(SliderVerticalTest.app().getResources().getIntArray(R.array.rainbow)[3], SliderVertical.slideColor);
        assertEquals(40, SliderVerticalTest.app().getSharedPreferences("MisPreferencias", 0).getInt("num_size", 0));
    }
}
