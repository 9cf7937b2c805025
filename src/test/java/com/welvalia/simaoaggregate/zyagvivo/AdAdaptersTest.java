/*
 * Drives each vivo ad adapter through the aggregator as the app would. setUp builds an activity
 * and inits the SDK with a non-empty media id, and create asks SimaoAggregate for an adapter of a
 * given platform and kind with app id "app-1". The shared delegate writes every callback to events
 * as a short string, so each test checks the exact order of receive, click, complete and failure
 * reports. The SDK's ad view holds two children, the ad body at index 0 and a close control at
 * index 1; clicking them fires the SDK's click and close callbacks.
 */
package com.welvalia.simaoaggregate.zyagvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.zongyi.zyadaggregate.zyagvivo.R;
import com.welvalia.spfan.SimaoAdPlatform;
import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformAdapter;
import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.welvalia.spfan.SimaoPlatformSplashAdapter;
import com.welvalia.spfan.SimaoPlatformVideoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each vivo ad adapter, created and driven as the aggregator does, on the vivo ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    /**
     * The plain vivo adapters pass only this message; the native ones append the code, as the last
     * two expected entries in the failure test show.
     */
    private static final String NOT_INITIALISED = "PlatformAdFailed sdk not initialised";

    private final List<String> events = new ArrayList<>();
    private final SimaoPlatformAdapter.Delegate delegate = new SimaoPlatformAdapter.Delegate() {
        @Override
        public void onReceiveAd(SimaoPlatformAdapter adapter) {
            events.add("receive");
        }

        @Override
        public void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType error) {
            // The two-argument form records just the error name, e.g. "AdZoneIdEmpty".
            events.add(error.name());
        }

        @Override
        public void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType error, String message) {
            // The type and message are joined with a space, so an SDK failure reads as
            // NOT_INITIALISED.
            events.add(error + " " + message);
        }

        @Override
        public void onClicked(SimaoPlatformAdapter adapter) {
            events.add("click");
        }

        @Override
        public void onComplete(SimaoPlatformAdapter adapter) {
            events.add("complete");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk("media-1");
    }

    private static void initSdk(String mediaId) {
        // Cleared first because initSdk sends init only until one succeeds, as AdPlatformsTest
        // shows; without the reset a later init with another media id would be skipped.
        SimaoPlatformVivo.isInitSdk = false;
        SimaoPlatformVivo.instance().initSdk(RuntimeEnvironment.getApplication(), mediaId, true);
    }

    private <T extends SimaoPlatformAdapter> T create(SimaoAdPlatform platform, Class<T> kind, String zoneId) throws Exception {
        // Every adapter gets app id "app-1" and the given zone id; tests pass an empty or null
        // zone id to reach the adapters' config checks.
        return SimaoAggregate.createAdapter(platform, kind, new SimaoPlatformAdapter.Config("app-1", zoneId), delegate, activity);
    }

    private static void idle() {
        // Runs everything queued on the main looper so posted callbacks and view work have
        // happened before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's placeholder in a view group: its child 0 is the ad, child 1 the close control. */
    private static VivoNativeExpressView placeholderIn(View parent) {
        return (VivoNativeExpressView) ((ViewGroup) parent).getChildAt(0);
    }

    private static VivoNativeExpressView shownDialogPlaceholder() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling before the lookup lets queued work on the dialog finish first.
        idle();
        return placeholderIn(dialog.findViewById(android.R.id.content));
    }

    @Test
    public void bannerLoadsIntoBannerViewKeepsItAndUnloads() throws Exception {
        SimaoPlatformBannerAdapter banner = create(SimaoPlatformVivo.instance(), SimaoPlatformBannerAdapter.class, "banner-1");
        banner.loadAd();
        View bannerView = banner.bannerView;
        // Clicking the ad body inside the banner view reports a click.
        placeholderIn(bannerView).getChildAt(0).performClick();
        // A second load while bannerView is set must keep the same view and report no second
        // receive.
        banner.loadAd();
        assertSame(bannerView, banner.bannerView);
        assertEquals(List.of("receive", "click"), events);

        banner.unload();
        assertNull(banner.bannerView);
        // Unload must empty the old view as well as clear bannerView.
        assertEquals(0, ((ViewGroup) bannerView).getChildCount());
    }

    @Test
    public void adaptersReportAnEmptyZoneAndTheSdkFailure() throws Exception {
        // An empty zone id and a null one fail before any SDK call, through the two-argument
        // report.
        create(SimaoPlatformVivo.instance(), SimaoPlatformBannerAdapter.class, "").loadAd();
        create(SimaoPlatformNativeVivo.instance(), SimaoPlatformInterstitialAdapter.class, null).loadAd();
        // An empty media id makes init fail, so every load after it reports the SDK's error
        // instead.
        initSdk("");
        create(SimaoPlatformVivo.instance(), SimaoPlatformBannerAdapter.class, "banner-1").loadAd();
        create(SimaoPlatformVivo.instance(), SimaoPlatformVideoAdapter.class, "video-1").loadAd();
        // The native adapters end with " 40002" because they append the error code to the message.
        create(SimaoPlatformNativeVivo.instance(), SimaoPlatformInterstitialAdapter.class, "native-1").loadAd();
        create(SimaoPlatformNativeVivo.instance(), SimaoPlatformBannerAdapter.class, "native-2").loadAd();
        assertEquals(List.of("AdZoneIdEmpty", "AdZoneIdEmpty", NOT_INITIALISED, NOT_INITIALISED,
                NOT_INITIALISED + " 40002", NOT_INITIALISED + " 40002"), events);
    }

    @Test
    public void interstitialIsReadyShowsAndCompletesOnClose() throws Exception {
        SimaoPlatformInterstitialAdapter interstitial = create(SimaoPlatformVivo.instance(), SimaoPlatformInterstitialAdapter.class, "inter-1");
        interstitial.loadAd();
        assertTrue(interstitial.isAdAvailable());
        interstitial.showAd();
        VivoNativeExpressView ad = shownDialogPlaceholder();
        // A click on the body, then the close, which ends the interstitial with complete.
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        idle();
        // Closing uses up the ad, so it is no longer available.
        assertFalse(interstitial.isAdAvailable());
        assertEquals(List.of("receive", "click", "complete"), events);
    }

    @Test
    public void nativeInterstitialShowsInItsDialogAndEmptiesItOnClose() throws Exception {
        SimaoPlatformInterstitialAdapter interstitial = create(SimaoPlatformNativeVivo.instance(), SimaoPlatformInterstitialAdapter.class, "native-1");
        interstitial.loadAd();
        assertTrue(interstitial.isAdAvailable());
        interstitial.showAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The native interstitial puts the ad into template_container in its own dialog layout,
        // not into the dialog's content root.
        ViewGroup container = dialog.findViewById(R.id.template_container);
        VivoNativeExpressView ad = placeholderIn(container);

        // Only the close is pressed, so events hold receive and complete; the close also empties
        // the container and dismisses the dialog.
        ad.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        assertFalse(dialog.isShowing());
        assertFalse(interstitial.isAdAvailable());
        assertEquals(List.of("receive", "complete"), events);

        // A second ad is loaded and shown so unload can be checked against a dialog that is still
        // open.
        interstitial.loadAd();
        interstitial.showAd();
        Dialog showing = ShadowDialog.getLatestDialog();
        interstitial.unload();
        assertFalse(showing.isShowing());
    }

    @Test
    public void splashCoversTheActivityUntilSkippedOrTimedOver() throws Exception {
        SimaoPlatformSplashAdapter splash = create(SimaoPlatformVivo.instance(), SimaoPlatformSplashAdapter.class, "splash-1");
        // The splash is added to the activity's content root, which has no children before showAd.
        ViewGroup content = activity.findViewById(android.R.id.content);
        splash.loadAd();
        assertTrue(splash.isAdAvailable());
        splash.showAd();
        // showAd puts the ad view straight into the content root.
        VivoNativeExpressView ad = placeholderIn(content);
        ad.getChildAt(0).performClick();
        // Closing ends the splash: the view leaves the content root and isAdAvailable turns false.
        ad.getChildAt(1).performClick();
        assertEquals(0, content.getChildCount());
        assertFalse(splash.isAdAvailable());

        splash.loadAd();
        splash.showAd();
        // With nothing pressed, advancing the clock by five seconds must end the second splash by
        // time-over and report complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("receive", "click", "complete", "receive", "complete"), events);
    }

    @Test
    public void rewardVideoCompletesWhenTheRewardIsEarned() throws Exception {
        SimaoPlatformVideoAdapter video = create(SimaoPlatformVivo.instance(), SimaoPlatformVideoAdapter.class, "video-1");
        video.loadAd();
        assertTrue(video.isAdAvailable());
        video.showAd();
        // The adapter reports complete only from onRewardVerify, so pressing close here must also
        // lead the SDK to verify the reward.
        shownDialogPlaceholder().getChildAt(1).performClick();
        idle();
        // onAdClose has cleared _ready, so the used video is not available again.
        assertFalse(video.isAdAvailable());
        assertEquals(List.of("receive", "complete"), events);
    }

    @Test
    public void nativeBannerFillsBannerViewEmptiesOnCloseAndUnloads() throws Exception {
        SimaoPlatformBannerAdapter banner = create(SimaoPlatformNativeVivo.instance(), SimaoPlatformBannerAdapter.class, "native-2");
        banner.loadAd();
        ViewGroup bannerView = (ViewGroup) banner.bannerView;
        // Closing the native banner empties its container but reports nothing to the delegate.
        placeholderIn(bannerView).getChildAt(1).performClick();
        assertEquals(0, bannerView.getChildCount());
        assertEquals(List.of("receive"), events);

        banner.unload();
        // Unload clears bannerView, which lets the next loadAd build a new container holding one
        // ad view.
        assertNull(banner.bannerView);
        banner.loadAd();
        assertEquals(1, ((ViewGroup) banner.bannerView).getChildCount());
    }
}
