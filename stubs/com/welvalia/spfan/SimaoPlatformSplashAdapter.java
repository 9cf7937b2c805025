package com.welvalia.spfan;

/** Stand-in for the ad aggregator's splash adapter base. */
public abstract class SimaoPlatformSplashAdapter extends SimaoPlatformAdapter {
    public abstract void showAd();

    public abstract boolean isAdAvailable();
}
