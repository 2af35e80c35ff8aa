/*
 * Groups sound items under a numeric code and a name, indexing them by each item's type so getItem
 * can fetch one item per type. The constructor fills the index once, and no method here adds or
 * removes items afterwards. The constructor, hasItem and getItem first ask PatchProxy.isSupport
 * whether to redirect. If it reports true, they return PatchProxy.accessDispatch's result instead
 * of running their body.
 */
package com.sankuai.wme.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class SoundGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by SoundItem.type; public and mutable, so outside code can change its contents.
     */
    public Map<Integer, SoundItem> itemsById;
    public int groupCode;
    public String groupName;

    static {
        Paladin.record(7034374761981796033L);
    }

    public SoundGroup(int i2, String str, Collection<SoundItem> collection) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), str, collection}, this, changeQuickRedirect, false, "1e861880ee448ef4dfe09e46d5749f5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i2), str, collection}, this, changeQuickRedirect, false, "1e861880ee448ef4dfe09e46d5749f5f");
            return;
        }
        this.itemsById = new HashMap();
        this.groupCode = i2;
        this.groupName = str;
        // A null collection leaves the map empty. If two items share a type, the one iterated
        // later replaces the earlier one.
        if (collection != null) {
            for (SoundItem next : collection) {
                this.itemsById.put(Integer.valueOf(next.type), next);
            }
        }
    }

    private int getGroupCode() {
        return this.groupCode;
    }

    private String getGroupName() {
        return this.groupName;
    }

    private boolean hasItem(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, "177822489f11df92e967f6470bf37a8d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, "177822489f11df92e967f6470bf37a8d")).booleanValue();
        }
        return this.itemsById.containsKey(Integer.valueOf(i2));
    }

    public final SoundItem getItem(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, "22bb5c967929a400b1f628c0636d81a6", 4611686018427387904L)) {
            return (SoundItem) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, "22bb5c967929a400b1f628c0636d81a6");
        }
        // Returns null when no item of that type was added, as HashMap.get does for a missing key.
        return this.itemsById.get(Integer.valueOf(i2));
    }
}
