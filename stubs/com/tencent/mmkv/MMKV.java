package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Replacement for MMKV's initialisation: the served library loads an Android-only native library that
 * cannot load on the JVM. It makes MMKV's root folder, files/mmkv, and returns its path.
 */
public class MMKV {
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
