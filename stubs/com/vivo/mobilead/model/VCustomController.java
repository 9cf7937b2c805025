package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK's privacy controller: what the app lets the SDK use. */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanPersonalRecommend();
}
