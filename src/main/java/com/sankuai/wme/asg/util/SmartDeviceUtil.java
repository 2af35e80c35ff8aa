/*
 * Static probes of the device: root by the presence of su binaries, vendor by substrings of Build
 * fields, screen state through PowerManager, and system properties by running getprop as a child
 * process. It also computes free and total bytes of a file system with StatFs, picking the
 * long-based getters on newer releases, and sets an activity window's alpha. The methods share
 * only TAG and changeQuickRedirect, so they need no call order.
 */
package com.sankuai.wme.asg.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.StatFs;
import android.util.Log;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class SmartDeviceUtil {
    public static final String TAG = "DeviceUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6687588214869736261L);
    }

    /**
     * 判断是否Root
     * <p>
     * return true：是
     */
    public static boolean isRoot() {
        boolean bool = false;

        try {
            // Only these two fixed paths are checked, so a su binary anywhere else leaves the
            // result false.
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                bool = false;
            } else {
                bool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "device rooted:" + bool);
        return bool;
    }

    public static boolean isFlyme() {
        try {
            final Method method = Build.class.getMethod("hasSmartBar");
            // Reaching this line means getMethod found hasSmartBar; a missing method throws
            // NoSuchMethodException, and the catch returns false.
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }

    public static boolean isXiaoMi() {
        // Manufacturer and model are joined and lowercased, so the vendor name in either string is
        // enough for a match.
        String s = (Build.MANUFACTURER + Build.MODEL).toLowerCase();
        return s.contains("xiaomi");
    }

    public static boolean isViVo() {
        String s = (Build.MANUFACTURER + Build.MODEL).toLowerCase();
        return s.contains("vivo");
    }

    public static boolean isMeizu() {
        String s = (Build.MANUFACTURER + Build.MODEL).toLowerCase();
        return s.contains("meizu");
    }

    public static boolean isHuaWei() {
        String s = (Build.MANUFACTURER + Build.MODEL).toLowerCase();
        return s.contains("huawei");
    }

    public static boolean isSamsung() {
        // Unlike the other vendor checks, this one also appends BRAND and logs the joined string
        // before lowercasing it.
        String s = (Build.MANUFACTURER + Build.MODEL + Build.BRAND);
        Log.i(TAG, "brand: " + s);
        return s.toLowerCase().contains("samsung");
    }

    public static boolean isOPPO() {
        String s = (Build.MANUFACTURER + Build.MODEL).toLowerCase();
        return s.contains("oppo");
    }



    /**
     * 判断屏幕是否点亮
     */
    public static boolean isScreenOn(Context context) {
        if(context == null) {
            return false;
        }
        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if(powerManager == null) {
                return false;
            }

            // isInteractive is used from KITKAT_WATCH onward; older releases fall back to
            // isScreenOn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                return powerManager.isInteractive();
            } else {
                return powerManager.isScreenOn();
            }
        } catch (Exception e) {
            // Any exception from the service lookup or query ends at the false return below.
            e.printStackTrace();
        }
        return false;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // getprop runs as a separate process. Only the first line of its output is returned,
            // and readLine gives null if the process prints nothing.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG,"Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e(TAG, "Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    private static long getAvailableSize(File filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "75c824dfbb7840ae8c7f520b70dd6da2", 4611686018427387904L)) {
            return (long)PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "75c824dfbb7840ae8c7f520b70dd6da2");
        } else {
            StatFs fsStat = new StatFs(filePath.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Block size times available blocks can exceed int range; for example, 4096 ×
                // 1,000,000 = 4,096,000,000, so the product is kept as a long.
                long available = fsStat.getBlockSizeLong() * fsStat.getAvailableBlocksLong();
                return available;
            } else {
                @SuppressWarnings("deprecation")
                long available = (long) fsStat.getBlockSize() * fsStat.getAvailableBlocks();
                return available;
            }
        }
    }

    private static long getTotalSize(File filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "07988aae140e37899da3422de0fba644", 4611686018427387904L)) {
            return (long)PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "07988aae140e37899da3422de0fba644");
        } else {
            StatFs fsStat = new StatFs(filePath.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Total capacity counts all blocks, not only free ones, and uses the same long
                // arithmetic.
                long total = fsStat.getBlockSizeLong() * fsStat.getBlockCountLong();
                return total;
            } else {
                @SuppressWarnings("deprecation")
                long total = (long) fsStat.getBlockSize() * fsStat.getBlockCount();
                return total;
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     **/
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {

        if (PatchProxy.isSupport(new Object[]{activity, new Float(bgAlpha)}, null, changeQuickRedirect, true, "154b6e737ecdf613685aaea3eda28d55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Float(bgAlpha)}, null, changeQuickRedirect, true, "154b6e737ecdf613685aaea3eda28d55");
            return;
        }
        // A null activity is ignored. Otherwise the attributes are read, changed and passed back
        // through setAttributes, because editing lp alone does not update the window.
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
