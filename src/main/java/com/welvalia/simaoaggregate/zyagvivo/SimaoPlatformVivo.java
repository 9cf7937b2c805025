/*
 * Describes the vivo ad platform and starts its SDK. A shared instance, created on the first call
 * to instance(), reports fixed identifiers and the adapter classes for banner, interstitial,
 * splash and video ads. initSdk builds a vivo config from a media id and one privacy flag, then
 * hands it to VivoAdManager. The outcome is kept in a static flag that only the init callbacks
 * write, and the image loader is set up in the same call.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import android.app.Application;

import com.welvalia.spfan.SimaoAdPlatform;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;

public class SimaoPlatformVivo extends SimaoAdPlatform {

    // MARK: 单例
    private static SimaoPlatformVivo _instance;
    /**
     * The null check and assignment have no lock, so there is a single instance only if the first
     * calls come from one thread.
     */
    public static SimaoPlatformVivo instance() {
        if (SimaoPlatformVivo._instance == null) {
            SimaoPlatformVivo._instance = new SimaoPlatformVivo();
        }
        return SimaoPlatformVivo._instance;
    }

    private SimaoPlatformVivo(){
    }

    @Override
    public int typeId() {
        return 203;
    }

    @Override
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeVivo";
    }

    @Override
    public String analyticsName() {
        return "vivo";
    }

    @Override
    public String sdkVersion() {
        return "6.1.5.1";
    }

    @Override
    public ArrayList<Class> getAdapterClasses() {
        ArrayList<Class> adapters = new ArrayList<Class>();
        adapters.add(ZYAGVivoBannerAdapter.class);
        adapters.add(ZYAGVivoInterstitialAdapter.class);
        adapters.add(ZYAGVivoSplashAdapter.class);
        adapters.add(ZYAGVivoVideoAdapter.class);
        return adapters;
    }

    /**
     * Static, so every instance shares it. It turns true only in the SDK success callback and
     * false on failure, so after a failed init a later initSdk call tries again.
     */
    public static boolean isInitSdk = false;

    /**
     * passPrivacy is final so the anonymous controller can capture it. Every permission query
     * below returns this same value, so false denies location, phone state, storage writes, IMSI,
     * app list and personalised recommendations together.
     */
    public void initSdk(Application application, String mediaId, final boolean passPrivacy) {
        if (!isInitSdk) {
            //Vivo
            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setDebug(
                            false
                    )
                    .setCustomController(
                            new VCustomController() {

                                @Override
                                public boolean isCanUseLocation() {
                                    return passPrivacy;
                                }

                                @Override
                                public boolean isCanUsePhoneState() {
                                    return passPrivacy;
                                }

                                @Override
                                public boolean isCanUseWriteExternal() {
                                    return passPrivacy;
                                }

                                @Override
                                public boolean isCanUseImsi() {
                                    return passPrivacy;
                                }

                                @Override
                                public boolean isCanUseApplist() {
                                    return passPrivacy;
                                }

                                @Override
                                public boolean isCanPersonalRecommend() {
                                    return passPrivacy;
                                }
                            }
                    )
                    .build();
            // init reports back through the callback rather than a return value, so isInitSdk
            // stays false until suceess runs.
            VivoAdManager.getInstance().init(application, vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    isInitSdk = true;
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    isInitSdk = false;
                }
            });

            // Uses the library's default configuration and runs on every initSdk call that finds
            // isInitSdk false.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(application));
        }
    }

}
