/*
 * Drives a once-a-second loop on the main thread: Input writes the total time and sets
 * timerRunning, and each tick copies MainActivity.mp's position into the counter text and the seek
 * bar, then reposts itself. Clearing timerRunning from anywhere ends the loop at its next tick,
 * because a tick that finds it false does not repost.
 */
package com.zenlano.chronixx02;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Shows the current player's total time, and while timerRunning, once a second, its position in
 * the counter and the seek bar.
 */
public class CounterTimer {
    static boolean timerRunning;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!timerRunning) {
                return;
            }
            int position = MainActivity.mp.getCurrentPosition();
            MainActivity.counter.setText(format(position));
            MainActivity.seekbar1.setProgress(position);
            handler.postDelayed(this, 1000);
        }
    };

    /** Shows the duration (ms) and starts ticking for the current player. */
    public void Input(long duration) {
        MainActivity.totaltime.setText(format(duration));
        timerRunning = true;
        startTimer();
    }

    /** Ticks from now on while timerRunning; stops the ticking once it was set false. */
    public void startTimer() {
        // Dropping a pending tick first keeps a repeated start from running two loops side by
        // side.
        handler.removeCallbacks(tick);
        tick.run();
    }

    /** Minutes.seconds, two digits each. */
    static String format(long millis) {
        long seconds = millis / 1000;
        // For 187000 ms: 187 s is 3 minutes and 7 seconds, giving "03.07"; minutes past 99 simply
        // grow beyond two digits.
        return String.format(Locale.US, "%02d.%02d", seconds / 60, seconds % 60);
    }
}
