package com.sankuai.waimai.mach.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.waimai.mach.node.RenderNode;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;

/** Small checks of the engine: text, network, environment and the node tree. */
public final class StringUtils2 {

    private static final String WAIMAI_PACKAGE = "com.sankuai.meituan.takeoutnew";

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the process lifecycle (android.arch.lifecycle.ProcessLifecycleOwner) is on the classpath. */
    public static boolean isSupported() {
        try {
            Class.forName("android.arch.lifecycle.ProcessLifecycleOwner");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether a test environment has been chosen on the environment switch page. */
    public static boolean isTestEnvironment(Context context) {
        return !TextUtils.isEmpty(SwitchTestEnv.getSavedEnvName(context));
    }

    public static boolean isWaimaiApp(Context context) {
        return context != null && WAIMAI_PACKAGE.equals(context.getPackageName());
    }

    /** Whether the node's parent carries a component of that type. */
    public static boolean isParentComponent(RenderNode<?> node, Class<?> componentClass) {
        return node != null && node.getParent() != null && componentClass.isInstance(node.getParent().getMachComponent());
    }
}
