/*
 * Checks the two vivo ad platforms as the aggregator sees them, and the SDK init in
 * SimaoPlatformVivo. The init test resets the static isInitSdk flag, then calls initSdk with an
 * empty media id, a valid one and an empty one again, reading the SDK manager's stored config
 * after each call. The second test compares each platform's ids, names, version and adapter list,
 * then builds every listed adapter through SimaoAggregate and checks its class and container
 * activity.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VCustomController;
import com.welvalia.spfan.SimaoAdPlatform;
import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The two vivo ad platforms, as the aggregator sees them, and the vivo ad SDK's init. */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformsTest {
    @Test
    public void initSdkSendsInitUntilItSucceedsAndHandsOverThePrivacyAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is static and shared with other tests, so it is reset before the first init.
        SimaoPlatformVivo.isInitSdk = false;

        SimaoPlatformVivo.instance().initSdk(app, "", true);
        assertFalse(SimaoPlatformVivo.isInitSdk);
        // A failed init leaves the flag false and the manager with no config.
        assertNull(VivoAdManager.getInstance().getConfig());

        // With false as the third argument, the controller handed to the SDK must refuse every use
        // it is asked about.
        SimaoPlatformVivo.instance().initSdk(app, "media-1", false);
        assertTrue(SimaoPlatformVivo.isInitSdk);
        // A successful init also starts the image loader.
        assertTrue(ImageLoader.getInstance().isInited());
        VCustomController controller = VivoAdManager.getInstance().getConfig().getCustomController();
        assertFalse(controller.isCanUseLocation() || controller.isCanUsePhoneState() || controller.isCanUseWriteExternal()
                || controller.isCanUseImsi() || controller.isCanUseApplist() || controller.isCanPersonalRecommend());

        // Once it succeeded, init is not sent again.
        SimaoPlatformVivo.instance().initSdk(app, "", true);
        // The config still holds media-1, so the empty id was never sent to the SDK.
        assertEquals("media-1", VivoAdManager.getInstance().getConfig().getMediaId());
    }

    @Test
    public void platformsNameThemselvesAndTheAggregatorCreatesEachOfTheirAdapters() throws Exception {
        SimaoAdPlatform vivo = SimaoPlatformVivo.instance();
        SimaoAdPlatform nativeVivo = SimaoPlatformNativeVivo.instance();
        // Order is typeId, enum name, analytics name and SDK version; the two platforms differ in
        // all but the version.
        assertEquals(List.of(203, "ZYAGAdPlatformTypeVivo", "vivo", "6.1.5.1"),
                List.of(vivo.typeId(), vivo.typeEnumName(), vivo.analyticsName(), vivo.sdkVersion()));
        assertEquals(List.of(208, "ZYAGAdPlatformTypeNativeVivo", "vivoNative", "6.1.5.1"),
                List.of(nativeVivo.typeId(), nativeVivo.typeEnumName(), nativeVivo.analyticsName(), nativeVivo.sdkVersion()));
        // The plain platform serves banner, interstitial, splash and video; the native one serves
        // only interstitial and banner.
        assertEquals(List.of(ZYAGVivoBannerAdapter.class, ZYAGVivoInterstitialAdapter.class, ZYAGVivoSplashAdapter.class,
                ZYAGVivoVideoAdapter.class), vivo.getAdapterClasses());
        assertEquals(List.of(ZYAGVivoNativeExpressInterstitialAdapter.class, ZYAGVivoNativeBannerAdapter.class),
                nativeVivo.getAdapterClasses());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (SimaoAdPlatform platform : List.of(vivo, nativeVivo)) {
            for (Class<?> adapterClass : platform.getAdapterClasses()) {
                SimaoPlatformAdapter adapter = SimaoAggregate.createAdapter(platform, adapterClass.asSubclass(SimaoPlatformAdapter.class),
                        new SimaoPlatformAdapter.Config("app", "zone"), null, activity);
                assertEquals(adapterClass, adapter.getClass());
                assertEquals(activity, adapter.getContainerActivity());
            }
        }
    }
}
