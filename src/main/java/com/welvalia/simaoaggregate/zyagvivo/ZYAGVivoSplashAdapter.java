/*
 * Loads a vivo splash ad, keeps its view and lays that view over the container activity when
 * shown. The SDK calls this adapter directly as its listener: onAdReady stores the view, sets
 * _ready and reports receipt, while skip and time-over both end the splash and report completion.
 * removeSplashView does the ending: it clears _ready, detaches the view from its parent and drops
 * it. Skip, time-over and unload all go through it. loadAd clears _ready before its checks, so a
 * failed config check leaves isAdAvailable false.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformSplashAdapter;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * 开屏
 */
public class ZYAGVivoSplashAdapter extends SimaoPlatformSplashAdapter implements UnifiedVivoSplashAdListener {

    private static final String TAG = "VivoSplashActivity";

    private UnifiedVivoSplashAd mVivoSplashAd;

    private View mSplashView;

    /**
     * True from onAdReady until the splash ends, fails or is unloaded. isAdAvailable returns it.
     */
    private boolean _ready;

    @Override
    public void onAdReady(View adView) {
        Log.d(TAG, "onAdReady");
        this._ready = true;
        this.mSplashView = adView;
        this.getDelegate().onReceiveAd(this);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        this._ready = false;
        // Only the SDK's message is passed on, without the error code that the native banner
        // adapter appends.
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
    public void onAdSkip() {
        this.removeSplashView();
        // A skip counts as completion, the same as the time running out.
        this.getDelegate().onComplete(this);
    }

    @Override
    public void onAdTimeOver() {
        this.removeSplashView();
        this.getDelegate().onComplete(this);
    }

    @Override
    public void loadAd() {
        // Cleared before the checks so a failed check or a pending load never reports the previous
        // ad as available.
        this._ready = false;

        if (this.getConfig() == null || this.getConfig().appId == null || this.getConfig().appId.isEmpty() || this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        AdParams.Builder builder = new AdParams.Builder(this.getConfig().zoneId);
        mVivoSplashAd = new UnifiedVivoSplashAd(this.getContainerActivity(), builder.build(), this);
        mVivoSplashAd.loadAd();
    }

    @Override
    public void showAd() {
        // The splash covers the whole container activity until it is skipped or times over.
        if (mSplashView != null && mSplashView.getParent() == null) {
            // Reached only while the view has no parent, so a repeated showAd adds nothing; adding
            // a view that already has a parent would throw.
            this.getContainerActivity().addContentView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean isAdAvailable() {
        return this._ready;
    }

    @Override
    public void unload() {
        this.removeSplashView();
        this.mVivoSplashAd = null;
    }

    private void removeSplashView() {
        this._ready = false;
        // The instanceof check also covers a view that was never shown, whose parent is null.
        if (mSplashView != null && mSplashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
        }
        // With the view dropped, showAd does nothing until the next onAdReady stores a new one.
        mSplashView = null;
    }
}
