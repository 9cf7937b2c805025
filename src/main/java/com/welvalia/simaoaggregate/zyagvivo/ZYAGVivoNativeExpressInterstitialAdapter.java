/*
 * Shows a vivo native express template ad inside a dialog, used as an interstitial. loadAd checks
 * the ids, posts the dialog and container setup to the UI thread, and at once starts a 320 dp
 * express ad request. The listener stores the view delivered by onAdReady and marks the ad ready.
 * showAd puts that view into the dialog's container and shows the dialog. A close from the SDK
 * empties the container, dismisses the dialog and reports completion.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.zongyi.zyadaggregate.zyagvivo.R;

/**
 * 原生插屏
 */
public class ZYAGVivoNativeExpressInterstitialAdapter extends SimaoPlatformInterstitialAdapter {

    private Activity mContext;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private FrameLayout container;
    private Dialog mAdDialog;
    /**
     * Written by the express listener callbacks and by unload, and read by isAdAvailable.
     */
    private boolean _ready = false;

    /**
     * Its callbacks are the only place that stores a view in nativeExpressView and turns _ready
     * true.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdClose(final VivoNativeExpressView adView) {
            _ready = false;
            // container must already have been set by the dialog setup posted in loadAd; the view
            // is removed before the dialog is dismissed.
            container.removeAllViews();
            if (mAdDialog != null) {
                mAdDialog.dismiss();
            }
            getDelegate().onComplete(ZYAGVivoNativeExpressInterstitialAdapter.this);
        }

        @Override
        public void onAdClick(final VivoNativeExpressView adView) {
            getDelegate().onClicked(ZYAGVivoNativeExpressInterstitialAdapter.this);
        }

        @Override
        public void onAdFailed(final VivoAdError error) {
            _ready = false;
            // The message and code are joined with a space to form the delegate's reason text.
            getDelegate().onFailToReceiveAd(ZYAGVivoNativeExpressInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.getMsg() + " " + error.getCode());
        }

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            _ready = true;
            nativeExpressView = adView;
            getDelegate().onReceiveAd(ZYAGVivoNativeExpressInterstitialAdapter.this);
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
        }
    };

    /**
     * Every callback is empty; showAd attaches this to the view, so video events are dropped.
     */
    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoCompletion() {
        }

        @Override
        public void onVideoError(VivoAdError error) {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoCached() {

        }
    };

    @Override
    public void loadAd() {
        if (this.getConfig() == null || this.getConfig().appId == null || this.getConfig().appId.isEmpty() || this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        this.mContext = this.getContainerActivity();
        // Dialog and view creation is posted to run later on the UI thread, while the ad request
        // below starts straight away on the calling thread.
        this.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mAdDialog = new Dialog(getContainerActivity(), R.style.native_insert_dialog);
                    mAdDialog.setCancelable(false);

                    // 布局宽度取 368dp，高度自适应
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2px(getContainerActivity(), 368), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;

                    // 从配置文件中获取布局 native_template_interstitial_ad_layout.xml 进行展示
                    View adView = View.inflate(mContext, R.layout.native_template_interstitial_ad_layout, null);
                    mAdDialog.setContentView(adView, params);

                    // 获取容器
                    container = mAdDialog.findViewById(R.id.template_container);
                } catch (Exception e) {
                    getDelegate().onFailToReceiveAd(ZYAGVivoNativeExpressInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, "初始化抛异常");
                }
            }
        });

        AdParams.Builder builder = new AdParams.Builder(this.getConfig().zoneId);
        // The template is asked for a width of 320 dp, narrower than the 368 dp dialog content set
        // above.
        builder.setVideoPolicy(0);

        //模板广告宽度 单位dp
        builder.setNativeExpressWidth(320);

        nativeExpressAd = new UnifiedVivoNativeExpressAd(mContext, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }

    @Override
    public void unload() {
        // Destroys and drops the ad view, and dismisses and drops the dialog.
        _ready = false;
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeExpressView = null;
        }
        if (mAdDialog != null) {
            mAdDialog.dismiss();
            mAdDialog = null;
        }
    }

    @Override
    public void showAd() {
        // Does nothing until onAdReady has delivered a view. It also relies on container and
        // mAdDialog from the UI setup in loadAd.
        if (nativeExpressView != null) {

            nativeExpressView.setMediaListener(mediaListener);

            // Clearing first keeps the container to a single ad view if showAd is called again.
            container.removeAllViews();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            container.addView(nativeExpressView, params);

            //展示广告
            mAdDialog.show();
        }

    }

    @Override
    public boolean isAdAvailable() {
        // True from onAdReady until close, failure or unload.
        return this._ready;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before the int cast,
     * which truncates toward zero.
     */
    private static int dp2px(Activity context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
