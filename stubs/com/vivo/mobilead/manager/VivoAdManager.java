package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK, which is not rebuilt here: init succeeds for a non-empty media id and fails
 * for an empty one; its ads load only after a successful init.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (config.getMediaId() == null || config.getMediaId().isEmpty()) {
            this.config = null;
            callback.failed(new VivoAdError(40001, "media id is empty"));
        } else {
            this.config = config;
            callback.suceess();
        }
    }

    /** The config of the last init, or null while the SDK is not initialised. */
    public VAdConfig getConfig() {
        return config;
    }

    /** What an ad's load reports: null once the SDK is initialised. */
    public VivoAdError loadError() {
        return config == null ? new VivoAdError(40002, "sdk not initialised") : null;
    }
}
