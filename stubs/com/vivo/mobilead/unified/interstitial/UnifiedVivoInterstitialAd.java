package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/** Stand-in for the vivo ad SDK's interstitial: the placeholder in a dialog; dismissing it is the close. */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean loaded;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The placeholder plays no video, so it has no video events to send. */
    public void setMediaListener(MediaListener mediaListener) {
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

    public void showAd() {
        if (loaded) {
            VivoNativeExpressView.showInDialog(activity, listener::onAdClick, listener::onAdShow, listener::onAdClose);
        }
    }
}
