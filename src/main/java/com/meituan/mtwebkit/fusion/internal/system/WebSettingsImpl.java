/*
 * Implements WebViewSettings over one platform WebSettings instance held in a public field. Each
 * setter writes through at once, so settings take effect in call order and the last write wins.
 * Several methods map to platform methods with different names, for example setLoadImages to
 * setLoadsImagesAutomatically. Safe browsing is the only setting guarded by an API level check.
 */
package com.meituan.mtwebkit.fusion.internal.system;

import android.webkit.WebSettings;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes each WebViewSettings call straight to the platform WebSettings. Nothing is cached, so
 * getUserAgentString always reads back the platform value.
 */
public final class WebSettingsImpl implements WebViewSettings {
    /**
     * Static redirect slot checked by PatchProxy in the constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7549277404572920453L);
    }

    /**
     * Every method reads this field on each call, so assigning a new WebSettings redirects later
     * calls; a null field makes any call throw NullPointerException.
     */
    public WebSettings settings;

    public WebSettingsImpl(WebSettings settings) {
        Object[] args = {settings};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy dispatches the constructor, the assignment below is skipped and the field
        // stays null unless the dispatched code sets it.
        if (PatchProxy.isSupport(args, this, redirect, false, "624231070fd8489e69231fc9c25c8cc8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "624231070fd8489e69231fc9c25c8cc8");
            return;
        }
        this.settings = settings;
    }
    
    @Override
    public void setJavaScriptEnabled(boolean value) {
        settings.setJavaScriptEnabled(value);
    }

    @Override
    public void setDomStorageEnabled(boolean value) {
        settings.setDomStorageEnabled(value);
    }
    @Override
    public void setDatabaseEnabled(boolean value) {
        settings.setDatabaseEnabled(value);
    }

    /**
     * The mode, such as a WebSettings MIXED_CONTENT constant, is passed through without
     * validation.
     */
    @Override
    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setAppCacheEnabled(boolean value) {
        settings.setAppCacheEnabled(value);
    }

    @Override
    public void setCacheMode(int cacheMode) {
        // Values such as WebSettings.LOAD_DEFAULT or LOAD_NO_CACHE go through unchanged.
        settings.setCacheMode(cacheMode);
    }

    @Override
    public void setLoadWithOverviewMode(boolean value) {
        settings.setLoadWithOverviewMode(value);
    }

    @Override
    public void setUseWideViewPort(boolean value) {
        settings.setUseWideViewPort(value);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean value) {
        settings.setMediaPlaybackRequiresUserGesture(value);
    }

    /**
     * Maps to the platform's setJavaScriptCanOpenWindowsAutomatically.
     */
    @Override
    public void setJavaScriptCanOpenWindows(boolean value) {
        settings.setJavaScriptCanOpenWindowsAutomatically(value);
    }

    @Override
    public void setGeolocationEnabled(boolean value) {
        settings.setGeolocationEnabled(value);
    }

    @Override
    public void setAllowFileAccess(boolean value) {
        settings.setAllowFileAccess(value);
    }

    public void setAllowFileAccessFromFileURLs(boolean value) {
        settings.setAllowFileAccessFromFileURLs(value);
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean value) {
        settings.setAllowUniversalAccessFromFileURLs(value);
    }

    /**
     * The value is a percentage of normal text size, so 100 leaves text unchanged and 150 enlarges
     * it by half.
     */
    @Override
    public void setTextZoom(int textZoom) {
        settings.setTextZoom(textZoom);
    }

    public void setDefaultFontSize(int fontSize) {
        settings.setDefaultFontSize(fontSize);
    }

    @Override
    public void setBuiltInZoomControls(boolean value) {
        settings.setBuiltInZoomControls(value);
    }

    @Override
    public void setSupportZoom(boolean value) {
        settings.setSupportZoom(value);
    }

    @Override
    public void setSaveFormData(boolean value) {
        settings.setSaveFormData(value);
    }

    /**
     * Maps to setLoadsImagesAutomatically.
     */
    @Override
    public void setLoadImages(boolean value) {
        settings.setLoadsImagesAutomatically(value);
    }

    public void setAppCachePath(String path) {
        settings.setAppCachePath(path);
    }

    @Override
    public void setUserAgent(String userAgent) {
        settings.setUserAgentString(userAgent);
    }

    @Override
    public String getUserAgent() {
        return settings.getUserAgentString();
    }

    private WebSettings getSettings() {
        return this.settings;
    }

    @Override
    public void setDefaultTextEncoding(String enc) {
        // Maps to setDefaultTextEncodingName.
        settings.setDefaultTextEncodingName(enc);
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    /**
     * The platform documents a range of 1 to 72 and pins values outside it, so 0 becomes 1.
     */
    @Override
    public void setMinimumFontSize(int px) {
        settings.setMinimumFontSize(px);
    }

    @Override
    public void setSafeBrowsingEnabled(boolean enabled) {
        // setSafeBrowsingEnabled exists on WebSettings only from API 26 (O), so on older devices
        // the call is silently ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(enabled);
        }
    }
}
