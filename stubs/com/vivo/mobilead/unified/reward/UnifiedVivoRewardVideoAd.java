package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Stand-in for the vivo ad SDK's reward video: the placeholder in a dialog, whose video plays through at once
 * when it shows, earning the reward; dismissing it is the close.
 */
public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().loadError();
        loaded = error == null;
        if (loaded) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    public void showAd(Activity activity) {
        if (loaded) {
            VivoNativeExpressView.showInDialog(activity, listener::onAdClick, () -> {
                listener.onAdShow();
                listener.onRewardVerify();
            }, listener::onAdClose);
        }
    }
}
