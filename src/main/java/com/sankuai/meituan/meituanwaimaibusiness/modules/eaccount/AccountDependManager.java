/*
 * Implements the account module's dependency interface by passing each request on to restaurant
 * navigation, URL opening, the order services or the fingerprint provider. Each method, the
 * constructor included, first asks PatchProxy whether a replacement is registered through the
 * static changeQuickRedirect field; if so, it dispatches to that replacement and skips its own
 * body. Navigation methods need a live Activity and hand it to RestaurantNavigator or UrlOpener.
 * Order methods fetch a service from OrderApiManager on every call rather than caching one. The
 * class keeps no instance state, so any instance behaves the same as another.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.util.UrlOpener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.fingerprint.FingerprintManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.SourceParams;
import com.sankuai.meituan.meituanwaimaibusiness.util.UrlBuilder;
import com.sankuai.meituan.waimaib.account.IAccountDepend;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.orderapi.OrderApiManager;
import com.sankuai.wme.utils.AppContextUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Account code calls this through IAccountDepend, so it needs no direct link to the restaurant or
 * order packages.
 */
public class AccountDependManager implements IAccountDepend {
    /**
     * PatchProxy reads this shared static hook; while it holds no redirect for a method, isSupport
     * returns false and the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AccountDependManager() {
        // The constructor has no body of its own, so a matching patch is the only work it can do.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21f065508c5ba7b8ba9e3824110129c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21f065508c5ba7b8ba9e3824110129c5", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void openAccountHome(Activity activity) {
        Exist.mark(Exist.exists() ? 1 : 0);
        Object[] objArr = {activity};
        // Copying the field to a local means the check and the dispatch both see the same
        // redirect, even if the static field changes between the two calls.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "009168e123d23ef298d4c44f2fd7cc3e", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect2, false, "009168e123d23ef298d4c44f2fd7cc3e", new Class[]{Activity.class}, Void.TYPE);
            // Returning here keeps the patched and original versions from both running.
            return;
        }
        RestaurantNavigator.openHome(activity);
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void openAccountUri(Activity activity, Uri uri) {
        Exist.mark(Exist.exists() ? 1 : 0);
        Object[] objArr = {activity, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b8bccb63ee3de5d3b5352650d1a4e1c", 4611686018427387904L, new Class[]{Activity.class, Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, uri}, this, changeQuickRedirect2, false, "4b8bccb63ee3de5d3b5352650d1a4e1c", new Class[]{Activity.class, Uri.class}, Void.TYPE);
            return;
        }
        // A null uri is passed through unchecked, so RestaurantNavigator decides how to handle it.
        RestaurantNavigator.openUri(activity, uri);
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void openUrl(Activity activity, String str) {
        Exist.mark(Exist.exists() ? 1 : 0);
        Object[] objArr = {activity, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1aa4eeb1f2f10ee2977bbb324017bc5", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, str}, this, changeQuickRedirect2, false, "d1aa4eeb1f2f10ee2977bbb324017bc5", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        // This check and the one below use RestaurantNavigator's own redirect field with a null
        // target and the static flag set. A patch on the navigator side can therefore take over
        // URL opening from here, receiving the raw URL and the "2" source argument.
        if (PatchProxy.isSupport(new Object[]{activity, str, "2"}, null, RestaurantNavigator.changeQuickRedirect, true, "6d4c340fe0519ff72f23b06f2b1ecfdd", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, str, "2"}, null, RestaurantNavigator.changeQuickRedirect, true, "6d4c340fe0519ff72f23b06f2b1ecfdd", new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        UserParams.getInstance().build();
        // Tag the url with its source before opening it
        Map<String, String> params = new HashMap<>();
        // SourceParams turns "2" into the value stored under the "source" key, and UrlBuilder
        // merges that key into str.
        params.put("source", SourceParams.toSourceValue("2"));
        String url = UrlBuilder.appendParams(str, params);
        // This second check comes after the URL is built, so a patch registered here receives the
        // tagged URL rather than the caller's original string.
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, RestaurantNavigator.changeQuickRedirect, true, "80f85e08dd4db37156a33e0d6b649358", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, RestaurantNavigator.changeQuickRedirect, true, "80f85e08dd4db37156a33e0d6b649358", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        // The final open uses the tagged URL, so the source parameter reaches the page that is
        // loaded.
        UrlOpener.open(activity, url, null, true, true);
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void openPoiPage(PoiInfo poiInfo, Activity activity, boolean z, @Nullable Uri uri) {
        Exist.mark(Exist.exists() ? 1 : 0);
        // The boolean is packed into the argument array as a byte, 1 for true and 0 for false. The
        // matching Class array still declares Boolean.TYPE, so a patch must accept both forms
        // together.
        Object[] objArr = {poiInfo, activity, (byte) (z ? 1 : 0), uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ecb635b2e4695f1e5d67d794facba3d", 4611686018427387904L, new Class[]{PoiInfo.class, Activity.class, Boolean.TYPE, Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo, activity, (byte) (z ? 1 : 0), uri}, this, changeQuickRedirect2, false, "7ecb635b2e4695f1e5d67d794facba3d", new Class[]{PoiInfo.class, Activity.class, Boolean.TYPE, Uri.class}, Void.TYPE);
            return;
        }
        // Both the boolean and the nullable uri go to RestaurantNavigator unchanged, and this
        // method adds no defaults.
        RestaurantNavigator.openPoiPage(poiInfo, activity, z, uri);
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void refreshAccount() {
        Exist.mark(Exist.exists() ? 1 : 0);
        // With if/else instead of an early return, exactly one branch runs, either the patch or
        // the refresh.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0870e5912beb879d939bba7eccdcce21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0870e5912beb879d939bba7eccdcce21", new Class[0], Void.TYPE);
        } else {
            // The refresh service is looked up again on each call, so whatever OrderApiManager
            // currently returns is used.
            OrderApiManager.getRefreshService().refresh();
        }
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void cleanOrderCache() {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a18a5586e9e7234276b0b3a6bf73fdc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a18a5586e9e7234276b0b3a6bf73fdc", new Class[0], Void.TYPE);
        } else {
            // Clearing goes through the order service, the same one notifyOrderEvent uses, rather
            // than the refresh or sync services.
            OrderApiManager.getOrderService().cleanCache();
        }
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void notifyOrderEvent(String str) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ea57300b5b2c6caf0275254983dabee7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ea57300b5b2c6caf0275254983dabee7", new Class[]{String.class}, Void.TYPE);
        } else {
            // The event string is forwarded as given, with no null or empty check here.
            OrderApiManager.getOrderService().notifyEvent(str);
        }
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void initOrderService(Context context) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3174c2b3460920301778796bb2b0f4d0", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3174c2b3460920301778796bb2b0f4d0", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The service receives the application context that AppContextUtils derives from the
            // argument, not the argument itself, and null as its second argument.
            OrderApiManager.getInitService().init(AppContextUtils.getAppContext(context), null);
        }
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final String getFingerprint() {
        Exist.mark(Exist.exists() ? 1 : 0);
        // The patched branch casts the dispatch result to String. Otherwise the value comes from
        // the provider held by the FingerprintManager singleton, fetched fresh on each call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "896554575405954c2814834f49e7d1f6", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "896554575405954c2814834f49e7d1f6", new Class[0], String.class) : FingerprintManager.getInstance().getProvider().fingerprint();
    }

    @Override // com.sankuai.meituan.waimaib.account.IAccountDepend
    public final void syncOrderData() {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35e5f10bcf3596483ce65cd9c1b61170", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35e5f10bcf3596483ce65cd9c1b61170", new Class[0], Void.TYPE);
        } else {
            // Like the other order methods, syncing adds nothing around the service call, so
            // errors from sync() reach the caller.
            OrderApiManager.getSyncService().sync();
        }
    }
}
