/*
 * Taps rows and buttons on a launched MainActivity and reads the results from static fields: the
 * shadow of MainActivity.mp for playing state and source, the play button's drawable, the list's
 * checked row and the time texts. Idling the main looper moves the player and the once-a-second
 * counter forward together.
 */
package com.zenlano.chronixx02;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Playing from the list, the buttons, continuous play, the times and the seek bar. */
public class PlayerTest extends Launched {

    /**
     * Checks that the player is running, that it was made from the raw clip at position, and that
     * its title is shown.
     */
    static void assertPlaying(int position) {
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(MainActivity.rawm[position], shadowOf(MainActivity.mp).getSourceResId());
        assertEquals(MainActivity.title[position], MainActivity.artistname.getText().toString());
    }

    /**
     * The resource the play button's current drawable came from, which tells the play icon from
     * the pause icon.
     */
    static int playIcon() {
        return shadowOf(MainActivity.img2_play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstPickAsksFocusPlaysMarksRowAndCounts() {
        pick(3);
        assertNotNull(shadowOf(activity.getSystemService(AudioManager.class)).getLastAudioFocusRequest());
        assertPlaying(3);
        assertEquals(R.drawable.exo_icon_pause, playIcon());
        assertTrue(MainActivity.listView.isItemChecked(3));
        int marked = activity.getResources().getColor(R.color.colorPrimary);
        // The adapter paints only the checked row with colorPrimary.
        assertEquals(marked, ((ColorDrawable) MainActivity.customAdapter.getView(3, null, MainActivity.listView).getBackground()).getColor());
        assertNotEquals(marked, ((ColorDrawable) MainActivity.customAdapter.getView(4, null, MainActivity.listView).getBackground()).getColor());
        // After 2 s of ticks, the counter has moved past "00.00".
        idle(2);
        assertNotEquals("00.00", MainActivity.counter.getText().toString());
    }

    @Test
    public void pickWhilePlayingReleasesOldPlayer() {
        pick(3);
        MediaPlayer old = MainActivity.mp;
        pick(5);
        // END means the old player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertPlaying(5);
    }

    @Test
    public void pickWhilePausedPlays() {
        pick(3);
        MediaPlayer paused = MainActivity.mp;
        // Pauses first, so the pick below starts from a paused player.
        MainActivity.img2_play.performClick();
        pick(6);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertPlaying(6);
        assertEquals(R.drawable.exo_icon_pause, playIcon());
    }

    @Test
    public void playButtonPausesAndResumesOrAsksToPick() {
        // With no track picked yet, play only shows a toast.
        MainActivity.img2_play.performClick();
        assertEquals("Play from your list", ShadowToast.getTextOfLatestToast());
        pick(2);
        MediaPlayer player = MainActivity.mp;
        MainActivity.img2_play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.exo_icon_play, playIcon());
        MainActivity.img2_play.performClick();
        assertSame(player, MainActivity.mp);
        assertPlaying(2);
        assertEquals(R.drawable.exo_icon_pause, playIcon());
        // The player is static, so after the activity is recreated the new play button still
        // pauses that same player.
        controller.recreate();
        MainActivity.img2_play.performClick();
        assertFalse(player.isPlaying());
    }

    @Test
    public void nextPlaysFollowingTrackButNotPastTheLast() {
        pick(4);
        MainActivity.img3_farw.performClick();
        assertPlaying(5);
        assertTrue(MainActivity.listView.isItemChecked(5));
        // Row 31 is the last of the 32, so next leaves the same player running.
        pick(31);
        MediaPlayer last = MainActivity.mp;
        MainActivity.img3_farw.performClick();
        assertSame(last, MainActivity.mp);
        assertPlaying(31);
    }

    @Test
    public void previousPlaysTrackBeforeOrRestartsTheFirst() {
        pick(4);
        MainActivity.img1_prev.performClick();
        assertPlaying(3);
        assertTrue(MainActivity.listView.isItemChecked(3));
        pick(0);
        MediaPlayer first = MainActivity.mp;
        // After 10 s, previous on the first row makes a new player for it, starting back near
        // zero.
        idle(10);
        MainActivity.img1_prev.performClick();
        assertNotSame(first, MainActivity.mp);
        assertPlaying(0);
        assertTrue(MainActivity.mp.getCurrentPosition() < 1000);
    }

    @Test
    public void completionPlaysNextThenResetsAfterTheLast() {
        pick(30);
        // 188 s runs past the 187 s clip, so completion moves on to row 31.
        idle(188);
        assertPlaying(31);
        assertTrue(MainActivity.listView.isItemChecked(31));
        // After the last row ends: nothing is playing, no row is checked, the play icon is shown
        // and both times are back to "00.00".
        idle(188);
        assertFalse(MainActivity.isplaying);
        assertEquals(0, MainActivity.listView.getCheckedItemCount());
        assertEquals(R.drawable.exo_icon_play, playIcon());
        assertEquals("00.00", MainActivity.counter.getText().toString());
        assertEquals("00.00", MainActivity.totaltime.getText().toString());
    }

    @Test
    public void counterAndSeekBarFollowPlayerStopOnPauseAndSeek() {
        pick(1);
        assertEquals("03.07", MainActivity.totaltime.getText().toString());
        // Ticks lag the player by up to 1 s, so after 62 s the bar shows more than 61000 yet no
        // more than the position; 62000 ms reads "01.02".
        idle(62);
        int shown = MainActivity.seekbar1.getProgress();
        assertTrue(shown > 61000 && shown <= MainActivity.mp.getCurrentPosition());
        assertEquals(String.format("01.%02d", shown / 1000 % 60), MainActivity.counter.getText().toString());
        assertEquals(CLIP, MainActivity.seekbar1.getMax());
        // A user move of the bar to 120000 ms seeks the player there.
        shadowOf(MainActivity.seekbar1).getOnSeekBarChangeListener().onProgressChanged(MainActivity.seekbar1, 120000, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(120000, MainActivity.mp.getCurrentPosition());
        // Pausing stops the ticks, so 5 s later the counter is unchanged.
        MainActivity.img2_play.performClick();
        String paused = MainActivity.counter.getText().toString();
        idle(5);
        assertEquals(paused, MainActivity.counter.getText().toString());
    }
}
