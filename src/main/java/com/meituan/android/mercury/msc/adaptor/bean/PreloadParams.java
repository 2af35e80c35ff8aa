package com.meituan.android.mercury.msc.adaptor.bean;

/**
 * What a package pre-download is reported under (app, publish id, scene) and whether it is
 * queued as urgent.
 */
public final class PreloadParams {

    public final String appId;
    public final String publishId;
    public final String scene;
    public final boolean immediate;

    public PreloadParams(String appId, String publishId, String scene, boolean immediate) {
        this.appId = appId;
        this.publishId = publishId;
        this.scene = scene;
        this.immediate = immediate;
    }
}
