/*
 * Serializable index entry with an int type and a name, plus constants for the known type codes.
 * findIndexInList finds an entry by type alone. equals and hashCode compare both type and name, so
 * two entries with the same type but different names are unequal, yet findIndexInList treats them
 * the same.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class PoiIndex implements Serializable {

    /**
     * The type codes are not contiguous: 10 and 11 are skipped, and 100 to 102 form a separate
     * range.
     */
    public static final int POI_INDEXT_ORDER_NEW = 1;
    public static final int POI_INDEXT_ORDER_LOGISTICS = 2;
    public static final int POI_INDEXT_ORDER_LOGISTICS_SELF = 3;
    public static final int POI_INDEXT_ORDER_REMINDER = 4;
    public static final int POI_INDEXT_ORDER_REFUND = 5;
    public static final int POI_INDEXT_ORDER_COMPENSATE = 6;
    public static final int POI_INDEXT_ORDER_ABNORMAL_LOGISTICS = 7;
    public static final int POI_INDEXT_ORDER_CONFIRM_RESPONSIBILITY = 8;
    public static final int POI_INDEXT_ORDER_RUNNING = 9;
    public static final int POI_INDEXT_ORDER_PRE = 12;
    public static final int POI_INDEXT_ORDER_RECOMMEND = 100;
    public static final int POI_INDEXT_ORDER_TO_BE_PREPARED = 101;
    public static final int POI_INDEX_ORDER_SLOW = 102;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String name;

    static {
        Paladin.record(6535366765309249237L);
    }

    /**
     * Returns the position of the first element whose type matches, or -1 for a null list, an
     * empty list or no match; for example, type 4 in types [1, 4, 4] gives 1.
     */
    public static int findIndexInList(int type, List<PoiIndex> list) {
        if (PatchProxy.isSupport(new Object[]{type, list}, null, changeQuickRedirect, true, "efa5f8e77b2eccd3d6740b6d8846b463", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{type, list}, null, changeQuickRedirect, true, "efa5f8e77b2eccd3d6740b6d8846b463");
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Elements must be non-null, since each one is dereferenced to read its type.
                if (type == list.get(i).type) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PoiIndex) {
            PoiIndex poiIndex = (PoiIndex) obj;
            // TextUtils.equals treats two null names as equal, so entries match when both types
            // are equal and their names are equal or both null.
            return type == poiIndex.type && TextUtils.equals(name, poiIndex.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null name adds 0, so type 3 with a null name hashes to 31 * 3 = 93.
        return 31 * type + (name != null ? name.hashCode() : 0);
    }

}
