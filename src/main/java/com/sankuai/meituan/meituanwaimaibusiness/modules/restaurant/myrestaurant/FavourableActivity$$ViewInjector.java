/*
 * Binds and unbinds FavourableActivity's list view through ButterKnife. inject looks the view up
 * in the given source through the finder and stores it in the public mActivities field, and reset
 * clears that field again. Both static methods first defer to a Robust patch if one is registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FavourableActivity$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FavourableActivity$$ViewInjector() {
        // Without a patch the constructor has no work to do; the static methods need no instance.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9a090f91cf80b98dc8596b326a483bf9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a090f91cf80b98dc8596b326a483bf9", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, FavourableActivity favourableActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, favourableActivity, obj}, null, changeQuickRedirect, true, "87dc7d6a526db085cad966f40831ee5b", new Class[]{ButterKnife.Finder.class, FavourableActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, favourableActivity, obj}, null, changeQuickRedirect, true, "87dc7d6a526db085cad966f40831ee5b", new Class[]{ButterKnife.Finder.class, FavourableActivity.class, Object.class}, Void.TYPE);
        } else {
            // obj is the source the finder searches, and the quoted field name labels the error
            // ButterKnife reports when the id is absent.
            favourableActivity.mActivities = (ListView) finder.findRequiredView(obj, R.id.list_favourable_activities, "field 'mActivities'");
        }
    }

    public static void reset(FavourableActivity favourableActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{favourableActivity}, null, changeQuickRedirect, true, "8ece152264a84143bf58a56655222cd1", new Class[]{FavourableActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{favourableActivity}, null, changeQuickRedirect, true, "8ece152264a84143bf58a56655222cd1", new Class[]{FavourableActivity.class}, Void.TYPE);
        } else {
            // Dropping the reference lets the list view be released; mActivities must be injected
            // again before it is used.
            favourableActivity.mActivities = null;
        }
    }
}
