// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here): a load has
// no callback to give its ad to.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class RewardedAdLoader {
    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
    }

    public void loadAd(AdRequestConfiguration configuration) {
    }
}
