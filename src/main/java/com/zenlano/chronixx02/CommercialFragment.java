/*
 * Fills its container with a plain black view that takes every tap, then, once that view exists,
 * asks the interstitial held in MainActivity.mInterstitialAd to show.
 */
package com.zenlano.chronixx02;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Covers the player while the interstitial is on, and shows it once its view is up.
 */
public class CommercialFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cover = new View(getContext());
        cover.setBackgroundColor(Color.BLACK);
        // Being clickable, the cover consumes touches so they never reach the controls beneath it.
        cover.setClickable(true);
        return cover;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the cover is in place first; a null mInterstitialAd would
        // throw here.
        MainActivity.mInterstitialAd.show();
    }
}
