/*
 * Answers a user-agent request from the page with details of the app and the device. onExecute
 * fills a UserAgent from fixed strings, the installed package's version name, the package name and
 * android.os.Build fields. It sets the incoming result's status to 10 and returns the UserAgent
 * wrapped with status 0, message "ok" and data.info. The two private lookups reach the package
 * through the bridge's Activity. They fall back to an empty string when the bridge, the Activity
 * or the package info is missing.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.android.interfaces.JsBridge;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetUACommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("84906cb82191e16c78d4b98a72870d15");
    }

    /**
     * Fields of the info object; every value is a string, including osVersion.
     */
    class UserAgent {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appName;
        public String appVersion;
        public String osName;
        public String osVersion;
        public String packageId;
        public String platform;

        public UserAgent() {
        }
    }

    /**
     * Wraps the UserAgent under info so that the reply nests as data.info.
     */
    class UserAgentInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UserAgent info;

        public UserAgentInfo() {
        }
    }

    /**
     * Top-level reply, with status and message beside data.
     */
    class UserAgentResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UserAgentInfo data;
        public String message;
        public int status;

        public UserAgentResponse() {
        }
    }

    @Override
    public Object onExecute(JsCommandResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported patch returns its own reply, and result.status is left unchanged.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4150fd2dfec64aebb4492202c4d920e3", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4150fd2dfec64aebb4492202c4d920e3");
        }
        UserAgent userAgent = new UserAgent();
        userAgent.platform = "android";
        userAgent.appName = "sampleapp";
        userAgent.appVersion = getVersionName();
        userAgent.packageId = getPackageName();
        // osName holds the device model from Build.MODEL, and osVersion holds the SDK level as
        // text from Build.VERSION.SDK, for example "28".
        userAgent.osName = Build.MODEL;
        userAgent.osVersion = Build.VERSION.SDK;
        // This status is set on the incoming result; the returned object carries its own status of
        // 0.
        result.status = 10;
        UserAgentResponse userAgentResponse = new UserAgentResponse();
        userAgentResponse.status = 0;
        userAgentResponse.message = "ok";
        UserAgentInfo userAgentInfo = new UserAgentInfo();
        userAgentInfo.info = userAgent;
        userAgentResponse.data = userAgentInfo;
        return userAgentResponse;
    }

    private String getVersionName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7914e37ede98d8563cc6b060cad6148", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7914e37ede98d8563cc6b060cad6148");
        }
        JsBridge jsBridge = getJsBridge();
        if (jsBridge != null) {
            Activity activity = jsBridge.getActivity();
            if (activity != null) {
                PackageManager packageManager = activity.getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    // Flag 0 asks for no extra package details; only versionName is read from the
                    // result.
                    packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packageInfo != null) {
                    return packageInfo.versionName;
                }
            }
        }
        return "";
    }

    /**
     * Returns the package name of the bridge's Activity, or "" when the bridge or the Activity is
     * null.
     */
    private String getPackageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "390bac37a69169b0d5fab779007cfd17", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "390bac37a69169b0d5fab779007cfd17");
        }
        JsBridge jsBridge = getJsBridge();
        if (jsBridge != null) {
            Activity activity = jsBridge.getActivity();
            if (activity != null) {
                return activity.getPackageName();
            }
        }
        return "";
    }
}
