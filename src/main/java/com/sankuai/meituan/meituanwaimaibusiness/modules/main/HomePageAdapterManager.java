/*
 * Implements IHomePage by forwarding each call to app code: dialog building to DialogUtils, page
 * start to MainActivity, message display to RestaurantNavigator, and tip-count listener
 * registration to the TipManager singleton. The class holds no instance state. Every method first
 * asks PatchProxy whether the call is redirected through changeQuickRedirect; if it is,
 * accessDispatch runs in place of the method's own body and its result, if any, is returned.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.wme.adapter.homepage.IHomePage;
import com.sankuai.wme.tip.TipManager.TipCountListener;
import com.sankuai.wme.tip.TipManager;

import pnf.this_.object.does.not.Exist;

public class HomePageAdapterManager implements IHomePage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HomePageAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ddd5890a25c67546469af6fb251e362", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ddd5890a25c67546469af6fb251e362", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final Dialog buildDialog(@NonNull Activity activity, @NonNull String title, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{activity, title, message}, this, changeQuickRedirect, false, "6b23d4070263fc8b0ac3a98ee472e976", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Dialog.class) ? (Dialog) PatchProxy.accessDispatch(new Object[]{activity, title, message}, this, changeQuickRedirect, false, "6b23d4070263fc8b0ac3a98ee472e976", new Class[]{Activity.class, String.class, String.class}, Dialog.class) : DialogUtils.createConfirmDialog(activity, title, message);
    }

    @Override
    public final void setupPage(@NonNull Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "304993bc3d6e19e2bf87cf9d51c5b908", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "304993bc3d6e19e2bf87cf9d51c5b908", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public final void showMessage(Context context, String title, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, title, message}, this, changeQuickRedirect, false, "846424f088f9b3f7cbac7e93ac454a9c", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, message}, this, changeQuickRedirect, false, "846424f088f9b3f7cbac7e93ac454a9c", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        RestaurantNavigator.show(context, title, message);
    }

    @Override
    public final void addListener(TipCountListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "5d85e2db8a7957702b1f39a87132db66", 4611686018427387904L, new Class[]{TipCountListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "5d85e2db8a7957702b1f39a87132db66", new Class[]{TipCountListener.class}, Void.TYPE);
            return;
        }
        TipManager.getInstance().addListener(listener);
    }

    @Override
    public final void removeListener(TipCountListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "30152e9177824eb1661e18d8d6d02304", 4611686018427387904L, new Class[]{TipCountListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "30152e9177824eb1661e18d8d6d02304", new Class[]{TipCountListener.class}, Void.TYPE);
            return;
        }
        TipManager.getInstance().removeListener(listener);
    }
}
