/*
 * Joins strings with a fixed separator: on() or the constructor stores the separator, and join()
 * walks the arguments through the iterator() helper, putting the separator only between
 * neighbouring items. iterator() wraps the varargs array in a read-only list view, and join
 * consumes that list's iterator. Each method first asks PatchProxy whether a replacement is
 * registered for it. If so, the call goes to PatchProxy.accessDispatch and the body below is
 * skipped.
 */
package com.sankuai.meituan.android.knb.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.AbstractList;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class Strings {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The text placed between items, set only by the constructor. When the constructor call is
     * dispatched to PatchProxy, it stays null.
     */
    private String separator;

    public Strings(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2b838aefed8b8cc67ae695fde7b0469e", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2b838aefed8b8cc67ae695fde7b0469e", new Class[]{String.class}, Void.TYPE);
        } else {
            this.separator = str;
        }
    }

    /**
     * Static factory equal to new Strings(str), so a call can read Strings.on(", ").join(...).
     */
    public static Strings on(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "31dbcfa9bdbe5f78f4b6fc9bcba8a11b", 4611686018427387904L, new Class[]{String.class}, Strings.class)) {
            return (Strings) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "31dbcfa9bdbe5f78f4b6fc9bcba8a11b", new Class[]{String.class}, Strings.class);
        }
        return new Strings(str);
    }

    /**
     * A null array yields the separator itself, and an empty array yields an empty string.
     * Otherwise the first item is appended, then each later item is preceded by the separator:
     * on("-").join("a", "b", "c") gives "a-b-c", and a single item comes back unchanged.
     * StringBuilder appends a null element as the text "null".
     */
    public String join(String... strArr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{strArr}, this, changeQuickRedirect, false, "9685e44f1993ad58b5919d4432dbec20", 4611686018427387904L, new Class[]{String[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{strArr}, this, changeQuickRedirect, false, "9685e44f1993ad58b5919d4432dbec20", new Class[]{String[].class}, String.class);
        } else if (strArr == null || strArr.length <= 0) {
            return strArr == null ? this.separator : "";
        } else {
            Iterator<String> iterator = iterator(strArr);
            if (iterator == null) {
                return this.separator;
            }
            StringBuilder sb = new StringBuilder();
            if (iterator.hasNext()) {
                sb.append(iterator.next());
                while (iterator.hasNext()) {
                    sb.append(this.separator);
                    sb.append(iterator.next());
                }
            }
            return sb.toString();
        }
    }

    /**
     * Returns null for a null array. Otherwise it returns an iterator over a fixed-size
     * AbstractList that reads strArr by index on each get, so it sees the array's current
     * contents. Calling remove on that iterator throws UnsupportedOperationException, inherited
     * from AbstractList.
     */
    public static Iterator<String> iterator(final String... strArr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{strArr}, null, changeQuickRedirect, true, "2a5cbcdaf041277c541cb02d4d54bb63", 4611686018427387904L, new Class[]{String[].class}, Iterator.class)) {
            return (Iterator) PatchProxy.accessDispatch(new Object[]{strArr}, null, changeQuickRedirect, true, "2a5cbcdaf041277c541cb02d4d54bb63", new Class[]{String[].class}, Iterator.class);
        } else if (strArr == null) {
            return null;
        } else {
            return new AbstractList<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final String getValue(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return strArr[i];
                }

                @Override // java.util.AbstractList, java.util.List
                public final String get(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return getValue(i);
                }

                @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
                public final int size() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return strArr.length;
                }
            }.iterator();
        }
    }
}
