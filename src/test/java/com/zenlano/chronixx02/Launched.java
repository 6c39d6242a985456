/*
 * Gives each player test a MainActivity launched from clean static state. The shadow media player
 * is told about every raw clip, static flags and any player left by earlier tests are cleared, and
 * the activity is set up with its posted work already run. idle and pick then let tests advance
 * time and tap rows.
 */
package com.zenlano.chronixx02;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/** Launches MainActivity as Android does, from a fresh launch's static state; each clip lasts CLIP ms (03.07). */
@RunWith(RobolectricTestRunner.class)
public abstract class Launched {
    /**
     * Tests idle 188 s to carry a clip past its end.
     */
    static final int CLIP = 187000;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() throws Exception {
        String clips = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        for (int id : MainActivity.rawm) {
            // Registered under each raw id's resource URI with zero preparation delay, so a player
            // for any row prepares at once with this duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clips + id),
                    new ShadowMediaPlayer.MediaInfo(CLIP, 0));
        }
        // These statics outlive a test, so without this reset a player or flag from an earlier
        // test would leak in.
        MainActivity.isplaying = MainActivity.ispaused = CounterTimer.timerRunning = false;
        MainActivity.updatedPosition = 0;
        MainActivity.mp = null;
        // Private, so it is reset by reflection; false makes the first pick request focus again.
        Field granted = MainActivity.class.getDeclaredField("mAudioFocusGranted");
        granted.setAccessible(true);
        granted.set(null, false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the given seconds pass on the main looper. */
    void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps the row at position, as a user does. */
    void pick(int position) {
        // No row view is passed, and position doubles as the id.
        MainActivity.listView.performItemClick(null, position, position);
    }
}
