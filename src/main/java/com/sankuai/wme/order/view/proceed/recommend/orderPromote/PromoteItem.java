/*
 * Holds one promotion entry as a mutable record: an int type code, a name, a description, two
 * separate boolean flags (selected and checked) and a count, all public fields.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromoteItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Separate from checked. The four-argument constructor always leaves it false.
     */
    public boolean selected;
    public int type;
    public String name, desc;
    public boolean checked;
    /**
     * Stays 0 when the four-argument constructor is used.
     */
    public int count;

    static {
        Paladin.record(5523122212776096021L);
    }

    public PromoteItem(int type, String name, String desc, boolean checked) {
        // The booleans are boxed as Byte values of 1 or 0 so they can go into the argument array
        // handed to a patch.
        if (PatchProxy.isSupport(new Object[]{type, name, desc, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "588a34e4e7f9ac48705dfce40a9f730e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, name, desc, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "588a34e4e7f9ac48705dfce40a9f730e");
            return;
        }
        selected = false;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.checked = checked;
    }

    public PromoteItem(int type, String name, String desc, boolean checked, boolean selected, int count) {
        if (PatchProxy.isSupport(new Object[]{type, name, desc, new Byte(checked ? (byte) 1 : (byte) 0), new Byte(selected ? (byte) 1 : (byte) 0), new Integer(count)}, this, changeQuickRedirect, false, "80868a13e0771e8ad695405f360348e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, name, desc, new Byte(checked ? (byte) 1 : (byte) 0), new Byte(selected ? (byte) 1 : (byte) 0), new Integer(count)}, this, changeQuickRedirect, false, "80868a13e0771e8ad695405f360348e2");
            return;
        }
        // This first assignment is overwritten a few lines below, so the final value of selected
        // is always the selected parameter.
        this.selected = false;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.checked = checked;
        this.selected = selected;
        this.count = count;
    }

    /**
     * Private, so desc can only be changed this way from inside PromoteItem. Outside code writes
     * the public field instead.
     */
    private void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Private like setDesc. Outside code changes count through the public field.
     */
    private void setCount(int count) {
        this.count = count;
    }
}
