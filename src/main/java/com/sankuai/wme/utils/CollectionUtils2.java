package com.sankuai.wme.utils;

import java.util.List;

/**
 * 集合工具 CollectionUtil 的另一个名字，调用方用的方法都在 CollectionUtil 中。
 */
public final class CollectionUtils2 extends CollectionUtil {

    /**
     * The element at the index, or null when the list is null or the index is outside it.
     */
    public static <T> T get(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }
}
