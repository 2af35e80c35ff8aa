/*
 * Carries a named, timestamped batch of PendingPoint items with an extras map, and serves as the
 * value type of RaptorContext.links. The two constructors differ in ownership. The private one
 * copies the item list and starts with empty extras, while the public one keeps the list and map
 * it is given.
 */
package com.meituan.android.raptor.linker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinkerPayload {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public String name;
    public List<PendingPoint> items;
    public Map<String, Object> extras;

    static {
        Paladin.record(-4527866496190057691L);
    }

    /**
     * Copying items means later changes to the caller's list do not alter this payload. items must
     * be non-null, or the ArrayList constructor throws.
     */
    private LinkerPayload(long timestamp, String name, List<PendingPoint> items) {
        Object[] objArr = {Long.valueOf(timestamp), name, items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c91ac6557052bdfc4256ad45dacf8779", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c91ac6557052bdfc4256ad45dacf8779");
            return;
        }
        this.extras = new HashMap();
        this.timestamp = timestamp;
        this.name = name;
        this.items = new ArrayList(items);
    }

    /**
     * items and extras remain the same objects the caller passed, so both sides share them. A null
     * extras argument leaves extras null, replacing the empty map assigned just before.
     */
    public LinkerPayload(long timestamp, String name, List<PendingPoint> items, Map<String, Object> extras) {
        Object[] objArr = {Long.valueOf(timestamp), name, items, extras};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c5a4bcf8962d3fbeddc0fc0a7b3052e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c5a4bcf8962d3fbeddc0fc0a7b3052e");
            return;
        }
        this.extras = new HashMap();
        this.timestamp = timestamp;
        this.name = name;
        this.items = items;
        this.extras = extras;
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getName() {
        return this.name;
    }

    private List<PendingPoint> getItems() {
        return this.items;
    }

    private Map<String, Object> getExtras() {
        return this.extras;
    }
}
