/*
 * Acts as the listener for interstitial and rewarded ad loading and events from the ads library,
 * and as an AdStateListener. Only the interstitial load callback acts: it stores the ad on
 * MainActivity and shows it at once, with a new handler of variant 0 attached for that ad's
 * events. Every other callback, including rewarded loading, failures, dismissal and rewards, is
 * empty, so those events leave the activity unchanged.
 */
package app.camera;

import callbacks.AdStateListener;

import com.belvalin.citycam.MainActivity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

public final class InterstitialAdHandler implements InterstitialAdEventListener, RewardedAdEventListener, InterstitialAdLoadListener, RewardedAdLoadListener, AdStateListener {

    public final int variant;
    public final MainActivity activity;

    public InterstitialAdHandler(MainActivity mainActivity, int kind) {
        this.variant = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The field is assigned before the null check, so a null ad also overwrites any earlier
        // one.
        this.activity.interstitialAd = interstitialAd;
        if (interstitialAd != null) {
            // A separate instance receives the shown ad's events, and its event callbacks are
            // empty as well.
            InterstitialAdHandler listener = new InterstitialAdHandler(this.activity, 0);
            interstitialAd.setAdEventListener(listener);
            interstitialAd.show(this.activity);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onRewarded(Reward reward) {
    }
}
