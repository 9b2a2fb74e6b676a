// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here): the app's
// listener implements no load callback.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdLoadListener {
}
