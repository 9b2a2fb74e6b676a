// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here): a plain ad
// whose show tells the event listener that it was shown and dismissed.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, shows nothing and reports dismissal at once.
     */
    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }
}
