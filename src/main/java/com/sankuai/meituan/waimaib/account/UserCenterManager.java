/*
 * Answers IUserCenter queries for the signed-in user by reading account data at call time. Name,
 * phone and listener go to UserInfoProvider, the shop name comes from PoiManager and the shop id
 * comes from UserCenter2. No state is kept on the instance, so every call reflects whatever those
 * sources hold at that moment. Each method first asks PatchProxy whether a replacement is
 * installed on changeQuickRedirect and, if so, returns or runs that instead of its own body.
 */
package com.sankuai.meituan.waimaib.account;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserInfoProvider;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.adapter.KnbCallbackListener;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.adapter.setting.IUserCenter;

public class UserCenterManager implements IUserCenter{

    /**
     * Static hook that PatchProxy checks before every body in this class; a patch set here
     * replaces those bodies for all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UserCenterManager() {
        // Apart from the patch check the constructor does nothing, so creating instances needs no
        // setup or call order.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3901cbab723278c141daff114663ea8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3901cbab723278c141daff114663ea8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final String getUserName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac55577ba3b95ce0c550b731376b6c17", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac55577ba3b95ce0c550b731376b6c17", new Class[0], String.class);
        }
        return UserInfoProvider.getUserName();
    }

    @Override
    public final String getAvatarUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32b825da0c9f75e76835c9ff98a91a52", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32b825da0c9f75e76835c9ff98a91a52", new Class[0], String.class);
        }
        // A second check runs on UserInfoProvider's own hook with a null target, so a patch for
        // that static provider method can also supply this result.
        if (PatchProxy.isSupport(new Object[0], null, UserInfoProvider.changeQuickRedirect, true, "1d82aa267db78f161cbbdbda2703a8f9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, UserInfoProvider.changeQuickRedirect, true, "1d82aa267db78f161cbbdbda2703a8f9", new Class[0], String.class);
        }
        // poi name from the current PoiInfo, falling back to the login Poi
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        // A null PoiInfo gives a null name, which TextUtils.isEmpty treats like an empty one, so
        // both cases fall back to the login Poi.
        String s = info == null ? null : info.poiName;
        if (TextUtils.isEmpty(s)) {
            Poi poi = PoiManager.getInstance().getPoi();
            // For example, a PoiInfo with an empty poiName together with a null login Poi gives
            // null, so callers must accept a null result.
            s = poi == null ? null : poi.poiName;
        }
        return s;
    }

    @Override
    public final String getPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3403142ce0c815bce9bf8008bc3cc0ad", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3403142ce0c815bce9bf8008bc3cc0ad", new Class[0], String.class);
        }
        return UserInfoProvider.getPhone();
    }

    @Override
    public final void setListener(KnbCallbackListener knbCallbackListener) {
        if (PatchProxy.isSupport(new Object[]{knbCallbackListener}, this, changeQuickRedirect, false, "72f07158a1109685d70060f9c65f9ec9", 4611686018427387904L, new Class[]{KnbCallbackListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{knbCallbackListener}, this, changeQuickRedirect, false, "72f07158a1109685d70060f9c65f9ec9", new Class[]{KnbCallbackListener.class}, Void.TYPE);
        } else {
            // The listener is handed straight to UserInfoProvider, and this object does not keep
            // it.
            UserInfoProvider.setListener(knbCallbackListener);
        }
    }

    @Nullable
    @Override
    public final String getShopId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2d43bd24c1c5b41d30de4787e4c01dc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2d43bd24c1c5b41d30de4787e4c01dc", new Class[0], String.class);
        }
        User user = UserCenter2.getUser();
        // The shop id is the User's account id; without a User from UserCenter2 the method returns
        // null, as the annotation warns.
        return user == null ? null : user.getAcct_id();
    }
}
