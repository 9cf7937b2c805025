/*
 * Holds the vivo channel and ad identifiers in a lazily created singleton and builds the channel
 * adapter from the private credentials. InitVivoSDK replaces any adapter created earlier and keeps
 * the new one in the public field.
 */
package com.DRAVEBEX.Doudz.vivo;

import com.zongyi.channeladapter.ChannelAdapterVivo;

public class GameConstants {
    static GameConstants instance;

    public static GameConstants getInstance() {
        if (instance == null) {
            instance = new GameConstants();
        }
        return instance;
    }

    private final String cpId = "YOUR_CP_ID";
    private final String appId = "YOUR_APP_ID";
    private final String appKey = "YOUR_APP_KEY";
    /**
     * Public, unlike the channel credentials, because MyApplication passes it to the ad SDK at
     * startup.
     */
    public final String appId_Ad ="YOUR_AD_APP_ID";
    public final String NativeAdId="YOUR_NATIVE_AD_ID";

    public String ZyKey = "YOUR_ZY_KEY";
    public ChannelAdapterVivo _channelAdapterVivo;


    public ChannelAdapterVivo InitVivoSDK() {
        _channelAdapterVivo = new ChannelAdapterVivo();
        _channelAdapterVivo.cpId = cpId;
        _channelAdapterVivo.appId = appId;
        _channelAdapterVivo.appKey = appKey;
        return _channelAdapterVivo;
    }
}
