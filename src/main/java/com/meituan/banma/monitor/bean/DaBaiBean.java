/*
 * Monitoring record holding a key, an id, a counter, time values and a tag map. The constructor
 * creates the empty tag map. Callers add their own tags with addTag, and addCommonTags adds OS
 * type and version, app version and type, and the city name. Because tags share one map, a later
 * put under the same key replaces the earlier value. The record prints as JSON through
 * BaseBean.toString.
 */
package com.meituan.banma.monitor.bean;

import android.os.Build;

import com.meituan.android.paladin.b;
import com.meituan.banma.monitor.MonitorManager;
import com.meituan.banma.monitor.utils.CityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DaBaiBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int counter;
    public int expireTime;
    public long id;
    public String key;
    public Map<String, Object> tags;
    public int time;

    static {
        b.a("d4ad6ea542064b1f163828a4f0097ac9");
    }

    public DaBaiBean() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb2ad94d195c702b0d40aecd79b7ba83", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb2ad94d195c702b0d40aecd79b7ba83");
        } else {
            // Created here so addTag can put without a null check. When a patch handles the
            // constructor, this line does not run.
            this.tags = new HashMap();
        }
    }

    public void addTag(String key, Object obj) {
        Object[] objArr = {key, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79c6eab653a172d7ce7980720ed2bad8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79c6eab653a172d7ce7980720ed2bad8");
        } else {
            // Duplicate keys overwrite; HashMap accepts null keys and values.
            this.tags.put(key, obj);
        }
    }

    public void addCommonTags() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92152edf65a17813da11e455744604e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92152edf65a17813da11e455744604e6");
            return;
        }
        // Calling this after a caller's own addTag with any of these five keys replaces the
        // caller's value.
        addTag("osType", 1);
        // The Android API level as an integer.
        addTag("osVersion", Integer.valueOf(Build.VERSION.SDK_INT));
        addTag("appVersion", MonitorManager.getInstance().getAppVersion());
        addTag("appType", MonitorManager.getInstance().getAppType());
        CityUtils cityUtils = CityUtils.getInstance();
        String cityName = MonitorManager.getInstance().getCityName();
        Object[] objArr2 = {cityName};
        ChangeQuickRedirect changeQuickRedirect3 = CityUtils.changeQuickRedirect;
        String name;
        if (PatchProxy.isSupport(objArr2, cityUtils, changeQuickRedirect3, false, "4c987a0f524bdea2da45e94defea91b3", 4611686018427387904L)) {
            name = (String) PatchProxy.accessDispatch(objArr2, cityUtils, changeQuickRedirect3, false, "4c987a0f524bdea2da45e94defea91b3");
        } else {
            // Join the city name tokens, taking the converted text of type 2 tokens, then lowercase
            ArrayList<CityUtils.Token> tokens = cityUtils.tokenize(cityName);
            StringBuilder builder = new StringBuilder();
            // A null or empty token list leaves the builder empty, so the city tag becomes the
            // empty string.
            if (tokens != null && tokens.size() > 0) {
                for (CityUtils.Token token : tokens) {
                    if (2 == token.type) {
                        builder.append(token.target);
                        continue;
                    }
                    builder.append(token.source);
                }
            }
            // Example: a type 2 token with target "Ab" followed by a token with source "C" gives
            // "AbC", which lowercases to "abc".
            name = builder.toString().toLowerCase();
        }
        addTag("city", name);
    }
}
