/*
 * Maps string keys to map elements in a ConcurrentHashMap where the first registration for a key
 * wins and null or empty keys are ignored by put, get and remove.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 注册地图要素
 */
public final class MapElementRegistry {

    static {
        Paladin.record(-8501206908237569650L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, IMapElement> elements = new ConcurrentHashMap<>();


    /**
     * 注册地图要素
     *
     * @param key     唯一标识
     * @param mapElement 地图要素
     */
    public final void putElement(String key, IMapElement mapElement) {

        if (PatchProxy.isSupport(new Object[]{key, mapElement}, this, changeQuickRedirect, false, "a7db5d1a2326686ed3dc9587bb7883f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, mapElement}, this, changeQuickRedirect, false, "a7db5d1a2326686ed3dc9587bb7883f0");
            return;
        }

        // An existing key is never overwritten: put("a", x) then put("a", y) leaves
        // getElement("a") returning x. A null element makes ConcurrentHashMap.put throw.
        if (TextUtils.isEmpty(key) || elements.containsKey(key)) {
            return;
        }
        elements.put(key, mapElement);
    }

    /**
     * 获取地图要素
     *
     * @param key 唯一标识
     */
    public final IMapElement getElement(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "74c02c58be6186d430d48b9090986839", 4611686018427387904L)) {
            return (IMapElement) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "74c02c58be6186d430d48b9090986839");
        }

        // An empty or null key returns null without touching the map, and an unknown key returns
        // null too.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return elements.get(key);
    }

    /**
     * 移除地图要素
     *
     * @param key 唯一标识
     */
    public final void removeElement(String key) {
        // Removing an unknown key does nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        elements.remove(key);
    }

    /**
     * Empties the registry in one call.
     */
    private void clearElements() {
        elements.clear();
    }

}
