/*
 * Keeps logging environment values for one instance. The push token, union id and user id go into
 * one concurrent map under fixed keys, and free-form tag pairs go into a second map.
 * getEnvironmentMap builds a fresh map from the first and adds the second, serialized as one JSON
 * string, under the tag key. Every method except getTag first asks PatchProxy whether to hand the
 * call to accessDispatch, and when it does, the method body is skipped.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@Deprecated
public class LoganEnvironment {

    public static final String PUSHTOKEN_KEY = "pushtoken";
    public static final String UNIONID_KEY = "unionid";
    public static final String USERID_KEY = "userid";
    public static final String TAG_KEY = "tag";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only the three fixed keys written by the setters; setting a key again replaces its
     * value, and empty input never clears it.
     */
    public ConcurrentHashMap<String, String> hashMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, String> tagMap = new ConcurrentHashMap<>();

    static {
        Paladin.record(-2695618407548846310L);
    }

    public void setPushtokenKey(String pushtokenKey) {
        Object[] args = {pushtokenKey};
        // Read once into a local so the check and the dispatch below use the same reference even
        // if the static field changes between them.
        ChangeQuickRedirect changeQuickRedirect = LoganEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "27e2ba89cbed3ba073c1cbedacdd4d73",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "27e2ba89cbed3ba073c1cbedacdd4d73");
            return;
        }
        // TextUtils.isEmpty is also true for null, so null never reaches ConcurrentHashMap.put,
        // which would throw on it.
        if (!TextUtils.isEmpty(pushtokenKey)) {
            hashMap.put(PUSHTOKEN_KEY, pushtokenKey);
        }
    }

    public void setUnionid(String key) {
        Object[] args = {key};
        ChangeQuickRedirect changeQuickRedirect = LoganEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "248eb5fdc3a987feef4c13b30d0f34d1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "248eb5fdc3a987feef4c13b30d0f34d1");
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            hashMap.put(UNIONID_KEY, key);
        }
    }

    public void setUserid(String userid) {
        Object[] args = {userid};
        ChangeQuickRedirect changeQuickRedirect = LoganEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0440382e8530b1ad06ca16547150ce34",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0440382e8530b1ad06ca16547150ce34");
            return;
        }
        if (!TextUtils.isEmpty(userid)) {
            hashMap.put(USERID_KEY, userid);
        }
    }

    public void setKeyValue(String key, String value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = LoganEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b164bb378314b9da3cfd1b857469d6c1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b164bb378314b9da3cfd1b857469d6c1");
            return;
        }
        // A pair with either part empty is dropped silently, and a repeated key overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            tagMap.put(key, value);
        }
    }

    public Map<String, String> getEnvironmentMap() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoganEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4144d4fb663a7007280b86f9bd25363c",
                6917529027641081856L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4144d4fb663a7007280b86f9bd25363c");
        }
        // The copy lets callers change the returned map without touching hashMap, and the tag
        // entry is never stored back into it.
        Map<String, String> returnMap = new HashMap<>(hashMap);
        String tag = getTag();
        // With no tags, getTag still returns "{}", which is not empty, so the tag key is present
        // whenever serialization succeeds.
        if (!TextUtils.isEmpty(tag)) {
            returnMap.put(TAG_KEY, tag);
        }
        return returnMap;
    }

    public String getTag() {
        try {
            // For a tagMap holding page=home this yields {"page":"home"}; any exception becomes an
            // empty string, so the tag is left out.
            JSONObject jsonObject = new JSONObject(tagMap);
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
