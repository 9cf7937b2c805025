package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK's back link: the url and button name that lead back to the app. */
public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
