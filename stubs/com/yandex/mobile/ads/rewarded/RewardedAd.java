// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here): a loaded
// rewarded ad.
package com.yandex.mobile.ads.rewarded;

/**
 * Has no show method, unlike the SDK's rewarded ad.
 */
public class RewardedAd {
}
