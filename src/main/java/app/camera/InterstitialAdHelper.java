/*
 * Static helper driven by SelectedUserActivity's shared static fields adsDisabled, adCounter and
 * interstitialAdLoader.
 */
package app.camera;

import com.belvalin.citycam.SelectedUserActivity;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public abstract class InterstitialAdHelper {
    public InterstitialAdHelper() {
    }

    // Counts calls and requests an ad on every third one
    public static void showInterstitial() {
        if (SelectedUserActivity.adsDisabled) {
            return;
        }
        // adCounter cycles through 0, 1 and 2. Two calls increment it and the third loads and
        // resets, so calls 3, 6 and 9 request ads. The reset also happens when the loader is null,
        // which skips that cycle's ad.
        if (SelectedUserActivity.adCounter == 2) {
            if (SelectedUserActivity.interstitialAdLoader != null) {
                AdRequestConfiguration adRequest = new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
                InterstitialAdLoader loader = SelectedUserActivity.interstitialAdLoader;
                loader.loadAd(adRequest);
            }
            SelectedUserActivity.adCounter = 0;
            return;
        }
        SelectedUserActivity.adCounter++;
    }
}
