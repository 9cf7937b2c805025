package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native-express ad: it hands the placeholder view to the listener. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;
    private VivoNativeExpressView view;

    /**
     * This stub ignores adParams; the real SDK requests the ad for its position id and express
     * width.
     */
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = new VivoNativeExpressView(activity, () -> listener.onAdClick(view), () -> listener.onAdClose(view),
                () -> listener.onAdShow(view));
        listener.onAdReady(view);
    }
}
