package com.DRAVEBEX.Doudz.vivo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welvalia.simaoaggregate.zyagvivo.SimaoPlatformVivo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The app start: Robolectric creates MyApplication from the manifest, as Android does. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsFromTheManifestAndInitsTheAdSdkOnlyAfterTheFirstLogin() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());

        // A fresh install has no "first" key, so the start skips the ad SDK.
        SimaoPlatformVivo.isInitSdk = false;
        app.onCreate();
        assertFalse(SimaoPlatformVivo.isInitSdk);

        app.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).edit().putInt("first", 0).commit();
        app.onCreate();
        assertTrue(SimaoPlatformVivo.isInitSdk);
    }
}
