/*
 * Writes info and error lines to Logan through Logan.w. printInfo hands its tag and message to
 * printError, so both kinds of line are written the same way. printError picks the Logan.w
 * overload by whether a tag is present.
 */
package com.meituan.doraemon.api.log;

import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoganPrinter implements IPrinterError, IPrinterInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("711f80bcceb3bee1fb0512f1baa9790d");
    }

    @Override
    public void printInfo(String tag, String message, boolean error) {
        Object[] objArr = {tag, message, Byte.valueOf(error ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa8081a5ddd779fed0abb4b2d8099b63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa8081a5ddd779fed0abb4b2d8099b63");
        } else {
            // Because this goes through printError, a replacement installed for printError also
            // covers info lines.
            printError(tag, message);
        }
    }

    @Override
    public void printError(String tag, String message) {
        Object[] objArr = {tag, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07d9adb3dd73ef507b1c2bd2ef2ff9d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07d9adb3dd73ef507b1c2bd2ef2ff9d8");
        } else if (TextUtils.isEmpty(tag)) {
            Logan.w(message, 2);
        } else {
            Logan.w(message, 2, 1, new String[]{tag});
        }
    }
}
