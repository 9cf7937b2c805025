package com.welvalia.spfan;

import android.app.Activity;

/**
 * Stand-in for the ad aggregator's adapter base: the zone config, the delegate that hears of the ad, and
 * the game's activity, all handed in by SimaoAggregate.createAdapter.
 */
public abstract class SimaoPlatformAdapter {
    public static class Config {
        public String appId;
        public String zoneId;

        public Config(String appId, String zoneId) {
            this.appId = appId;
            this.zoneId = zoneId;
        }
    }

    public interface Delegate {
        void onReceiveAd(SimaoPlatformAdapter adapter);

        void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType error);

        void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType error, String message);

        void onClicked(SimaoPlatformAdapter adapter);

        void onComplete(SimaoPlatformAdapter adapter);
    }

    Config config;
    Delegate delegate;
    Activity containerActivity;

    public Config getConfig() {
        return config;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public Activity getContainerActivity() {
        return containerActivity;
    }

    public abstract void loadAd();

    public abstract void unload();
}
