/*
 * Exposes two MSI methods about app permissions. One reports which permissions are granted, the
 * other opens the system page where the user can change them. The report starts from
 * PermissionAuthorizer's check under the "__checkOnly" business type and adds a _mt block for the
 * floating-window permission. The opener picks either the notification page or the app details
 * page from the request and reports success once the intent is started.
 */
package com.meituan.msi.api.systeminfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.authorize.AuthorizeApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppAuthorizeSetting implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7617594161561608804L);
    }

    @MsiApiMethod(name = "getAppAuthorizeSetting", response = AppAuthorizeResponse.class)
    public AppAuthorizeResponse getAppAuthorizeSetting(MsiCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ec025f560b35e4c8754e07913379f6d7",
                4611686018427387904L)) {
            return (AppAuthorizeResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ec025f560b35e4c8754e07913379f6d7");
        }

        // The general permission flags come from the shared helper; this method only attaches the
        // _mt block on top of them.
        AppAuthorizeResponse response = PermissionAuthorizer.buildAuthorizeResponse(callback, "__checkOnly");
        response._mt = buildPermission(callback);
        return response;
    }

    private AppAuthorizeResponse.MTPermission buildPermission(MsiCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "963e5fe9d7b0805ce9ff434f6606f9cd",
                4611686018427387904L)) {
            return (AppAuthorizeResponse.MTPermission) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "963e5fe9d7b0805ce9ff434f6606f9cd");
        }
        // With no activity attached to the page, _mt is left null and the response carries only
        // the general flags.
        if (callback.pageContext.getActivity() == null) {
            return null;
        }
        AppAuthorizeResponse.MTPermission mtPermission = new AppAuthorizeResponse.MTPermission();
        mtPermission.alertWindowAuthorized = AuthorizeApi.isAlertWindowAuthorized(MsiEnvironment.getContext());
        return mtPermission;
    }

    //为所有的授权类型(通知、相机、录音等等)启动权限设置界面
    @MsiApiMethod(name = "openAppAuthorizeSetting", request = AuthorizeSettingParam.class)
    public void openAppAuthorizeSetting(AuthorizeSettingParam param, MsiCallback callback) {
        Object[] args = {param, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7cc52703af17875d168c2fdd43a108bf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7cc52703af17875d168c2fdd43a108bf");
            return;
        }
        Context context = MsiEnvironment.getContext();
        Intent intent;
        // Only a _mt type of exactly "notification" opens the notification page; a missing _mt or
        // any other type falls through to the app details page, and TextUtils.equals accepts a
        // null type.
        if (param._mt != null && TextUtils.equals("notification", param._mt.type)) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            // The package extra tells the notification settings page which app to show.
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            //跳转到系统内的应用权限设置页
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The app details page identifies the app by a package: URI rather than by an extra.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
        }
        // The page is started from the current page's activity, or from the app context in a new
        // task when no activity is attached, and success is reported with an empty string once the
        // intent is launched.
        Activity activity = callback.pageContext.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an activity, and throws without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        callback.onSuccess("");
    }
}
