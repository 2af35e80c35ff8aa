/*
 * Keeps one process-wide on/off flag in a static field, backed by the boolean key is_rc_status in
 * a private SharedPreferences file. The Context is taken lazily from ClientManager on the first
 * call that finds it null. yongdao reads storage at most once, and only while isFirstStatus is
 * true. setYongdao writes storage and clears that flag, so later reads come from memory.
 */
package com.dianping.babel;

import android.content.Context;
import android.content.SharedPreferences;

import com.dianping.babel.client.ClientManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * yongdao 状态开关，持久化在 SharedPreferences 中
 */
public class YDEnvironment {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5583770339976657442L);
    }
    public static Context context;
    /**
     * True until the stored value has been loaded or overwritten; it guards against re-reading
     * SharedPreferences.
     */
    public static boolean isFirstStatus = true;
    public static boolean YONGDAO = false;
    public static String YONGDDAO_SP = "com.dianping.yongdao.sp";

    public static void setYongdao(boolean yongdao){
        Object[] os = {new Byte(yongdao ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = YDEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "521f3abda6568152b79f5c95127b2a26",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "521f3abda6568152b79f5c95127b2a26");
            return;
        }
        if (context== null){
            context = ClientManager.getInstance().getContext();
        }
        // Without a Context the value is kept only in memory and is not persisted; apply() writes
        // asynchronously.
        if (context!=null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(YONGDDAO_SP, Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("is_rc_status",yongdao).apply();
        }
        YONGDAO = yongdao;
        isFirstStatus = false;
    }

    public static boolean yongdao(){
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YDEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "28e3c6acd5deb4e890e41f2cf81dcd34",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "28e3c6acd5deb4e890e41f2cf81dcd34");
        }
        if (context== null){
            context = ClientManager.getInstance().getContext();
        }
        // If no Context is available yet, isFirstStatus stays true and the default false is
        // returned, so a later call retries the load.
        if (context!=null && isFirstStatus) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(YONGDDAO_SP, Context.MODE_PRIVATE);
            YONGDAO = sharedPreferences.getBoolean("is_rc_status",false);
            isFirstStatus = false;
        }
        return YONGDAO;
    }
}
