/*
 * Reports whether the device currently has a usable network, reaching the ConnectivityManager
 * through the application context from AppContextHolder. isNetworkAvailable is the only public
 * entry and picks one of two private checks by SDK level: the capability-based check on Android Q
 * and later, and the NetworkInfo connection check below Q. Any failure along the way, including an
 * exception, is reported as no network rather than thrown.
 */
package com.sankuai.meituan.mapfoundation.starship;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;

public final class NetworkUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1130836795458976672L);
    }

    public static boolean isNetworkAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = NetworkUtils2.changeQuickRedirect;
        // If PatchProxy supports this call, its boxed Boolean result is returned instead of
        // running the checks below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "78c35b412c01c9610cebc55b3b75fd46", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "78c35b412c01c9610cebc55b3b75fd46");
        }
        // Catching Throwable means a missing context or a failing system service yields false
        // instead of reaching the caller.
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            // Q is API level 29, so a device on API 28, for example, takes the
            // isActiveNetworkConnected branch.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return hasValidatedInternet(cm);
            }
            return isActiveNetworkConnected(cm);
        } catch (Throwable ignore) {
            return false;
        }
    }

    private static boolean isActiveNetworkConnected(@NonNull ConnectivityManager cm) {
        Object[] objArr = {cm};
        ChangeQuickRedirect changeQuickRedirect2 = NetworkUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "afead3dd7348b1eae779520877dbad2f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "afead3dd7348b1eae779520877dbad2f");
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as unavailable.
        return info != null && info.isConnected();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean hasValidatedInternet(@NonNull ConnectivityManager cm) {
        Object[] objArr = {cm};
        ChangeQuickRedirect changeQuickRedirect2 = NetworkUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "449686df02a514c0a8ace433d05e1eb1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "449686df02a514c0a8ace433d05e1eb1");
        }
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
        // Both capabilities are required: INTERNET alone only says the network is meant to reach
        // the internet, while VALIDATED means the system confirmed that it does, so a network
        // stuck behind a sign-in portal reports false here.
        return networkCapabilities != null
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
