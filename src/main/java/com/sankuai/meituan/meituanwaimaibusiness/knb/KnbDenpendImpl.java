/*
 * Supplies the app-side services that an IKNBDependcy consumer needs by forwarding each call to an
 * existing helper. RestaurantNavigator handles preloading, opening pages and setting guides;
 * PassportLoginHelper gives login state; FingerprintManager gives a device fingerprint; and
 * DialogFactory builds dialogs. The class holds no state. Each method first asks PatchProxy
 * whether a patch is registered through changeQuickRedirect and, if so, runs that patch instead of
 * the delegate.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.fingerprint.FingerprintManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogFactory;
import com.sankuai.meituan.waimaib.account.passport.login.PassportLoginHelper;
import com.sankuai.wme.adapter.knb.IKNBDependcy;
import com.sankuai.wme.adapter.polling.SettingGuide;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class KnbDenpendImpl implements IKNBDependcy {

    public static ChangeQuickRedirect changeQuickRedirect;

    public KnbDenpendImpl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a29b81ada224b860729a4fc271d4f0a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a29b81ada224b860729a4fc271d4f0a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Passes the activity straight to RestaurantNavigator, which decides what is loaded and when.
     */
    @Override
    public final void preloadPage(Activity activity) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "ba35231431386ed2beadd818f1cc92d4", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "ba35231431386ed2beadd818f1cc92d4", new Class[]{Activity.class}, Void.TYPE);
        } else {
            RestaurantNavigator.preloadPage(activity);
        }
    }

    /**
     * The parameter map is handed over as the same object, so its keys and value types must match
     * what RestaurantNavigator.openPage reads.
     */
    @Override
    public final void openPage(Activity activity, HashMap<String, Object> objectHashMap) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, objectHashMap}, this, changeQuickRedirect, false, "9b55033f1cdc69524af6da0757be2994", 4611686018427387904L, new Class[]{Activity.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, objectHashMap}, this, changeQuickRedirect, false, "9b55033f1cdc69524af6da0757be2994", new Class[]{Activity.class, HashMap.class}, Void.TYPE);
        } else {
            RestaurantNavigator.openPage(activity, objectHashMap);
        }
    }

    /**
     * Support is reported as the user's login state, so a logged-out user gets false.
     */
    @Override
    public final boolean isSupported(Activity activity) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "72b8d493abb4856e638e3507231ff53c", 4611686018427387904L, new Class[]{Activity.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "72b8d493abb4856e638e3507231ff53c", new Class[]{Activity.class}, Boolean.TYPE)).booleanValue() : PassportLoginHelper.isLoggedIn(activity);
    }

    /**
     * Showing the guide is left entirely to RestaurantNavigator; this method adds no checks of its
     * own.
     */
    @Override
    public final void showSettingGuide(Context context, SettingGuide settingGuide) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, settingGuide}, this, changeQuickRedirect, false, "a0d713443b71fd3db8da31c9f1dcab5b", 4611686018427387904L, new Class[]{Context.class, SettingGuide.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, settingGuide}, this, changeQuickRedirect, false, "a0d713443b71fd3db8da31c9f1dcab5b", new Class[]{Context.class, SettingGuide.class}, Void.TYPE);
        } else {
            RestaurantNavigator.showSettingGuide(context, settingGuide);
        }
    }

    /**
     * Returns the fingerprint string from the current provider held by FingerprintManager, not an
     * address.
     */
    @Override
    public final String getUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44de483a962b39e62e4bfe89f703eaef", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44de483a962b39e62e4bfe89f703eaef", new Class[0], String.class) : FingerprintManager.getInstance().getFingerprintProvider().fingerprint();
    }

    /**
     * Returns the dialog built by DialogFactory without calling show on it, so the caller decides
     * whether and when to display it.
     */
    @Override
    public final Dialog buildDialog(Activity activity, String title, String msg) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{activity, title, msg}, this, changeQuickRedirect, false, "c3aea4b7a7bf75b7c21985024ce7a512", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Dialog.class) ? (Dialog) PatchProxy.accessDispatch(new Object[]{activity, title, msg}, this, changeQuickRedirect, false, "c3aea4b7a7bf75b7c21985024ce7a512", new Class[]{Activity.class, String.class, String.class}, Dialog.class) : DialogFactory.createDialog(activity, title, msg);
    }
}
