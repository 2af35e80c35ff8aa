package com.meituan.android.mrn.router;

import android.net.Uri;

/** An MRN page address: the page uri with the bundle and component it names. */
public class MRNUrl {
    public Uri uri;
    public String bizName;
    public String entryName;
    public String componentName;
    /** Debug server host carried on the url, if any. */
    public String debugServerHost;
    /** Bundle the url names: "rn_" + biz + "_" + entry. */
    public String bundleName;
    /** Extra the page was opened with, handed on to prefetching as the component name. */
    public String extra;

    /** Orientation the page asks for; Integer.MIN_VALUE keeps the current one. */
    public int screenOrientation = Integer.MIN_VALUE;

    /** The page stays in colour even when the container config greys it. */
    public boolean ignorePageGray;

    /** Touches on a transparent page fall through to the page below. */
    public boolean enableTouchThrough;

    private int backgroundColor = Integer.MAX_VALUE;

    /** Background colour the page asks for; Integer.MAX_VALUE for none. */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public MRNUrl(Uri uri) {
        this.uri = uri;
        if (uri != null) {
            this.bizName = uri.getQueryParameter("mrn_biz");
            this.entryName = uri.getQueryParameter("mrn_entry");
            this.componentName = uri.getQueryParameter("mrn_component");
            this.debugServerHost = uri.getQueryParameter("mrn_debug_server");
            this.bundleName = "rn_" + this.bizName + "_" + this.entryName;
        }
    }
}
