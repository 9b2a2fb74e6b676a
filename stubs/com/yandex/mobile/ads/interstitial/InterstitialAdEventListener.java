// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here).
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
