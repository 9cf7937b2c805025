/*
 * Loads a vivo native express ad as a banner and gives the aggregator a FrameLayout that holds it.
 * loadAd checks the config, makes a fresh container and starts a load whose results arrive on
 * expressListener. onAdReady adds the ad view to that container, publishes the container as
 * bannerView and reports receipt to the delegate. From then on loadAd returns at once until unload
 * destroys the ad view and clears bannerView. Closing the ad only empties the container, so
 * bannerView stays set after a close.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.util.Log;
import android.widget.FrameLayout;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * 原生横幅
 */
public class ZYAGVivoNativeBannerAdapter extends SimaoPlatformBannerAdapter {

    private static final String TAG = "VivoNativeBannerActivity";

    private UnifiedVivoNativeExpressAd mNativeExpressAd;

    private VivoNativeExpressView mNativeExpressView;

    private FrameLayout mBannerContainer;

    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            mNativeExpressView = adView;
            // mBannerContainer is the container made by the loadAd that started this load, so the
            // ad view is inside it before it is published as bannerView.
            mBannerContainer.addView(adView);
            bannerView = mBannerContainer;
            getDelegate().onReceiveAd(ZYAGVivoNativeBannerAdapter.this);
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // The message joins the SDK's text and code with a space, e.g. "sdk not initialised"
            // and 40002 give "sdk not initialised 40002".
            getDelegate().onFailToReceiveAd(ZYAGVivoNativeBannerAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.getMsg() + " " + error.getCode());
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            getDelegate().onClicked(ZYAGVivoNativeBannerAdapter.this);
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            // Only the children are removed: bannerView still points at the now empty container,
            // so loadAd keeps returning early until unload.
            mBannerContainer.removeAllViews();
        }
    };

    @Override
    public void loadAd() {
        // A banner that already has a view is kept, as in ZYAGVivoBannerAdapter.
        if (this.bannerView != null) {
            return;
        }

        if (this.getConfig() == null || this.getConfig().appId == null || this.getConfig().appId.isEmpty() || this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        // Each load gets a new container. It becomes bannerView once an ad view is added.
        this.mBannerContainer = new FrameLayout(this.getContainerActivity());

        AdParams.Builder builder = new AdParams.Builder(this.getConfig().zoneId);
        //模板广告宽度 单位dp
        builder.setNativeExpressWidth(320);
        mNativeExpressAd = new UnifiedVivoNativeExpressAd(this.getContainerActivity(), builder.build(), expressListener);
        mNativeExpressAd.loadAd();
    }

    @Override
    public void unload() {
        if (mNativeExpressView != null) {
            mNativeExpressView.destroy();
            mNativeExpressView = null;
        }
        // Clearing bannerView lets the next loadAd run again and build a new container.
        bannerView = null;
        mNativeExpressAd = null;
    }

    @Override
    public boolean autoRefreshStoppable() {
        return true;
    }

    @Override
    public float minAutoRefreshInterval() {
        return 30;
    }
}
