/*
 * Converts device-independent units to pixels and reads the default display's width and height for
 * a given Context. Each static method first asks PatchProxy whether a redirect applies, with
 * changeQuickRedirect as the handle. If one does, the result from PatchProxy.accessDispatch is
 * returned. Otherwise the method runs its own computation.
 */
package com.sankuai.xm.video;

import android.content.Context;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PhoneHelper {
    /**
     * Redirect handle passed to every PatchProxy check in this class; being static, one value
     * serves the constructor and all static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71f17e22019a4bc006ee009e7be8049e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71f17e22019a4bc006ee009e7be8049e", new Class[0], Void.TYPE);
        }
    }

    public static int getPhoneWidth(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // The fallback gets the WindowManager from the "window" system service and returns the
        // default display's width in pixels.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7e387a1d992186aded0c18a37633a6a0", 6917529027641081856L, new Class[]{Context.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7e387a1d992186aded0c18a37633a6a0", new Class[]{Context.class}, Integer.TYPE)).intValue() : ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
    }

    public static int getPhoneHeight(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same lookup as getPhoneWidth, but returns the default display's height.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d56a777aff4210df751f54f3ab1c6944", 6917529027641081856L, new Class[]{Context.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d56a777aff4210df751f54f3ab1c6944", new Class[]{Context.class}, Integer.TYPE)).intValue() : ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight();
    }

    public static int dip2px(Context context, float dipValue) {
        Exist.b(Exist.a() ? 1 : 0);
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
        // truncating: density 2.75 and 10 dip give 27.5 + 0.5 = 28.0, so 28.
        return PatchProxy.isSupport(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, "671f05b77a0704f08e8891f4ff8ac1ef", 6917529027641081856L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, "671f05b77a0704f08e8891f4ff8ac1ef", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue() : (int) ((context.getResources().getDisplayMetrics().density * dipValue) + 0.5f);
    }
}
