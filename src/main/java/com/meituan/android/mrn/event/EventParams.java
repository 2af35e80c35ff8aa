/*
 * Mutable holder for the values handed to listeners with each container lifecycle event: bundle
 * name, scene and page ids, entry URI, the Activity with its Bundle, a Configuration or KeyEvent,
 * and an event type. All fields are public and are filled in by callers.
 */
package com.meituan.android.mrn.event;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EventParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bundleName;
    /**
     * 页面进入来源 对应 sceneID
     */
    public int sceneId = -1;
    /**
     * 页面Id
     */
    public int pageId = -1;

    /**
     * 请求的URI
     */
    public String enterUri;

    public Activity activity;
    /**
     * Activity 回调的时候
     */
    public Bundle bundle;
    public int eventType;
    public Configuration configuration;
    /**
     * keyEvent
     */
    public KeyEvent keyEvent;

    static {
        Paladin.record(-3826867965802846558L);
    }

    @NonNull
    @Override
    public final String toString() {
        // Only bundleName, sceneId, pageId and enterUri are printed after Object's class-and-hash
        // prefix, and null strings print as "null".
        return super.toString() + " bundleName:" + bundleName + " sceneId: " + sceneId + " PageId:" + pageId + " enterUri:" + enterUri;
    }
}
