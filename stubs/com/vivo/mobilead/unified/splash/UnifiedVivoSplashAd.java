package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Stand-in for the vivo ad SDK's splash: the placeholder view; its close control skips it, and once shown it
 * times over after five seconds unless it was taken away before.
 */
public class UnifiedVivoSplashAd {
    private static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private VivoNativeExpressView view;

    public UnifiedVivoSplashAd(Activity activity, AdParams adParams, UnifiedVivoSplashAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = new VivoNativeExpressView(activity, listener::onAdClick, listener::onAdSkip, () -> {
            listener.onAdShow();
            view.postDelayed(() -> {
                if (view.isAttachedToWindow()) {
                    listener.onAdTimeOver();
                }
            }, SHOW_MILLIS);
        });
        listener.onAdReady(view);
    }
}
