// Stand-in for the Google Mobile Ads SDK: a full-screen ad with nothing to show, closed as soon as
// it opens. Like the SDK, it reports to its listener on the main thread after the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Reports opened and then closed at once, where the SDK shows a full-screen ad and reports
     * closed only when it is dismissed.
     */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
