/*
 * Describes the vivo native ad platform to the aggregation layer. A lazily created shared instance
 * reports fixed identifiers, an analytics name and an SDK version. It also lists the two native
 * adapter classes it supplies: the express interstitial and the banner.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import com.welvalia.spfan.SimaoAdPlatform;

import java.util.ArrayList;

/**
 * 广告平台：vivo 原生广告
 */
public class SimaoPlatformNativeVivo extends SimaoAdPlatform {

    // MARK: 单例
    private static SimaoPlatformNativeVivo _instance;
    public static SimaoPlatformNativeVivo instance() {
        if (SimaoPlatformNativeVivo._instance == null) {
            SimaoPlatformNativeVivo._instance = new SimaoPlatformNativeVivo();
        }
        return SimaoPlatformNativeVivo._instance;
    }

    @Override
    public int typeId() {
        return 208;
    }

    @Override
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeNativeVivo";
    }

    @Override
    public String analyticsName() {
        return "vivoNative";
    }

    @Override
    public String sdkVersion() {
        return "6.1.5.1";
    }

    @Override
    public ArrayList<Class> getAdapterClasses() {
        ArrayList<Class> adapters = new ArrayList<Class>();
        adapters.add(ZYAGVivoNativeExpressInterstitialAdapter.class);
        adapters.add(ZYAGVivoNativeBannerAdapter.class);
        return adapters;
    }
}
