/*
 * Responds to a change request by refreshing the IM adapter that AdapterManager finds for IIM,
 * unless a loaded patch takes over the call first. None of the arguments to changePoi is read on
 * the normal path; they are only handed to the patch dispatcher.
 */
package com.sankuai.wme.im;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.IChangePoiApi;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;

import pnf.this_.object.does.not.Exist;

public class ChangePoiManager implements IChangePoiApi {
    /**
     * Shared by every instance and passed to each PatchProxy check, so one value decides
     * redirection for both the constructor and changePoi.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ImApi";

    public ChangePoiManager() {
        // Hotfix patch hook: a loaded patch takes over the constructor body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20c250ea5bb5f3fd9fc0a67aa86957ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20c250ea5bb5f3fd9fc0a67aa86957ee", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void changePoi(Context context, @Nullable Fragment fragment, String source, boolean isChange, Poi poi) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // still declares Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{context, fragment, source, new Byte(isChange ? (byte) 1 : (byte) 0), poi}, this, changeQuickRedirect, false, "aaed7c042fb234424bb32540d5aed8a6", 4611686018427387904L, new Class[]{Context.class, Fragment.class, String.class, Boolean.TYPE, Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragment, source, new Byte(isChange ? (byte) 1 : (byte) 0), poi}, this, changeQuickRedirect, false, "aaed7c042fb234424bb32540d5aed8a6", new Class[]{Context.class, Fragment.class, String.class, Boolean.TYPE, Poi.class}, Void.TYPE);
            // Returning here keeps the normal refresh from running as well as the patched body.
            return;
        }
        // Every argument is ignored on this path; the only effect is the refresh of the IIM
        // adapter.
        AdapterManager.getInstance().findAdapter(IIM.class, true).refresh();
    }
}
