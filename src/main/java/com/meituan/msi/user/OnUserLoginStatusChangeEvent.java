/*
 * Turns user switches reported by UserStateManager into an onUserLoginStatusChange event. The
 * module registers itself as a listener in onAttach and removes itself in onLaunch. While it is
 * registered, each onUserChanged call classifies the old and new user pair into a status. It then
 * fills uuid and, for login or update, a user-info block built from the new user. Finally it sends
 * the one event object through both event and broadcast under the module name.
 */
package com.meituan.msi.user;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.adapter.mtlogin.MtUserInfoResponse;
import com.meituan.msi.adapter.mtlogin.UserLoginStatusChangeEvent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.location.LocationInfo;
import com.meituan.msi.location.LocationSource;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.module.BaseModule;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 登录结果通知
 */
public class OnUserLoginStatusChangeEvent extends BaseModule implements UserStateManager.UserChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3749317077097405539L);
    }

    @Override
    public final String getName() {
        return "onUserLoginStatusChange";
    }

    @Override
    public final void onAttach(Context context, MsiCallback msiCallback) {
        Object[] objArr = {context, msiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As elsewhere here, a registered patch takes over the call and the method body is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a0fc3af4f60a9dd0cde4ae607e6e747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a0fc3af4f60a9dd0cde4ae607e6e747");
            return;
        }
        MsiLogger.log("onUserLoginStatusChange register");
        UserStateManager.getInstance().register(this);
    }

    @Override
    public final void onLaunch(Context context, MsiCallback msiCallback) {
        Object[] objArr = {context, msiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e65b30b57ffeaff121353ee7d2c5c6da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e65b30b57ffeaff121353ee7d2c5c6da");
            return;
        }
        MsiLogger.log("onUserLoginStatusChange unRegister");
        // Removes the listener registered in onAttach, so this module sends no further events
        // unless it is registered again.
        UserStateManager.getInstance().unRegister(this);
    }

    @Override // com.meituan.msi.user.UserStateManager.UserChangeListener
    public final void onUserChanged(User user, User user2) {
        Object[] objArr = {user, user2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5950e0eed45b326c521b0a9a230c6091", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5950e0eed45b326c521b0a9a230c6091");
            return;
        }
        // The status follows from which side of the pair is null: null to user is login, user to
        // null is logout, both present is update, and both null is unknown.
        UserLoginStatusChangeEvent userLoginStatusChangeEvent = new UserLoginStatusChangeEvent();
        if (user == null) {
            if (user2 != null) {
                userLoginStatusChangeEvent.status = UserLoginStatusChangeEvent.STATUS_LOGIN;
            } else {
                userLoginStatusChangeEvent.status = UserLoginStatusChangeEvent.STATUS_UNKNOWN;
            }
        } else if (user2 == null) {
            userLoginStatusChangeEvent.status = UserLoginStatusChangeEvent.STATUS_LOGOUT;
        } else {
            userLoginStatusChangeEvent.status = UserLoginStatusChangeEvent.STATUS_UPDATE;
        }
        // The new user drives the payload; on logout or unknown it is null, so only uuid gets set.
        assignUserInfoAndUuid(userLoginStatusChangeEvent, user2);
        // The same event object is passed to both event and broadcast under the module name.
        super.event(getName(), userLoginStatusChangeEvent);
        super.broadcast(getName(), userLoginStatusChangeEvent);
    }

    private void assignUserInfoAndUuid(UserLoginStatusChangeEvent userLoginStatusChangeEvent, User user) {
        Object[] objArr = {userLoginStatusChangeEvent, user};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a45940fb8678b973a359ffcc3e26902", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a45940fb8678b973a359ffcc3e26902");
            return;
        }
        // Guarding a null event keeps the uuid write below from throwing.
        if (userLoginStatusChangeEvent == null) {
            MsiLogger.log("onUserLoginStatusChange assignUserInfoAndUUid because event is null");
            return;
        }
        // uuid is filled before any user checks, so every event reaching this line carries it,
        // logouts included.
        userLoginStatusChangeEvent.uuid = MsiEnvironment.getInstance().getUuid();
        if (user == null) {
            MsiLogger.log("onUserLoginStatusChange assignUserInfoAndUUid because user is null");
        } else if (!UserLoginStatusChangeEvent.STATUS_LOGIN.equals(userLoginStatusChangeEvent.status) && !UserLoginStatusChangeEvent.STATUS_UPDATE.equals(userLoginStatusChangeEvent.status)) {
            MsiLogger.log("onUserLoginStatusChange assignDefaultUserInfo fail because event.status is logout or unknown");
        } else {
            MtUserInfoResponse.MTUserInfo userInfo = new MtUserInfoResponse.MTUserInfo();
            // A null or empty username, avatar or token becomes an empty string, so none of these
            // fields is left null.
            userInfo.nickName = TextUtils.isEmpty(user.username) ? "" : user.username;
            userInfo.avatarUrl = TextUtils.isEmpty(user.avatarurl) ? "" : user.avatarurl;
            // Gender is fixed at 0 regardless of the user.
            userInfo.gender = 0;
            LocationSource locationSource = MsiEnvironment.getLocationSource();
            // province and city are only filled in when a location source exists
            if (locationSource != null) {
                // With no last location, or an empty address, province and city both become empty
                // strings.
                LocationInfo lastLocation = locationSource.getLastLocation();
                String address;
                if (lastLocation != null && !TextUtils.isEmpty(lastLocation.address)) {
                    address = lastLocation.address;
                } else {
                    address = "";
                }
                // Province and city receive the same full address string; no splitting is done.
                userInfo.province = address;
                userInfo.city = address;
            }
            userInfo.country = "中国";
            userInfo.language = "zh_CN";
            userInfo.token = TextUtils.isEmpty(user.token) ? "" : user.token;
            // userIdString mirrors the numeric id as text, for example id 42 gives "42".
            userInfo.userId = user.id;
            userInfo.userIdString = String.valueOf(user.id);
            userInfo.userChannel = user.userChannel;
            userLoginStatusChangeEvent.userInfo = userInfo;
        }
    }
}
