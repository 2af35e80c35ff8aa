/*
 * Describes one notification sound by group code, sound type code and raw resource id, and turns
 * that id into an android.resource URI string; SoundManager2 builds its fixed catalogue out of
 * these items.
 */
package com.sankuai.wme.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoundItem {
    static {
        Paladin.record(4952781673572603704L);
    }

    public static final String URI_PREFIX = "android.resource://com.sankuai.meituan.meituanwaimaibusiness/";
    public static ChangeQuickRedirect changeQuickRedirect;
    public int group;
    public int type;
    public int resId;

    public SoundItem(int group, @SoundType int type, int resId) {
        this.group = group;
        this.type = type;
        this.resId = resId;
    }

    private int getType() {
        return type;
    }

    /**
     * The URI is URI_PREFIX followed by the decimal resource id. When a Robust patch is
     * registered, PatchProxy runs it and returns its string in place of that.
     */
    public final String getUri() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7fc3bfc43b6993de72a239c847a6ff6f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7fc3bfc43b6993de72a239c847a6ff6f");
        }
        return URI_PREFIX + resId;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares only resId, so the items for types 125 and 126, which both use
        // sound_order_other_accept, are equal despite having different types.
        return o instanceof SoundItem && ((SoundItem) o).resId == resId;
    }

    private int getGroup() {
        return group;
    }
}
