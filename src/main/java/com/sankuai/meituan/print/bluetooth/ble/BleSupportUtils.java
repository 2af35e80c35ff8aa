/*
 * Checks, for BLE use, whether location permission is granted through the privacy permission
 * guard, and gets the system Bluetooth adapter. hasLocatePermission first requires API 18 or newer
 * and the BLE system feature, then asks checkPermission, which builds a guard through
 * createGuardFor and counts any result above zero as granted.
 */
package com.sankuai.meituan.print.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.print.PrintSDK;

/**
 * Ble 相关的一些 Util 方法
 */
public final class BleSupportUtils
{
    public static final String MODULE_KEY = "YOUR_PRIVACY_TOKEN";

    /**
     * 设备支持 Ble 时检查定位权限
     */
    private static boolean hasLocatePermission(Context context, String accessMoudule)
    {
        // The feature check uses the context from the PrintSDK config, while the permission check
        // uses the context passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                PrintSDK.getInstance().getConfig().getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        {
            boolean grantedResult = checkPermission(context, "Locate.once", accessMoudule);
            return grantedResult;
        }
        return false;
    }

    /**
     * 检查权限
     *
     * @param context    上下文
     * @param permission 比如 "Locate.once"， "Phone.getDeviceId"
     * @param accessTag  权限需要的 Tag
     * @return true : 有这个权限  false: 没有这个权限
     */
    private static boolean checkPermission(Context context, String permission, String accessTag)
    {
        // A null context, or an empty permission name (for which createGuardFor returns no guard),
        // counts as not granted.
        if (context == null)
        {
            return false;
        }
        IPermissionGuard permissionGuard = createGuardFor(permission);
        if (permissionGuard == null)
        {
            return false;
        }
        // A guard result of zero or less means the permission is denied.
        return permissionGuard.checkPermission(context, permission, accessTag) > 0;
    }

    private static IPermissionGuard createGuardFor(String perUse)
    {
        if (TextUtils.isEmpty(perUse))
        {
            return null;
        }
        return Privacy.createPermissionGuard();
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static BluetoothAdapter getBluetoothAdapter(Context context)
    {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The cast assumes the Bluetooth system service exists; the adapter itself can be null, so
        // callers must check it.
        return manager.getAdapter();
    }
}
