/*
 * Launches MainActivity under Robolectric and drains the main looper, so callbacks the ad classes
 * post get to run, then checks the banner text and the interstitial's fragment. The second test
 * watches fragment lifecycles to confirm that the cover fragment appeared exactly once in
 * Fragmenthold and was gone after the ad closed.
 */
package com.zenlano.chronixx02;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The banner and the interstitial, through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerShowsOnceSdkIsInitialized() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Initialization and ad callbacks are posted to the main looper, so nothing shows until it
        // is drained.
        shadowOf(getMainLooper()).idle();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void interstitialCoversPlayerUntilClosed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        final List<String> shown = new ArrayList<>();
        // Registered before setup so that a fragment added during onCreate is seen; false leaves
        // child fragments out.
        fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, android.os.Bundle state) {
                // Records each fragment's class with the id of its view's parent, which is the
                // container it was placed in.
                shown.add(f.getClass().getSimpleName() + " in " + ((View) v.getParent()).getId());
            }
        }, false);
        MainActivity activity = controller.setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("CommercialFragment in " + R.id.Fragmenthold), shown);
        // By now the interstitial has closed, and both the fragment and its view must have been
        // removed.
        assertNull(fragments.findFragmentById(R.id.Fragmenthold));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.Fragmenthold)).getChildCount());
    }
}
