/*
 * Pairs a display name with an ordered list of SoundItem references. The list is stored exactly as
 * given, so items shared with SoundConfigManager.itemsByType show any strategy change through
 * both.
 */
package com.sankuai.wme.me.sound.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SoundRemindGroup {
    static {
        Paladin.record(-2638629163024115063L);
    }

    public String name;

    public List<SoundItem> items;

    public SoundRemindGroup(String name, List<SoundItem> items) {
        if (PatchProxy.isSupport(new Object[]{name, items}, this, changeQuickRedirect, false, "12f211eb5ad982288a2f9ee05055320e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name, items}, this, changeQuickRedirect, false, "12f211eb5ad982288a2f9ee05055320e");
            return;
        }
        this.name = name;
        // Fixed-size lists passed in from SoundConfigManager cannot be added to or removed from
        // through this field.
        this.items = items;
    }

    private String getName() {
        return name;
    }

    private List<SoundItem> getItems() {
        return items;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
