/*
 * Maps the generic IBase contract onto this app's services. Link and page calls go to
 * RestaurantNavigator, account state comes from AccountManager and UserInfoProvider, and the debug
 * and offline flags come from OrderApiManager. Every method except getSource first checks
 * PatchProxy against the shared static patchRedirect. When that check reports support, the method
 * returns or runs whatever accessDispatch yields and skips the local path. The class keeps no
 * instance state, so each call reads current values from those services.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;
import com.sankuai.meituan.waimaib.account.AccountManager;
import com.sankuai.meituan.waimaib.account.user.UserInfoProvider;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.adapter.base.IBase;
import com.sankuai.wme.orderapi.OrderApiManager;

import pnf.this_.object.does.not.Exist;

public class BaseModuleManager implements IBase {
    /**
     * This field is static, so all instances share it. The constructor and every patched method
     * pass it to PatchProxy together with that method's own key string.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The constructor does no setup of its own; it only gives a patch the chance to run, with an
     * empty argument array.
     */
    public BaseModuleManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9146bf4ace9e3497cf9e979d7498377b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9146bf4ace9e3497cf9e979d7498377b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final void openLink(Context context, String uri, String name) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, uri, null}, this, patchRedirect, false, "a22e7315a01a0afe20b5aaa7a1f7f47f", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, null}, this, patchRedirect, false, "a22e7315a01a0afe20b5aaa7a1f7f47f", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            // With no patch, the link string and its name go straight to
            // RestaurantNavigator.openUrl, and this class does no checking of uri itself.
            RestaurantNavigator.openUrl(context, uri, name);
        }
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final void openUri(Context context, Uri uri, String code) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, uri, code}, this, patchRedirect, false, "3638735ada06319e2ae887558fb5f2a7", 4611686018427387904L, new Class[]{Context.class, Uri.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, code}, this, patchRedirect, false, "3638735ada06319e2ae887558fb5f2a7", new Class[]{Context.class, Uri.class, String.class}, Void.TYPE);
        } else {
            // The fourth argument is fixed at false, so callers of this interface cannot choose
            // that option; context, uri and code are passed through unchanged.
            RestaurantNavigator.openUri(context, uri, code, false);
        }
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final void attach(Activity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "37b151bfffa962bda6054b9722d6577f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "37b151bfffa962bda6054b9722d6577f", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Attaching an activity does the same thing as PageControllerAdapter.bindPage, since
            // both hand the activity to RestaurantNavigator.bindPage.
            RestaurantNavigator.bindPage(activity);
        }
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final String getSource() {
        Exist.mark(Exist.check() ? 1 : 0);
        // This method has no patch check. The static field is read at call time, so a later change
        // to EmgcyCheckApi.emgcyCheckValue shows up on the next call.
        return EmgcyCheckApi.emgcyCheckValue;
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final boolean isLogin() {
        Exist.mark(Exist.check() ? 1 : 0);
        boolean booleanValue;
        // Two patch points guard this result, tried in order: first the one for this method, then
        // one registered on RestaurantHelper's static patchRedirect, which is looked up with a
        // null target as a static method. The poi is checked locally only when neither reports
        // support.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e164382686ec5534fb68e725a855be0a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            booleanValue = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e164382686ec5534fb68e725a855be0a", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (PatchProxy.isSupport(new Object[0], null, RestaurantHelper.patchRedirect, true, "deef2dcfe9a9d2a367c6a5eecec00713", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            booleanValue = ((Boolean) PatchProxy.accessDispatch(new Object[0], null, RestaurantHelper.patchRedirect, true, "deef2dcfe9a9d2a367c6a5eecec00713", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Worked cases: a poi with all four licenses signed gives false. The same poi with
            // only the hybrid license unsigned gives true. With no poi at all the result is false,
            // and no license is read.
            PoiInfo info = AccountManager.getInstance().getPoiInfo();
            // true when a poi is present and any of its licenses is still unsigned
            booleanValue = info == null ? false : !info.isMeituanMerchantLicenseSigned() || !info.isHybridLicenseSigned() || !info.isCrowdSourcingLicenseSigned() || !info.isWholeCityLicensedSigned();
        }
        return booleanValue;
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final boolean isDebug() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The debug flag is read from OrderApiManager's settings on each call, so nothing is
        // cached here.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f66fe557c27bc449dae2acdc4d795732", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f66fe557c27bc449dae2acdc4d795732", new Class[0], Boolean.TYPE)).booleanValue() : OrderApiManager.getSettings().isDebug();
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final boolean isOffline() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Offline state comes from OrderApiManager's current state object, read fresh on each
        // call, so it follows changes without this class being notified.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "49a707cd4d48a13051945f29ce52a715", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "49a707cd4d48a13051945f29ce52a715", new Class[0], Boolean.TYPE)).booleanValue() : OrderApiManager.getState().isOffline();
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final String getToken() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The token, user id and device id all come from UserInfoProvider, each behind its own
        // patch key, so any one of them can be replaced on its own.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7818742bc96b69070b818146995006af", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7818742bc96b69070b818146995006af", new Class[0], String.class) : UserInfoProvider.getToken();
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final String getUserId() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "09f1c2dc897406c973c6a6a221c7b40e", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "09f1c2dc897406c973c6a6a221c7b40e", new Class[0], String.class) : UserInfoProvider.getUserId();
    }

    @Override // com.sankuai.wme.adapter.base.IBase
    public final String getDeviceId() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eab9631d76779cc9da4db7a6f1ce1764", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eab9631d76779cc9da4db7a6f1ce1764", new Class[0], String.class) : UserInfoProvider.getDeviceId();
    }
}
