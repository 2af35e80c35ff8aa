/*
 * Parses a JSON map of pre-download settings into PreDownloadConfig objects and decides whether
 * the current network allows pre-downloading under one of them. Each config holds a network mode
 * and an optional package list. canPreDownload reads only the network field, so packages is left
 * for callers to use.
 */
package com.meituan.msc.modules.update;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.NetworkUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreDownloadConfig {
    public static final String NETWORK_ALL = "all";
    public static final String NETWORK_WIFI = "wifi";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to "wifi", so configs created without parsing also require Wi-Fi.
     */
    public String network = "wifi";
    /**
     * Null when the JSON had no packages array or an empty one; an array holding only empty
     * strings gives an empty list.
     */
    public ArrayList<String> packages;

    static {
        Paladin.record(-2622461691516909317L);
    }

    // "all" allows any network; otherwise only Wi-Fi.
    public static boolean canPreDownload(Context context, PreDownloadConfig preDownloadConfig) {
        Object[] args = {context, preDownloadConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A registered PatchProxy redirect supplies the answer instead of the network check below.
        if (PatchProxy.isSupport(args, null, redirect, true, "f332c5ab16e8ba05033e163efbfdabbf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "f332c5ab16e8ba05033e163efbfdabbf")).booleanValue();
        } else if (context == null || preDownloadConfig == null) {
            // A null context or config denies the pre-download instead of throwing.
            return false;
        } else {
            // The match is exact and case sensitive, so "ALL" or any unknown value falls through
            // to the Wi-Fi check.
            if (TextUtils.equals(NETWORK_ALL, preDownloadConfig.network)) {
                return true;
            }
            return NetworkUtils2.isWifiConnected(context);
        }
    }

    /**
     * A null JSON gives an empty map, and keys whose value is not a JSON object are skipped.
     * Example: {"a":{"network":"all","packages":["x",""]},"b":5} yields one entry, "a", with
     * network "all" and packages ["x"].
     */
    public static HashMap<String, PreDownloadConfig> parseConfigs(JSONObject json) {
        Object[] args = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ef1539387a7042773f3b2630ae81e823", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(args, null, redirect, true, "ef1539387a7042773f3b2630ae81e823");
        }
        HashMap<String, PreDownloadConfig> hashMap = new HashMap<>();
        if (json == null) {
            return hashMap;
        }
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JSONObject item = json.optJSONObject(key);
            if (item != null) {
                PreDownloadConfig preDownloadConfig = new PreDownloadConfig();
                // A missing network key falls back to "wifi", matching the field default.
                preDownloadConfig.network = item.optString("network", "wifi");
                JSONArray packagesArray = item.optJSONArray("packages");
                if (packagesArray != null && packagesArray.length() > 0) {
                    ArrayList arrayList = new ArrayList();
                    int length = packagesArray.length();
                    for (int i = 0; i < length; i++) {
                        String name = packagesArray.optString(i);
                        // Empty names are dropped, so the list can be shorter than the array.
                        if (!TextUtils.isEmpty(name)) {
                            arrayList.add(name);
                        }
                    }
                    preDownloadConfig.packages = arrayList;
                }
                hashMap.put(key, preDownloadConfig);
            }
        }
        return hashMap;
    }
}
