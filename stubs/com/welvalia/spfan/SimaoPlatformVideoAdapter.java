package com.welvalia.spfan;

/** Stand-in for the ad aggregator's video adapter base. */
public abstract class SimaoPlatformVideoAdapter extends SimaoPlatformAdapter {
    public abstract void showAd();

    public abstract boolean isAdAvailable();
}
