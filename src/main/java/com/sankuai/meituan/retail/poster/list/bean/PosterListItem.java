/*
 * Holds one row of a poster list: status is an integer code that the three isX checks compare
 * against the per-instance constants 0, 1 and 2, and every other field is assigned directly by
 * whoever builds the item.
 */
package com.sankuai.meituan.retail.poster.list.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PosterListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 上架
     */
    public final int statusOnShelf = 0;
    /**
     * 自定义时段
     */
    public final int statusCustomShelve = 1;
    /**
     * 不显示
     */
    public final int statusNoDisplay = 2;
    /**
     * Starts at 2, the same value as statusNoDisplay.
     */
    public int displayState = 2;
    /**
     * Left unset, status is 0, so a freshly constructed item reports isOnShelf() as true.
     */
    public int status;
    public long id;
    public String picUrl;
    public String name;
    public String thumbnailUrl;
    public String previewUrl;
    public String description;
    public int type;
    public String imageUrl;
    public int sortOrder;
    public int showStyle;

    static {
        Paladin.record(-5595638022785726033L);
    }

    public final boolean isOnShelf() {
        return this.status == statusOnShelf;
    }


    public final boolean isCustomShelve() {
        return this.status == statusCustomShelve;
    }


    public final boolean isNoDisplay() {
        return this.status == statusNoDisplay;
    }


    /**
     * Gives 2 when status is 0 or 1 and 0 for anything else; for example, status 2 or 5 both yield
     * 0.
     */
    private int computeShelveType() {
        if (isOnShelf() || isCustomShelve()) {
            return 2;
        }
        return 0;
    }
}
