/*
 * Connects a native-side object to a cloud-control subscription. registerCallback subscribes a key
 * through Callback2 with a listener and a query map, and each config string the listener receives
 * goes unchanged to native code through nativeOnConfigCallback. The query map joins
 * caller-supplied comma-separated pairs with package, version, uuid, device and channel fields.
 * The channel comes from a static field read by reflection or, failing that, from the app's
 * manifest metadata.
 */
package com.sankuai.meituan.location.core.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.InnerMTLocationManager;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.ApplicationInfo;
import com.sankuai.meituan.location.core.utils.Reflect;
import com.sankuai.meituan.mapfoundation.cloudcontrol.Callback2;
import com.sankuai.meituan.mapfoundation.cloudcontrol.LoadLogger;
import com.sankuai.meituan.mapfoundation.mapuuid.UuidProvider;

import java.util.HashMap;
import java.util.Map;

public class LocationHorn {
    public static final String TAG = "LocationHorn ";
    public long nativePtr = 0;

    static {
        Paladin.record(3049940913772338065L);
    }

    public LocationHorn(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    private void registerCallback(String key, String queryKey, String queryValue) {
        if (InnerMTLocationManager.isDebug()) {
            Callback2.setDebug(ContextProvider.getContext(), key, true);
        }
        Callback2.subscribe(key, getCloudControlForLocate(), getHornQueryMap(queryKey, queryValue));
    }

    /**
     * Builds a new anonymous LoadLogger on each call; this class does no parsing of the config
     * text itself.
     */
    private LoadLogger getCloudControlForLocate() {
        return new LoadLogger() {
            @Override
            public void cloudConfig(String s) {
                nativeOnConfigCallback(s);
            }
        };
    }

    /**
     * Returns null when queryKey is empty, so the subscription then carries no query map.
     * Otherwise keys and values are paired by position and the loop stops at the shorter array:
     * with queryKey "a,,b" and queryValue "1,2", "a" maps to "1", the empty key is skipped along
     * with its "2", and "b" is dropped.
     */
    private Map<String, Object> getHornQueryMap(String queryKey, String queryValue) {
        if (TextUtils.isEmpty(queryKey)) return null;
        String[] keys = queryKey.split(",");
        String[] values = queryValue.split(",");
        Map<String, Object> queryMap = new HashMap<>();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (!TextUtils.isEmpty(keys[i])) {
                queryMap.put(keys[i], values[i]);
            }
        }

        // These fixed fields are put after the caller's pairs, so a caller key such as "model" is
        // overwritten by the device value.
        queryMap.put("packageName", ApplicationInfo.getInstance().getPackageName());
        queryMap.put("appVersion", ApplicationInfo.getInstance().getAppVersion());
        String mapUuid = UuidProvider.getUuid();
        if (!TextUtils.isEmpty(mapUuid)) {
            queryMap.put("uuid", mapUuid);
        }
        queryMap.put("model", Build.MODEL);
        queryMap.put("brand", Build.BRAND);
        queryMap.put("osVersion", Build.VERSION.RELEASE);
        String channel = getAppChannel("com.meituan.android.base.BaseConfig", "channel");
        queryMap.put("googleChannel", channel);

        LocateLog.d(TAG + " init query map: " + queryMap);
        return queryMap;
    }

    /**
     * Returns null only for a null or empty class name. A reflection failure is logged and
     * reported but not rethrown, and an empty result falls back to the manifest metadata.
     */
    private String getAppChannel(final String classAndPackName,
                                 final String getMethod) {
        if (null != classAndPackName && !TextUtils.isEmpty(classAndPackName)) {
            String channel = "";
            try {
                channel = (String) Reflect.getStaticProp(classAndPackName, getMethod);
            } catch (Throwable e) {
                LocateLog.d(TAG + " get channel Exception: " + e.getMessage());
                LocateLog.reportException(getClass().getName(), e);
            }
            LocateLog.d("channel is: " + channel);

            if (TextUtils.isEmpty(channel)) {
                channel = getAppMetaData(ContextProvider.getContext());
            }
            return channel;
        }
        return null;
    }

    /**
     * Yields "" for a null context, a missing package manager, application info or metadata
     * bundle, or any exception. It can still return null when the bundle has no "channel" string.
     */
    private String getAppMetaData(Context context) {
        if (null == context) {
            return "";
        } else {
            String channel = "";
            try {
                PackageManager packageManager = context.getPackageManager();
                if (null != packageManager) {
                    android.content.pm.ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (null != appInfo && null != appInfo.metaData) {
                        channel = appInfo.metaData.getString("channel");
                        LocateLog.d(TAG + " get channel from app meta is:  " + channel);
                    }
                }
            } catch (Throwable e) {
                LocateLog.d(TAG + " get channel Exception:  " + e.getMessage());
                LocateLog.reportException(getClass().getName(), e);
            }

            return channel;
        }
    }

    private native void nativeInitialize();

    private native void nativeFinalize();

    private native void nativeOnConfigCallback(String s);
}
