package com.sankuai.wme.adapter.account.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 该实体类记录消息类型及对应的名称。
 */
public class PoiIndex implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one of the POI_INDEXT_ORDER_* values below, 1 to 8.
     */
    public int type;       // 代表改变的是哪种消息，比如新订单，异常物流等。
    public String name;

    /**
     * 消息类型
     */
    public static final int POI_INDEXT_ORDER_NEW = 1;                   // 新订单
    public static final int POI_INDEXT_ORDER_LOGISTICS = 2;
    public static final int POI_INDEXT_ORDER_LOGISTICS_SELF = 3;
    public static final int POI_INDEXT_ORDER_REMINDER = 4;              // 催单
    public static final int POI_INDEXT_ORDER_REFUND = 5;                // 退款单
    public static final int POI_INDEXT_ORDER_COMPENSATE = 6;            // 赔付单
    public static final int POI_INDEXT_ORDER_ABNORMAL_LOGISTICS = 7;    // 物流异常单
    public static final int POI_INDEXT_ORDER_CONFIRM_RESPONSIBILITY = 8;

    public PoiIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e792ca6439903cb03a53aacd99f451e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e792ca6439903cb03a53aacd99f451e4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the position of the first entry whose type equals type, or -1. maps and its elements
     * must be non-null. For types [1, 4, 5], type 4 gives 1 and type 7 gives -1.
     */
    /**
     * Icon resource of the order tab of this type. The per-type tab icons are not in these
     * sources, and the newer today-orders screen builds these tabs with icon 0, so 0 (no icon,
     * the tab hides its icon view) is returned for every type.
     */
    public static int getResourceAsType(int type) {
        return 0;
    }

    public static int findIndexInList(int type, List<PoiIndex> maps) {
        Exist.mark(Exist.exists() ? 1 : 0);
        // When PatchProxy reports a replacement, its Integer result is returned instead of the
        // linear search.
        if (!PatchProxy.isSupport(new Object[]{new Integer(type), maps}, null, changeQuickRedirect, true, "4d1cf5a9baf033aab70f0c3483b48870", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Integer.TYPE)) {
            int i = 0;
            // Stops at the first match, so for duplicate types only the earliest index is
            // returned.
            while (i < maps.size() && type != maps.get(i).type) {
                i++;
            }
            // An empty list, or a search that finds no match, leaves i at maps.size(), which maps
            // to -1.
            return (i < 0 || i >= maps.size()) ? -1 : i;
        } else {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(type), maps}, null, changeQuickRedirect, true, "4d1cf5a9baf033aab70f0c3483b48870", new Class[]{Integer.TYPE, List.class}, Integer.TYPE)).intValue();
        }
    }
}
