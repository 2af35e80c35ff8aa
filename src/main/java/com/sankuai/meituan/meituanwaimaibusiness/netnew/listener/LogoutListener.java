/*
 * Handles a successful logout response by tearing down local session state and reopening the login
 * screen. It stops all polling jobs, cancels shown notifications, clears web cookies, removes the
 * persisted User, Poi and PoiInfo objects, clears UserParams, and then starts LoginActivity in a
 * fresh task. The constructor fixes whether the login screen is told the account signed in
 * elsewhere, and with which message.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.sankuai.meituan.keepalive.polling.PollingJobManager;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.LoginActivity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.utils.Logger;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;

public class LogoutListener extends BaseListener<String> {
    /**
     * When true, onSuccess adds the login_in_other_place flag and mMsg as extras to the
     * LoginActivity intent.
     */
    private boolean mLoginInOtherPlace;
    private String mMsg;

    public LogoutListener(Context context, String msg, boolean loginInOtherPlace) {
        super(context);
        this.mLoginInOtherPlace = loginInOtherPlace;
        this.mMsg = msg;
    }

    @Override
    public void onSuccess(JsonResponse<String> response) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onSuccess(response);
        Logger.log("Logout success, stop polling and the sound clear user data and goto LoginActivity");
        PollingJobManager.stopAllJobs(this.context);
        // NotificationBuilders keeps no cached builder, so clearing the shown notifications is all
        // that is left to do here.
        NotificationHelper.cancelAll();
        // On older Android versions CookieSyncManager must exist before CookieManager is used, so
        // it is created first.
        CookieSyncManager.createInstance(this.context);
        CookieManager.getInstance().removeAllCookie();
        // Removes the stored account objects so none of the logged-out account's data remains
        // persisted.
        PersistenceManager.getInstance().removeObject(User.class);
        PersistenceManager.getInstance().removeObject(Poi.class);
        PersistenceManager.getInstance().removeObject(PoiInfo.class);
        UserParams.getInstance().clear();
        Intent intent = new Intent(this.context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start the activity; with CLEAR_TASK, the old task's
        // activities are finished, so Back cannot reach logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Without this flag, LoginActivity receives neither extra.
        if (mLoginInOtherPlace) {
            intent.putExtra("login_in_other_place", true);
            intent.putExtra("msg", mMsg);
        }
        this.context.startActivity(intent);
    }
}
