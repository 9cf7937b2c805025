package com.welvalia.spfan;

import android.app.Activity;

/**
 * Stand-in for the ad aggregator, which is not rebuilt here: its error types, and its one step of
 * creating a platform's adapter of a wanted kind and handing it its config, delegate and activity.
 */
public class SimaoAggregate {
    public enum ErrorType {
        AdZoneIdEmpty,
        PlatformAdFailed
    }

    /** The first of the platform's adapter classes that is of the wanted kind, or null when it has none. */
    public static <T extends SimaoPlatformAdapter> T createAdapter(SimaoAdPlatform platform, Class<T> kind,
            SimaoPlatformAdapter.Config config, SimaoPlatformAdapter.Delegate delegate, Activity activity)
            throws ReflectiveOperationException {
        for (Class<?> adapterClass : platform.getAdapterClasses()) {
            if (kind.isAssignableFrom(adapterClass)) {
                T adapter = kind.cast(adapterClass.getDeclaredConstructor().newInstance());
                adapter.config = config;
                adapter.delegate = delegate;
                adapter.containerActivity = activity;
                return adapter;
            }
        }
        return null;
    }
}
