/*
 * Two static helpers: one picks the first or last underscore-separated piece of a string, the
 * other compares doubles and treats differences under one millionth as equal. Each method first
 * offers its call to PatchProxy and returns the dispatched result when a patch handles it.
 */
package com.dianping;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtherUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8c23da0af15dee9a333a572f987599f4");
    }

    public static String getStr(String str1, boolean last) {
        Object[] objArr = {str1, new Byte(last ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "188b03c8c9f1e8cc304fa2638d3e0423",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "188b03c8c9f1e8cc304fa2638d3e0423");
        }
        // The regex "_" splits on every underscore, and trailing empty pieces are dropped. For
        // example, "a_b_c" gives "c" when last is true and "a" otherwise, "a_b_" gives "b" for
        // last, and a string with no underscore is returned whole.
        String[] strSplit = str1.split("_");
        if (last) {
            return strSplit[strSplit.length - 1];
        }
        return strSplit[0];
    }

    public static int compareDouble(double d, double d2) {
        Object[] objArr = {new Double(d), new Double(d2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c5d1b6e1c5635816119a41097fc31337",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "c5d1b6e1c5635816119a41097fc31337")).intValue();
        }
        double retVal = d - d2;
        // The bounds are exclusive, so 1.0 against 1.0000005 gives 0, while 1.0 against 1.000002
        // falls through to Double.compare and gives a negative value.
        if (retVal > -1.0E-6d && retVal < 1.0E-6d) {
            return 0;
        }
        return Double.compare(d, d2);
    }
}
