package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/** Stand-in for the vivo ad SDK's banner: the placeholder view; its close control takes it away. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private VivoNativeExpressView view;

    /**
     * This stub ignores adParams; the real SDK requests the banner for its position id.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = new VivoNativeExpressView(activity, listener::onAdClick, () -> {
            destroy();
            listener.onAdClose();
        }, listener::onAdShow);
        listener.onAdReady(view);
    }

    public void destroy() {
        if (view != null) {
            view.destroy();
        }
    }
}
