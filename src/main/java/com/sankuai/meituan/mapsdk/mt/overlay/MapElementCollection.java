/*
 * Keeps map elements in a ConcurrentHashMap keyed by each element's id, so adding an element whose
 * id is already present replaces the older one. Removal works by id, and getElements hands out a
 * copy of the values. clear either just forgets the elements or first calls remove on each of
 * them.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.business.MapElementSet;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MapElementCollection extends MapElementSet {

    static {
        Paladin.record(541981785246237728L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by element id; ConcurrentHashMap rejects null keys and values.
     */
    public final Map<String, IMapElement> elements2 = new ConcurrentHashMap<>();

    @Override
    public final void addElement(IMapElement mapElement) {

        if (PatchProxy.isSupport(new Object[]{mapElement}, this, changeQuickRedirect, false, "e03c2a1bba9670d83664a831990f4606", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapElement}, this, changeQuickRedirect, false, "e03c2a1bba9670d83664a831990f4606");
            return;
        }

        if (mapElement == null) return;
        // getId must not return null, because ConcurrentHashMap.put throws on a null key. Example:
        // adding a and then b, both with id 7, leaves only b.
        elements2.put(mapElement.getId(), mapElement);
    }

    /**
     * 注册地图要素
     *
     * @param key     唯一标识
     * @param mapElement 地图要素
     */
    private void putElement(String key, IMapElement mapElement) {

        if (PatchProxy.isSupport(new Object[]{key, mapElement}, this, changeQuickRedirect, false, "8e20244aef34a43be9c44335a7f8968f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, mapElement}, this, changeQuickRedirect, false, "8e20244aef34a43be9c44335a7f8968f");
            return;
        }

        // Same as addElement but with a key the caller chooses; a null key or element is ignored.
        if (key == null || mapElement == null) return;
        elements2.put(key, mapElement);
    }

    @Override
    public final void removeElement(IMapElement mapElement) {

        if (PatchProxy.isSupport(new Object[]{mapElement}, this, changeQuickRedirect, false, "663018ecd29180932fa242adfa17353f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapElement}, this, changeQuickRedirect, false, "663018ecd29180932fa242adfa17353f");
            return;
        }

        // elements are keyed by their id
        String id = mapElement == null ? null : mapElement.getId();
        // A null element, or one without an id, leaves the map unchanged.
        if (id != null) {
            elements2.remove(id);
        }
    }

    @Override
    public final Set<IMapElement> getElements() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ade4cd9318c967933fee4632d323c4b6", 4611686018427387904L)) {
            return (Set<IMapElement>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ade4cd9318c967933fee4632d323c4b6");
        }

        // A new HashSet on each call, so callers can change it without touching this collection.
        return new HashSet<>(elements2.values());
    }

    @Override
    public final void clear() {
        // Only forgets the elements; their own remove is not called.
        clear(false);
    }

    @Override
    public final void clear(boolean remove) {

        if (PatchProxy.isSupport(new Object[]{remove ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "4363c3cc0ca264f79e713f126af27ac9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{remove ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "4363c3cc0ca264f79e713f126af27ac9");
            return;
        }

        if(remove) {
            // The loop runs over a copy of the values taken at this point, so remove is called
            // once for each element present now.
            Set<IMapElement> elements = new HashSet<>(elements2.values());
            for(IMapElement e: elements) {
                e.remove();
            }
            elements.clear();
        }
        // Runs in both modes; with remove false the elements are only dropped from this map.
        elements2.clear();
    }
}
