/*
 * Loads interstitials for SelectedUserActivity and shows each one as soon as it arrives. Both
 * variants run the same steps: store the ad in the activity's static interstitialAd field, attach
 * a new InterstitialEventHandler, and show the ad over the held activity. Load failures are
 * ignored, so a failed request leaves the static field as it was.
 */
package app.camera;

import com.belvalin.citycam.SelectedUserActivity;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import v4.InterstitialEventHandler;

public final class SelectedUserAdLoadListener implements InterstitialAdLoadListener {

    public final int variant;
    public final SelectedUserActivity activity;

    /**
     * kind picks the onAdLoaded branch. Any value other than 0 takes the default branch.
     */
    public SelectedUserAdLoadListener(SelectedUserActivity selectedUserActivity, int kind) {
        this.variant = kind;
        this.activity = selectedUserActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
    }

    private final void handleShowError(AdRequestError adRequestError) {
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.variant) {
            case 0:
                // The static field is shared by every SelectedUserActivity instance and is
                // overwritten even with null. show runs only for a non-null ad.
                SelectedUserActivity.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    InterstitialEventHandler listener = new InterstitialEventHandler();
                    SelectedUserActivity selectedUserActivity = this.activity;
                    interstitialAd.setAdEventListener(listener);
                    interstitialAd.show(selectedUserActivity);
                    return;
                }
                return;
            default:
                SelectedUserActivity.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    InterstitialEventHandler listener = new InterstitialEventHandler();
                    SelectedUserActivity selectedUserActivity = this.activity;
                    interstitialAd.setAdEventListener(listener);
                    interstitialAd.show(selectedUserActivity);
                    return;
                }
                return;
        }
    }
}
