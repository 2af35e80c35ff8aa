/*
 * Implements IPageController by passing page and poi calls to RestaurantNavigator, except
 * unbindPage, which builds its own route to the "/web" page. Each method first lets PatchProxy run
 * a replacement through the static patchRedirect. unbindPage has a second lookup on
 * RestaurantNavigator.changeQuickRedirect before it falls back to its local route. That route
 * reads the see url from the poi that AccountManager currently holds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.adapter.main.IPageController;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlConfig;

import pnf.this_.object.does.not.Exist;

public class PageControllerAdapter implements IPageController {
    public static ChangeQuickRedirect patchRedirect;

    public PageControllerAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bfb0777398eaa522040155e9b1347bc1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bfb0777398eaa522040155e9b1347bc1", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.adapter.main.IPageController
    public final void switchPoi(PoiInfo info, Activity caller, boolean killMainApk) {
        Exist.mark(Exist.check() ? 1 : 0);
        // killMainApk is not forwarded: the patch arguments carry a byte 0 in its place, and
        // RestaurantNavigator.switchPoi is called with false.
        if (PatchProxy.isSupport(new Object[]{info, caller, new Byte((byte) 0)}, this, patchRedirect, false, "fee559e2b995ef03acf6e6464b748543", 4611686018427387904L, new Class[]{PoiInfo.class, Activity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, caller, new Byte((byte) 0)}, this, patchRedirect, false, "fee559e2b995ef03acf6e6464b748543", new Class[]{PoiInfo.class, Activity.class, Boolean.TYPE}, Void.TYPE);
        } else {
            RestaurantNavigator.switchPoi(info, caller, false);
        }
    }

    @Override // com.sankuai.wme.adapter.main.IPageController
    public final void bindPage(Activity page) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{page}, this, patchRedirect, false, "818ea4e72ab4c0392bcbb3817cacbb11", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page}, this, patchRedirect, false, "818ea4e72ab4c0392bcbb3817cacbb11", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // This has the same target as BaseModuleManager.attach, so binding a page through
            // either interface has the same effect.
            RestaurantNavigator.bindPage(page);
        }
    }

    @Override // com.sankuai.wme.adapter.main.IPageController
    public final void unbindPage(Activity page) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A patch for this method takes priority. Next, a patch on RestaurantNavigator's static
        // changeQuickRedirect, looked up with a null target, can take over. Only after both does
        // the local route run, and a null page makes it do nothing.
        if (PatchProxy.isSupport(new Object[]{page}, this, patchRedirect, false, "91532247e3021201d74939d55842f668", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page}, this, patchRedirect, false, "91532247e3021201d74939d55842f668", new Class[]{Activity.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{page}, null, RestaurantNavigator.changeQuickRedirect, true, "604d5b819cd2cf068bcc75d66af14456", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page}, null, RestaurantNavigator.changeQuickRedirect, true, "604d5b819cd2cf068bcc75d66af14456", new Class[]{Activity.class}, Void.TYPE);
        } else if (page != null) {
            // open the poi's "see" url in the web page
            RouteRequest request = Router.getInstance().build("/web");
            // The see url comes from the poi AccountManager holds at call time, so switching poi
            // beforehand changes where the page goes.
            String seeUrl = AccountManager.getInstance().getPoiInfo().getSeeUrl();
            if (!TextUtils.isEmpty(seeUrl)) {
                // The url is passed through UrlConfig.format before being stored under the "url"
                // key, and "exit_type" is set to 0 before navigation starts from the given page.
                request.withString("url", UrlConfig.format(seeUrl));
                request.withInt("exit_type", 0);
                request.navigate(page);
            } else if (AppEnv.isDebug()) {
                // A null or empty see url opens nothing; debug builds show a toast about it, and
                // other builds end the call silently.
                ToastUtils.show(AppEnv.getContext(), "signUrl is null");
            }
        }
    }
}
