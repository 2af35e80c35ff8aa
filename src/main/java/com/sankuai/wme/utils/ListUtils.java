/*
 * Small list helpers: one unboxes a List<Long> into a long[], one formats a list as bracketed,
 * comma-separated text, and size forwards to CollectionUtil.
 */
package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public final class ListUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-624862099313206393L);
    }

    public static long[] toLongArray(List<Long> l) {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "fdc949b8b30b77a302a4906028a720d0", 4611686018427387904L)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "fdc949b8b30b77a302a4906028a720d0");
        }
        // A null list gives null and an empty list gives an empty array. Every element is unboxed,
        // so each one must be non-null.
        if (l == null) {
            return null;
        }
        long array[] = new long[l.size()];
        for (int i = 0; i < l.size(); i++) {
            array[i] = l.get(i);
        }
        return array;
    }

    /***
     * 格式化List对象，例如可以将list变成:[a,b,d]
     * @param args list<Object>  对象集合，可以泛型定义为<String>.
     * @param <T> 泛型
     * @return 格式化后的字符串
     */
    public static <T> String joinList(List<T> args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "df843437b52eabce4f81aed698f65141", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "df843437b52eabce4f81aed698f65141");
        }
        if (args == null)
            return null;
        // TextUtils.join calls toString on each element and adds no spaces, so a list of 1 and 2
        // becomes "[1,2]", and an empty list becomes "[]".
        return "[" + TextUtils.join(",", args) + "]";
    }

    // ---- 调用方使用的其他名字 ----

    public static int size(Collection collection) {
        // Forwards unchanged to CollectionUtil.size, which decides how a null collection is
        // counted.
        return CollectionUtil.size(collection);
    }
}
