// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here): a load gives
// the listener a plain ad at once.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, never fails, ignores the request, answers synchronously.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            listener.onAdLoaded(new RewardedAd());
        }
    }
}
