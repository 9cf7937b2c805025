package com.welvalia.spfan;

import android.view.View;

/** Stand-in for the ad aggregator's banner adapter base: the aggregator places bannerView once it is set. */
public abstract class SimaoPlatformBannerAdapter extends SimaoPlatformAdapter {
    public View bannerView;

    public abstract boolean autoRefreshStoppable();

    public abstract float minAutoRefreshInterval();
}
