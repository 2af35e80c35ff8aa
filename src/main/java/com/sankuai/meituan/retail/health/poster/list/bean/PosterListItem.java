/*
 * Holds one row of a poster list as public fields, filled by direct assignment. The shelf state
 * lives in status as the codes 0, 1 or 2, and the three isShelve checks read status, not
 * shelveState.
 */
package com.sankuai.meituan.retail.health.poster.list.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PosterListItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-920473932176653406L);
    }

    public String endDate;
    public int displayMode;
    public long posterId;
    public String title;
    public String imageUrl;
    public int posterType;
    public int position;
    public String subTitle;
    /**
     * 上下架状态
     */
    public int status;
    public String startDate;
    public String weekDesc;

    public final int shelveTypeAlways = 0;
    public final int shelveTypeCustom = 1;
    public final int shelveTypeNoDisplay = 2;

    /**
     * Starts at 2, the same code shelveTypeNoDisplay holds.
     */
    public int shelveState = 2;

    /**
     * 是否总是上架
     **/
    public final boolean isShelveAlways() {
        // A status outside 0, 1 and 2 makes all three checks return false.
        return 0 == status;
    }

    /**
     * 是否自定义
     **/
    public final boolean isShelveCustom() {
        return 1 == status;
    }

    /**
     * 是否不展示
     **/
    public final boolean isShelveNoDisplay() {
        return 2 == status;
    }

    /**
     * 计算上下架状态
     */
    private int resolveShelveType() {
        // When PatchProxy reports a patch for this method through changeQuickRedirect, its
        // dispatched result is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14583afcb5203766c8bb3d4ea993a33c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14583afcb5203766c8bb3d4ea993a33c");
        }
        // Status 0 or 1 yields 2, any other status yields 0; the local shelveState shadows the
        // field, so the field keeps its value.
        if (isShelveAlways() || isShelveCustom()) {
            int shelveState = 2;
            return shelveState;
        } else {
            int shelveState = 0;
            return shelveState;
        }
    }

}
