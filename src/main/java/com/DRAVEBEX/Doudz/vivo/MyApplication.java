/*
 * Sets up process-wide state at app start. It records itself as a static instance, and on Android
 * P and later it gives WebView a per-process data directory. It starts the ad SDK only when a
 * stored first-login flag is 0, then initializes MMKV. Helper methods read SharedPreferences and
 * find the current process name by matching this process's pid among the running processes.
 */
package com.DRAVEBEX.Doudz.vivo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import com.welvalia.simaoaggregate.zyagvivo.SimaoPlatformVivo;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class MyApplication extends Application {
    private static MyApplication mApp;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webviewSetPath(this);
        }
        // Reads key "first" from the preferences file "firstLogin" and defaults to 1 when it is
        // absent, so the ad SDK starts here only after 0 has been stored under that key.
        int isFirst = getIntValue(this, "firstLogin", "first",1);
        if(isFirst == 0){
            SimaoPlatformVivo.instance().initSdk(this, GameConstants.getInstance().appId_Ad,true );
        }
        MMKV.initialize(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public static MyApplication getInstance() {
        return mApp;
    }


    private boolean isVivoPhone() {
        if (TextUtils.isEmpty(Build.MANUFACTURER))
            return false;
        return Build.MANUFACTURER.toLowerCase().contains("bbk") || Build.MANUFACTURER.toLowerCase().startsWith("vivo");
    }

    private int getIntValue(Context context, String fileName, String key, int def) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, def);
    }

    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // Processes other than the main one, whose name equals the package name, get their
            // process name as a suffix so that their WebView data directories differ.
            if (!getApplicationContext().getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfo = manager.getRunningAppProcesses();
        // Returns null when the context is null or when no running process has this pid.
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
