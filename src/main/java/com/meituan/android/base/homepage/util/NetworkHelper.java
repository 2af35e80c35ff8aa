/*
 * Picks and shows a no-network message by checking airplane mode and active-network connectivity,
 * then draws a styled CustomToast on a given view. Small private helpers read system settings and
 * ConnectivityManager and turn any exception into false. Another helper resolves a host name to an
 * address string and returns an empty string on failure. Each PatchProxy-guarded method first lets
 * PatchProxy return its own result when it reports support.
 */
package com.meituan.android.base.homepage.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;

import java.net.InetAddress;

public final class NetworkHelper {
    static {
        Paladin.record(7373828093274711120L);
    }

    public static final String NO_NETWORK_AIRPLANE_MESSAGE = "无法连接网络，请关闭\n飞行模式或打开无线网络";
    public static final String NO_NETWORK_MOBILE_MESSAGE = "无法连接网络\n请开启移动或无线网络";
    public static final String NO_NETWORK_RETRY_MESSAGE = "无法连接网络\n请检查网络后再试";
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean isAirplaneModeOn(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "17786e8e8d6abcc9ff132b8f88e672f0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "17786e8e8d6abcc9ff132b8f88e672f0");
        } else {
            try {
                // Reads the airplane flag with a default of 0, so a missing setting counts as off;
                // only the value 1 means on, and any exception returns false.
                return 1 == Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // A null active network, meaning none is active, gives false.
            return info != null && info.isAvailable();
        } catch (Exception e) {
            return false;
        }

    }

    private static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager and a null active network both end at the final false.
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                return info != null && info.isConnected();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Deprecated
    private static int dpToPx(Context context, float f) {
        // The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5, which is stored
        // as 27.
        return (int) (f * context.getResources().getDisplayMetrics().density);
    }

    private static Intent createWirelessSettingsIntent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "312812e5f41e45ae99f8012819c17dc3", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "312812e5f41e45ae99f8012819c17dc3");
        } else {
            Intent intent = new Intent("/");
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
            // setAction replaces the "/" action given to the constructor, so the intent opens the
            // WirelessSettings component with the VIEW action.
            intent.setAction("android.intent.action.VIEW");
            return intent;
        }
    }

    private static String resolveHostAddress(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "5b1135d1f2d6942a1291eb063deb3858", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "5b1135d1f2d6942a1291eb063deb3858");
        } else {
            // A null or empty host returns "" without a lookup.
            if (TextUtils.isEmpty(host)) {
                return "";
            } else {
                InetAddress address = null;
                try {
                    address = InetAddress.getByName(host);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return address == null ? "" : address.getHostAddress();
            }
        }
    }

    private static void showNetworkErrorToast(@NonNull Context context, @NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, null, changeQuickRedirect, true, "49568dd85957e5378984f3ff04ad83b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, null, changeQuickRedirect, true, "49568dd85957e5378984f3ff04ad83b6");
        } else {
            // Messages are chosen in priority order: airplane mode first, then no connected
            // network, and otherwise the generic retry text, which is used when a connection
            // exists.
            String noNetworkMessage = NO_NETWORK_RETRY_MESSAGE;
            if (isAirplaneModeOn(context)) {
                noNetworkMessage = NO_NETWORK_AIRPLANE_MESSAGE;
            } else if (!isNetworkConnected(context)) {
                noNetworkMessage = NO_NETWORK_MOBILE_MESSAGE;
            }

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            CustomToast toast = new CustomToast(view, noNetworkMessage, 0);
            // The background is semi-transparent black, and corner radius and line spacing scale
            // with density and are truncated. At density 2.75 the radius is 24 and the extra
            // spacing is 5, while text size 14 and padding 40 are fixed numbers not multiplied by
            // density.
            toast.setBackgroundColor(Color.parseColor("#CC000000"))
                    .setCornerRadius((float) ((int) (metrics.density * 9.0F)))
                    .setTextSize(14)
                    .setPadding(40, 40)
                    .setLineSpacing((int) (metrics.density * 2.0F), 1.0F)
                    .show();
        }
    }

}
