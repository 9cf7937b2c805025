/*
 * Loads and shows a vivo interstitial, with the adapter itself acting as the SDK listener. loadAd
 * clears the ready flag and fails early on a missing app or zone id. It then creates the SDK ad
 * with a back-link setting and an empty media listener, and starts loading. The SDK's ready,
 * failure, close and click callbacks set or clear _ready and notify the delegate. isAdAvailable
 * reports that flag, so showAd should follow a true isAdAvailable.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.util.Log;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * 插屏
 */
public class ZYAGVivoInterstitialAdapter extends SimaoPlatformInterstitialAdapter implements UnifiedVivoInterstitialAdListener {

    private static final String TAG = "VivoInterstitialActivity";

    private UnifiedVivoInterstitialAd mVivoInterstitialAd;

    /**
     * True only between onAdReady and the next failure, close, load or unload.
     */
    private boolean _ready;

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        this._ready = true;
        this.getDelegate().onReceiveAd(this);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        this._ready = false;
        this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.PlatformAdFailed, vivoAdError.getMsg());
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    /**
     * Closing ends this ad: the flag drops so it reads as unavailable, and the delegate gets
     * onComplete.
     */
    @Override
    public void onAdClose() {
        this._ready = false;
        this.getDelegate().onComplete(this);
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        this.getDelegate().onClicked(this);
    }

    @Override
    public void loadAd() {
        this._ready = false;

        if (this.getConfig() == null || this.getConfig().appId == null || this.getConfig().appId.isEmpty() || this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        AdParams.Builder builder = new AdParams.Builder(this.getConfig().zoneId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "你好"));
        AdParams adParams = builder.build();
        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(this.getContainerActivity(), adParams, this);
        if (mVivoInterstitialAd != null) {
            // All six video callbacks are empty, so video progress is not forwarded to the
            // delegate.
            MediaListener listener = new MediaListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoPlay() {
                }

                @Override
                public void onVideoCompletion() {
                }

                @Override
                public void onVideoError(VivoAdError err) {
                }

                @Override
                public void onVideoCached() {
                }
            };
            mVivoInterstitialAd.setMediaListener(listener);
            mVivoInterstitialAd.loadAd();
        }
    }

    @Override
    public void showAd() {
        Log.i("vivo", "onAdReady");
        // Does nothing if loadAd never created an SDK ad or unload has dropped it.
        if (mVivoInterstitialAd != null) {
            mVivoInterstitialAd.showAd();
        }
    }

    @Override
    public boolean isAdAvailable() {
        return this._ready;
    }

    /**
     * Clears the flag and drops the SDK ad, so showAd does nothing until a new load creates one.
     */
    @Override
    public void unload() {
        this._ready = false;
        this.mVivoInterstitialAd = null;
    }
}
