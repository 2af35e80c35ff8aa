/*
 * Converts the tracker's per-integer map of string sets to and from JSON with the tracker's shared
 * Gson instance. Both public converter methods delegate to private helpers.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

final class AccessMapSerializer implements ObjectStringConverter<Map<Integer,Set<String>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Provides the Gson instance used for both directions, so the tracker's gson field must be set
     * before either conversion runs.
     */
    private final DioAccessTracker tracker;

    protected AccessMapSerializer(DioAccessTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Map<Integer, Set<String>> deserializeFromString(String s) {
        return deserialize(s);
    }

    @Override
    public String serializeAsString(Map<Integer, Set<String>> cachedValue) {
        return serialize(cachedValue);
    }

    private Map<Integer, Set<String>> deserialize(String serialized) {
        // When PatchProxy.isSupport reports a replacement, the value from
        // PatchProxy.accessDispatch is returned and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{serialized}, this, changeQuickRedirect, false, "44f7d6fcd1bbcdd6d87cb33c4a10654a", 4611686018427387904L)) {
            return (Map<Integer, Set<String>>) PatchProxy.accessDispatch(new Object[]{serialized}, this, changeQuickRedirect, false, "44f7d6fcd1bbcdd6d87cb33c4a10654a");
        }
        // The TypeToken subclass carries the full generic type Map<Integer, Set<String>>, so Gson
        // parses keys as Integer and values as string sets rather than building a default map with
        // string keys.
        AccessMapTypeToken token = new AccessMapTypeToken(this);
        Type typeOfT = token.getType();
        return this.tracker.gson.fromJson(serialized, typeOfT);
    }

    private String serialize(Map<Integer, Set<String>> cacheValue) {
        if (PatchProxy.isSupport(new Object[]{cacheValue}, this, changeQuickRedirect, false, "d5613ef775e4ef694b83121f210500b2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cacheValue}, this, changeQuickRedirect, false, "d5613ef775e4ef694b83121f210500b2");
        }
        // Integer keys become JSON object member names, which is the form fromJson with the
        // captured type reads back.
        return this.tracker.gson.toJson(cacheValue);
    }
}
