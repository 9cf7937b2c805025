package com.welvalia.spfan;

import java.util.ArrayList;

/** Stand-in for the ad aggregator's platform: what it asks of each ad platform. */
public abstract class SimaoAdPlatform {
    public abstract int typeId();

    public abstract String typeEnumName();

    public abstract String analyticsName();

    public abstract String sdkVersion();

    public abstract ArrayList<Class> getAdapterClasses();
}
