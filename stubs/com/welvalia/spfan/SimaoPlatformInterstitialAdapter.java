package com.welvalia.spfan;

/** Stand-in for the ad aggregator's interstitial adapter base. */
public abstract class SimaoPlatformInterstitialAdapter extends SimaoPlatformAdapter {
    public abstract void showAd();

    public abstract boolean isAdAvailable();
}
