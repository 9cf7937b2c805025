package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player: the engine is not rebuilt here. Each message that the Java side
 * sends to a Unity object is logged under the tag "Unity", so a run shows what the game would receive.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
