// Stand-in for the Yandex Mobile Ads SDK (an ad service, served by no registry here).
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
