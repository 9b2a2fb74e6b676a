/*
 * Implements the Yandex Mobile Ads interstitial event interface with empty bodies for shown,
 * dismissed, failed to show, click and impression, so each event is accepted and dropped.
 */
package v4;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/**
 * Event listener of the camera screen's interstitial. Nothing follows its events.
 */
public final class InterstitialEventHandler implements InterstitialAdEventListener {
    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
    }
}
