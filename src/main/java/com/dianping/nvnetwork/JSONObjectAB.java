/*
 * Parses JSON and, when a sharkABTest key is present, decides in the constructor whether the A/B
 * config still holds, using its expiry time and the list of client versions. The overridden
 * optBoolean, optInt, optLong and optJSONArray then redirect reads when the config no longer
 * holds. A key with an _old twin returns the twin's value, a key with an _invalid marker returns
 * the fallback or null, and any other key reads its own value. Every other getter is inherited
 * unchanged and reads keys directly.
 */
package com.dianping.nvnetwork;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dianping.nvnetwork.util.NetWorkLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于Shark AB Test逻辑的包装
 */
public class JSONObjectAB extends JSONObject {

    /**
     * Appended to a key to name its replacement; for "timeout", the key read is "timeout_old".
     */
    public static final String SUFFIX_OLD = "_old";
    /**
     * Only the presence of the suffixed key matters; its own value is never read.
     */
    public static final String SUFFIX_INVALID = "_invalid";

    public boolean isABConfig = false;
    /**
     * Stays 0 for objects without the A/B config; for objects that have it, it becomes
     * Long.MAX_VALUE if the key is missing, which never expires.
     */
    public long sharkABTestExpires;
    /**
     * Set when the object is built, so expiry is judged against construction time however long the
     * instance is kept.
     */
    public long currentTimeStamp = System.currentTimeMillis();
    public boolean isVersionValid = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4231290574034503731L);
    }

    public JSONObjectAB(@NonNull String json) throws JSONException {
        super(json);
        isABConfig = has("sharkABTest");
        if (isABConfig) {
            // Read through super, so the A/B redirect in the override below is bypassed.
            sharkABTestExpires = super.optLong("sharkABTestExpires", Long.MAX_VALUE);
            // 如果没有配置版本，就认为支持所有版本
            try {
                // A value that is missing or not an array also gives null here.
                JSONArray validVersions = super.optJSONArray("sharkABTestClientVersion");
                if (validVersions != null) {
                    for (int i = 0; i < validVersions.length(); i++) {
                        // Needs an exact string match; if no element matches, the flag stays
                        // false.
                        if (validVersions.getString(i).equals(NVGlobal.appVersion())) {
                            isVersionValid = true;
                            break;
                        }
                    }
                } else {
                    isVersionValid = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                NetWorkLog.w("isVersionValid has some error: " + e.getMessage());
                // A read error counts the config as valid for this version rather than out of
                // force.
                isVersionValid = true;
            }
        }
    }

    /**
     * For example, with expires 1000 and currentTimeStamp 2000 this gives true; without the A/B
     * config it is always false.
     */
    private boolean isAbInValid() {
        return isABConfig && (currentTimeStamp > sharkABTestExpires || !isVersionValid);
    }

    @Override
    public boolean optBoolean(@Nullable String name, boolean fallback) {
        // When a Robust patch supports this method, its result is returned instead; the boolean is
        // boxed as Byte 1 or 0.
        if (PatchProxy.isSupport(new Object[]{name, new Byte(fallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ea839cadffa42aa42d96e4a252b80ac", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name, new Byte(fallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ea839cadffa42aa42d96e4a252b80ac");
        }
        if (isAbInValid()) {
            // The _old key is checked before the _invalid marker; for an expired config holding
            // "on":true and "on_old":false, optBoolean("on", true) returns false.
            if (has(name + SUFFIX_OLD)) {
                return super.optBoolean(name + SUFFIX_OLD, fallback);
            } else if (has(name + SUFFIX_INVALID)) {
                return fallback;
            }
        }
        return super.optBoolean(name, fallback);
    }

    @Override
    public int optInt(@Nullable String name, int fallback) {
        if (PatchProxy.isSupport(new Object[]{name, fallback}, this, changeQuickRedirect, false, "f8f95090915a7f86c2e56a94632f5f2c", 6917529027641081856L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{name, fallback}, this, changeQuickRedirect, false, "f8f95090915a7f86c2e56a94632f5f2c");
        }
        // Applies the same _old, then _invalid, then plain-key order as optBoolean.
        if (isAbInValid()) {
            if (has(name + SUFFIX_OLD)) {
                return super.optInt(name + SUFFIX_OLD, fallback);
            } else if (has(name + SUFFIX_INVALID)) {
                return fallback;
            }
        }
        return super.optInt(name, fallback);
    }

    @Override
    public long optLong(@Nullable String name, long fallback) {
        if (PatchProxy.isSupport(new Object[]{name, fallback}, this, changeQuickRedirect, false, "4f85da65e931ba14a14165df59fbb51d", 6917529027641081856L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{name, fallback}, this, changeQuickRedirect, false, "4f85da65e931ba14a14165df59fbb51d");
        }
        // Applies the same redirect order, so a missing _old key with no marker falls through to
        // the plain key.
        if (isAbInValid()) {
            if (has(name + SUFFIX_OLD)) {
                return super.optLong(name + SUFFIX_OLD, fallback);
            } else if (has(name + SUFFIX_INVALID)) {
                return fallback;
            }
        }
        return super.optLong(name, fallback);
    }

    @Nullable
    @Override
    public JSONArray optJSONArray(@Nullable String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "c515f7c910717d5dcac6b74e312d1007", 6917529027641081856L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "c515f7c910717d5dcac6b74e312d1007");
        }
        if (isAbInValid()) {
            if (has(name + SUFFIX_OLD)) {
                return super.optJSONArray(name + SUFFIX_OLD);
            } else if (has(name + SUFFIX_INVALID)) {
                // Has no fallback parameter, so the _invalid marker yields null.
                return null;
            }
        }
        return super.optJSONArray(name);
    }
}
