package com.zongyi.channeladapter;

/**
 * Stand-in for the vivo channel (sign-in and pay) SDK's adapter, which is not rebuilt here: it only holds
 * the ids that the game hands it.
 */
public class ChannelAdapterVivo {
    public String cpId;
    public String appId;
    public String appKey;
}
