/*
 * Collection and map helpers that count null as empty. size treats null as zero and backs the
 * checks in containsSameElements, which run in order: reference, class, size, then contents.
 */
package com.sankuai.meituan.keepalive.product;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-772690342374017401L);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 获取集合大小
     *
     * @param c 集合
     * @return 集合为空时返回0非空时返回集合大小
     */
    private static int size(Collection c) {
        if (PatchProxy.isSupport(new Object[]{c}, null, changeQuickRedirect, true, "15670a3c7c93c1bf43f8067e5b5612d2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{c}, null, changeQuickRedirect, true, "15670a3c7c93c1bf43f8067e5b5612d2");
        }
        return c == null ? 0 : c.size();
    }

    /**
     * @param a a
     * @param b b
     * @return 两集合内容相同返回true，否则返回false。 注: 先比较类型, 再比较元素, 引用相同亦认为元素相同
     */
    @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
    private static boolean containsSameElements(Collection a, Collection b) {
        if (PatchProxy.isSupport(new Object[]{a, b}, null, changeQuickRedirect, true, "5f039f5e14ef272a0201677b604ba88c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{a, b}, null, changeQuickRedirect, true, "5f039f5e14ef272a0201677b604ba88c");
        } else if (a == b) {
            return true;
        } else if (b == null || a == null || a.getClass() != b.getClass()) {
            return false;
        } else if (size(a) != size(b)) {
            return false;
        } else {
            return a.containsAll(b);
        }
    }

    /**
     * Same null-as-empty rule as isEmpty, applied to maps.
     */
    private static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }
}
