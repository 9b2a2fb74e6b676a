/*
 * Dialog button listener that marks the main activity's city as loaded, shows a short loading
 * toast and asks the activity's rewarded ad loader for an ad. The loaded ad goes to whatever
 * listener that loader holds.
 */
package app.camera;

import android.content.DialogInterface;
import android.widget.Toast;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

public final class RewardedAdDialogListener implements DialogInterface.OnClickListener {
    public final MainActivityHolder holder;

    public RewardedAdDialogListener(MainActivityHolder mainActivityHolder) {
        this.holder = mainActivityHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivityHolder mainActivityHolder = this.holder;
        // Set before the loader check, so it becomes true even when no loader exists and nothing
        // is requested.
        mainActivityHolder.activity.cityLoaded = true;
        Toast.makeText(mainActivityHolder.activity, "Загрузка видеорекламы...", 0).show();
        if (this.holder.activity.rewardedAdLoader != null) {
            AdRequestConfiguration adRequest = new AdRequestConfiguration.Builder("YOUR_REWARDED_AD_UNIT_ID").build();
            RewardedAdLoader rewardedAdLoader = this.holder.activity.rewardedAdLoader;
            rewardedAdLoader.loadAd(adRequest);
        }
    }
}
