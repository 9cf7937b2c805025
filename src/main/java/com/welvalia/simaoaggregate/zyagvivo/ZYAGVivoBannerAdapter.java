/*
 * Loads a vivo banner into a RelativeLayout that this adapter owns, and exposes that layout as
 * bannerView once the SDK reports an ad ready. loadAd returns early if a banner is already present
 * and fails on a missing app or zone id. Otherwise it builds a fresh container and calls
 * loadBannerAd, which tears down any previous SDK banner before creating a new one with a
 * 30-second refresh. SDK callbacks reach the delegate as receive, click and failure events.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * 横幅
 */
public class ZYAGVivoBannerAdapter extends SimaoPlatformBannerAdapter {

    private static final String TAG = "VivoBannerActivity";

    private UnifiedVivoBannerAd mVivoBanner;

    private RelativeLayout mBannerContainer;

    @Override
    public void loadAd() {
        // A non-null bannerView means an ad was already received, so a repeat call does nothing.
        if (this.bannerView != null) {
            return;
        }

        if (this.getConfig() == null || this.getConfig().appId == null || this.getConfig().appId.isEmpty() || this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        this.mBannerContainer = new RelativeLayout(this.getContainerActivity());
        this.mBannerContainer.removeAllViews();

        this.loadBannerAd();
    }

    private void loadBannerAd(){
        closeAD();
        //请求参数构造
        AdParams.Builder builder = new AdParams.Builder(this.getConfig().zoneId);
        //开发者可设置广告刷新时间 单位秒
        builder.setRefreshIntervalSeconds(30);

        mVivoBanner = new UnifiedVivoBannerAd(this.getContainerActivity(), builder.build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View adView) {
                // bannerView is set only when a view arrives, but the delegate is told of a
                // receive either way.
                if (adView != null) {
                    bannerView = mBannerContainer;
                    mBannerContainer.addView(adView);
                }
                getDelegate().onReceiveAd(ZYAGVivoBannerAdapter.this);
            }

            @Override
            public void onAdClick() {
                getDelegate().onClicked(ZYAGVivoBannerAdapter.this);
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                getDelegate().onFailToReceiveAd(ZYAGVivoBannerAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, vivoAdError.getMsg());
            }
        });
        mVivoBanner.loadAd();
    }

    /**
     * Drops the reference to the exposed container and destroys the SDK banner.
     */
    private void closeAD() {
        if (bannerView != null) {
            bannerView = null;
        }
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
        }
    }

    @Override
    public void unload() {
        this.closeAD();
    }

    @Override
    public boolean autoRefreshStoppable() {
        return true;
    }

    /**
     * Matches the 30-second refresh set on the request in loadBannerAd.
     */
    @Override
    public float minAutoRefreshInterval() {
        return 30;
    }
}
