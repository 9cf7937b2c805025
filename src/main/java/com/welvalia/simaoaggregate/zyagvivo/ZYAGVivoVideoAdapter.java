/*
 * Loads and shows a vivo reward video, with this adapter acting as the SDK's listener. loadAd
 * clears _ready, checks the config and starts a load. onAdReady then sets _ready and reports
 * receipt, and showAd hands the container activity to the SDK ad. The delegate hears completion
 * only from onRewardVerify, not from the close, which only clears _ready, so a video closed
 * without the reward reports no completion.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.util.Log;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformVideoAdapter;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * 激励视频
 */
public class ZYAGVivoVideoAdapter extends SimaoPlatformVideoAdapter implements UnifiedVivoRewardVideoAdListener {

    private static final String TAG = "VivoVideoActivity";

    private UnifiedVivoRewardVideoAd mVivoVideoAd;

    /**
     * True from onAdReady until close, failure or unload. isAdAvailable returns it.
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
        // Only the SDK's message is passed on, without the error code.
        this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.PlatformAdFailed, vivoAdError.getMsg());
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        this.getDelegate().onClicked(this);
    }

    @Override
    public void onAdClose() {
        // The video is used up: the next show needs a new load.
        this._ready = false;
    }

    @Override
    public void onRewardVerify() {
        // The player earned the reward.
        this.getDelegate().onComplete(this);
    }

    @Override
    public void loadAd() {
        // Cleared first so isAdAvailable stays false through a failed check or a pending load.
        this._ready = false;

        if (this.getConfig() == null || this.getConfig().appId == null || this.getConfig().appId.isEmpty() || this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        AdParams.Builder builder = new AdParams.Builder(this.getConfig().zoneId);
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(this.getContainerActivity(), builder.build(), this);
        mVivoVideoAd.loadAd();
    }

    @Override
    public void showAd() {
        // Without a prior loadAd there is no ad object and nothing is shown.
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(this.getContainerActivity());
        }
    }

    @Override
    public boolean isAdAvailable() {
        return this._ready;
    }

    @Override
    public void unload() {
        // After unload, showAd does nothing until loadAd makes a new ad object.
        this._ready = false;
        this.mVivoVideoAd = null;
    }
}
