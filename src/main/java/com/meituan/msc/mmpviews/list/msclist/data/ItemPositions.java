/*
 * Mutable record of index boundaries in a list: the first and last visible item, header, footer
 * and sticky item, each held as a public int. Both mutators are private, so inside this class the
 * fields change only through them, and reset sets every field to -1.
 */
package com.meituan.msc.mmpviews.list.msclist.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemPositions {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int firstVisible;
    public int firstHeader;
    public int firstFooter;
    public int firstStickyIndex;
    public int lastVisible;
    public int lastHeader;
    public int lastFooter;
    public int lastStickyIndex;

    static {
        Paladin.record(-5724366664397202595L);
    }

    /**
     * Parameters come in a different order from the field declarations (firstVisible, firstFooter,
     * lastHeader, lastVisible, ...), so callers must follow this signature, not the field list.
     * When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and no field
     * is written.
     */
    private void setPositions(int firstVisible, int firstFooter, int lastHeader, int lastVisible, int firstHeader, int firstStickyIndex, int lastStickyIndex, int lastFooter) {
        Object[] objArr = {new Integer(firstVisible), new Integer(firstFooter), new Integer(lastHeader), new Integer(lastVisible), new Integer(firstHeader), new Integer(firstStickyIndex), new Integer(lastStickyIndex), new Integer(lastFooter)};
        ChangeQuickRedirect changeQuickRedirect = ItemPositions.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d730468e7bd50b7ce6f0b66772d1b227", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d730468e7bd50b7ce6f0b66772d1b227");
            return;
        }
        this.firstVisible = firstVisible;
        this.firstFooter = firstFooter;
        this.lastHeader = lastHeader;
        this.lastVisible = lastVisible;
        this.firstHeader = firstHeader;
        this.firstStickyIndex = firstStickyIndex;
        this.lastStickyIndex = lastStickyIndex;
        this.lastFooter = lastFooter;
    }

    private void reset() {
        // The chained assignment sets all eight fields to -1, which marks each position as unset.
        this.firstVisible =
                this.firstHeader =
                        this.lastStickyIndex =
                                this.firstStickyIndex =
                                        this.lastVisible =
                                                this.lastHeader =
                                                        this.lastFooter =
                                                                this.firstFooter = -1;
    }
}
