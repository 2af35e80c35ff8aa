/*
 * Captures a fixed snapshot of one Activity: a weak reference to it, an id taken from its
 * hashCode, the intent's data string and, for MRN pages, the biz, entry and component names plus
 * the root tag read from the activity's delegate. Every field is final and set once in the
 * constructor, so later changes to the activity are not reflected. The snapshot is exported as a
 * JSONObject or as a React Native WritableMap with the same seven keys. Two instances are equal
 * when their activity ids match.
 */
package com.meituan.android.mrn.router;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.container.MRNSceneCompatDelegate;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面信息描述，以Activity为单位
 */
public final class RouteInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity对象
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Activity对象hashCode，作为唯一标识
     */
    public  final String activityId;
    /**
     * intent携带的url
     */
     public final String dataUrl;
    /**
     * 业务方标识
     */
    public final String bizName;
    /**
     * 模块名
     */
     public final String entryName;
    /**
     * 组件名
     */
     public final String componentName;
    /**
     * 是否为MRN页面
     */
     public final boolean isMrn;
    /**
     * 当前Activity是MRN页面，且有RootView时，标识当前Activity中RootView的rootTag
     */
     public final int rootTag;

    static {
        Paladin.record(-8659939250835207766L);
    }

    /**
     * A null activity gives null strings, isMrn false and rootTag -1; a non-MRN activity, or an
     * MRN one whose delegate or URL is null, keeps these same defaults for the MRN-only fields.
     */
    public RouteInfo(Activity activity) {
        if (activity == null) {
            this.activityRef = null;
            this.activityId = null;
            this.dataUrl = null;
            this.bizName = null;
            this.entryName = null;
            this.componentName = null;
            this.isMrn = false;
            this.rootTag = -1;
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        // The id is the decimal text of activity.hashCode(), e.g. 12345 becomes "12345", and
        // equals and hashCode depend on this string alone.
        this.activityId = String.valueOf(activity.hashCode());
        this.isMrn = activity instanceof MRNBaseActivity;
        Intent intent = activity.getIntent();
        this.dataUrl = intent == null ? null : intent.getDataString();
        String bizName = null;
        String entryName = null;
        String componentName = null;
        int rootTag = -1;
        // Locals start at null and -1 so that each final field is assigned exactly once after this
        // block, whichever branch is taken.
        if (isMrn) {
            MRNSceneCompatDelegate delegate = ((MRNBaseActivity) activity).getMRNDelegate();
            if (delegate != null) {
                MRNUrl url = delegate.getMRNURL();
                if (url != null) {
                    bizName = url.bizName;
                    entryName = url.entryName;
                    componentName = url.componentName;
                }
                // The root tag is read whenever the delegate exists, even if its URL was null.
                rootTag = delegate.getRootTag();
            }
        }
        this.bizName = bizName;
        this.entryName = entryName;
        this.componentName = componentName;
        this.rootTag = rootTag;
    }

    public final Activity getActivity() {
        // Returns null both for an instance built from a null activity and once the activity has
        // been garbage collected.
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * 转换为JSONObject
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        // JSONObject.put with a null value stores no mapping, so for a native page the url, biz,
        // entry and component keys may be missing.
        try {
            jsonObject.put("id", activityId);
            jsonObject.put("type", isMrn ? "MRN" : "native");
            jsonObject.put("url", dataUrl);
            jsonObject.put("biz", bizName);
            jsonObject.put("entry", entryName);
            jsonObject.put("component", componentName);
            // rootTag is always present, holding -1 unless an MRN delegate supplied a value.
            jsonObject.put("rootTag", rootTag);
        } catch (JSONException e) {
            // On failure the keys written before the error stay, and the partial object is still
            // returned.
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 转换为WritableMap
     */
    private WritableMap toWritableMap() {
        // Robust热修复补丁分发
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this method, its dispatched result is returned instead of
        // the map built below.
        if (PatchProxy.isSupport(args, this, redirect, false, "9dd89d805a0dc0de6639c0f7aa8397fc",
                4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9dd89d805a0dc0de6639c0f7aa8397fc");
        }
        // The keys and the "MRN"/"native" type values match toJson, so both exports describe the
        // page the same way.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("id", activityId);
        writableMap.putString("type", isMrn ? "MRN" : "native");
        writableMap.putString("url", dataUrl);
        writableMap.putString("biz", bizName);
        writableMap.putString("entry", entryName);
        writableMap.putString("component", componentName);
        writableMap.putInt("rootTag", rootTag);
        return writableMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof RouteInfo) {
            // TextUtils.equals treats two null ids as equal, so any two instances built from null
            // activities compare equal.
            return TextUtils.equals(activityId, ((RouteInfo) o).activityId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal ids give equal hash codes, and a null id maps to 0.
        return activityId == null ? 0 : activityId.hashCode();
    }
}
