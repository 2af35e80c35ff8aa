/*
 * Share handler behind the IShare interface. Each method forwards its arguments unchanged to the
 * matching static ShareManager method, so the class holds no state and adds no logic of its own.
 * Every method first asks PatchProxy for an installed redirect. When one exists, the call is
 * dispatched there instead of to ShareManager. The methods are final, so subclasses cannot change
 * the forwarding.
 */
package com.sankuai.wme.knb;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titansmodel.TTShare;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.share.IShare;
import com.sankuai.wme.share.ShareManager;

import pnf.this_.object.does.not.Exist;

/**
 * 分享Helper类，转交给ShareManager处理
 */
public class KNBShareDenpend implements IShare {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KNBShareDenpend() {
        // A redirect here can run extra construction code, but the object is still created
        // normally because nothing returns early.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbda35565a666e13949b57f372c7c445", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbda35565a666e13949b57f372c7c445", new Class[0], Void.TYPE);
        }
    }

    /**
     * Shares a bitmap through ShareManager. The IJSHandlerDelegate is passed on untouched, so
     * ShareManager, not this class, decides how the calling handler is answered.
     */
    @Override
    public final void shareImage(Activity activity, Bitmap bitmap, IJSHandlerDelegate<TTShare> iJSHandlerDelegate) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, bitmap, iJSHandlerDelegate}, this, changeQuickRedirect, false, "21c0b4a3421733e70d53b6f382759a55", 4611686018427387904L, new Class[]{Activity.class, Bitmap.class, IJSHandlerDelegate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bitmap, iJSHandlerDelegate}, this, changeQuickRedirect, false, "21c0b4a3421733e70d53b6f382759a55", new Class[]{Activity.class, Bitmap.class, IJSHandlerDelegate.class}, Void.TYPE);
        } else {
            ShareManager.shareImage(activity, bitmap, iJSHandlerDelegate);
        }
    }

    /**
     * Forwards the five strings in the same positional order. Their meaning is set by
     * ShareManager.shareTitleLink, so swapping arguments here would silently change what is
     * shared.
     */
    @Override
    public final void shareTitleLink(Activity activity, String str, String str2, String str3, String str4, String str5) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, str, str2, str3, str4, str5}, this, changeQuickRedirect, false, "14752edb2153e289f8a50f4c5203a23c", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, str, str2, str3, str4, str5}, this, changeQuickRedirect, false, "14752edb2153e289f8a50f4c5203a23c", new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            ShareManager.shareTitleLink(activity, str, str2, str3, str4, str5);
        }

    }

    /**
     * Forwards the int i unchanged between the first and second strings. The patch path boxes it
     * as an Integer while declaring Integer.TYPE, so the redirect matches the primitive signature.
     */
    @Override
    public final void shareWebPage(Activity activity, String str, int i, String str2, String str3, String str4) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, str, new Integer(i), str2, str3, str4}, this, changeQuickRedirect, false, "ef3de09f760bd6053d5738504cab62d7", 4611686018427387904L, new Class[]{Activity.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, str, new Integer(i), str2, str3, str4}, this, changeQuickRedirect, false, "ef3de09f760bd6053d5738504cab62d7", new Class[]{Activity.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
        } else {
            ShareManager.shareWebPage(activity, str, i, str2, str3, str4);
        }
    }
}
