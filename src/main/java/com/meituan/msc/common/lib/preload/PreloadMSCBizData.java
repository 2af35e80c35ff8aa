/*
 * Holds the app id, target path and WebView flag of a preload; PreloadCallback receives it in
 * onPreloadSuccess, and it is Serializable.
 */
package com.meituan.msc.common.lib.preload;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PreloadMSCBizData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appId;
    public String targetPath;
    public boolean preloadWebView;

    static {
        Paladin.record(-4487189244051879716L);
    }
}
