/*
 * Drives a launched MainActivity through Robolectric shadows of the audio, telephony and package
 * managers, and through synthetic touches and menu clicks. It then checks MainActivity.mp, the
 * toolbar and the intents started. The helpers drag and pressBack each end by draining the main
 * looper, so posted work has run before anything is asserted.
 */
package com.zenlano.chronixx02;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Audio focus, calls, the toolbar on scroll, the menu and back. */
public class AroundPlayerTest extends Launched {

    @Test
    public void audioFocusMutesDucksRestoresAndIsGivenBack() {
        // The first pick requests audio focus, which exposes the listener the app registered.
        pick(1);
        ShadowAudioManager audio = shadowOf(activity.getSystemService(AudioManager.class));
        AudioManager.OnAudioFocusChangeListener listener = audio.getLastAudioFocusRequest().listener;
        // A transient loss mutes to 0, a duck lowers to 0.2, and a gain brings the volume back to
        // 1.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(0f, shadowOf(MainActivity.mp).getLeftVolume(), 0);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, shadowOf(MainActivity.mp).getLeftVolume(), 0.001);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(MainActivity.mp).getRightVolume(), 0);
        // Kept to show that the later pick makes a new focus request instead of reusing this one.
        Object granted = audio.getLastAudioFocusRequest();
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(MainActivity.mp.isPlaying());
        // Playing the last row past its end (188 s against a 187 s clip) resets the player, so the
        // next pick starts from scratch and must ask for focus again.
        pick(31);
        idle(188);
        pick(1);
        assertNotSame(granted, audio.getLastAudioFocusRequest());
        // Destroying the activity must abandon focus with the very listener it registered.
        controller.destroy();
        assertSame(listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void callsPauseAndResumeUntilTheServiceStops() {
        // Call handling depends on this service, so it is started before any call state changes.
        ServiceController<NotifiServices> service = Robolectric.buildService(NotifiServices.class).create().startCommand(0, 1);
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        pick(2);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(MainActivity.mp.isPlaying());
        // Ringing pauses, and returning to idle after an off-hook call resumes.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(MainActivity.mp.isPlaying());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(MainActivity.mp.isPlaying());
        // Going off-hook straight from idle, as for an outgoing call, pauses too.
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(MainActivity.mp.isPlaying());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Once the service is destroyed, a ringing call no longer pauses playback.
        service.destroy();
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(MainActivity.mp.isPlaying());
    }

    /**
     * Sends a DOWN, ten MOVEs 10 ms apart and an UP at 200 ms, all at x 50; for 250 to 50 the
     * moves land at 230, 210 and so on down to 50.
     */
    void drag(float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        View list = MainActivity.listView;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void scrollingUpHidesToolbarAndDownShowsIt() {
        // A finger moving up scrolls the list forward, which hides the toolbar; moving back down
        // shows it again.
        drag(250, 50);
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        drag(50, 250);
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void menuOpensInfoSharesLinkAndRates() {
        // Info opens InfoActivity, and share goes through a chooser wrapping a plain-text intent
        // that carries the app's store page.
        shadowOf(activity).clickMenuItem(R.id.minfo);
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.mshare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.zenlano.chronixx02", share.getStringExtra(Intent.EXTRA_TEXT));

        // From here on, starting an activity that nothing resolves throws, so rate must choose an
        // intent that resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenlano.chronixx02"));
        // With only the web page resolvable, rate opens it; once the store app's package also
        // resolves, rate prefers the market intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.mrate);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlano.chronixx02")).setPackage("com.android.vending");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.mrate);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Back shows the exit dialog fragment under the tag "today is "; if that fragment were absent,
     * this would throw.
     */
    AlertDialog pressBack() {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("today is ");
        return (AlertDialog) exit.getDialog();
    }

    @Test
    public void backAsksToLeaveYesFinishesNoKeepsPlaying() {
        pick(4);
        AlertDialog dialog = pressBack();
        // No only dismisses the dialog: the activity stays and the track keeps playing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(MainActivity.mp.isPlaying());
        // Yes finishes the activity.
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
