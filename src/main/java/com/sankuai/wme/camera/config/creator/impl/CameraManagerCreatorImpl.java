/*
 * Picks which camera manager backs a preview: Camera2Manager when the device runs API 21 or later,
 * CameraUtils reports Camera2 support and the stored useCamera2 flag is true, and Camera1Manager
 * otherwise. Both receive the same preview and unionId, and each choice is logged under the class
 * tag.
 */
package com.sankuai.wme.camera.config.creator.impl;

import android.content.Context;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.camera.config.creator.CameraManagerCreator;
import com.sankuai.wme.camera.manager.CameraManager2;
import com.sankuai.wme.camera.manager.impl.Camera1Manager;
import com.sankuai.wme.camera.manager.impl.Camera2Manager;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.util.CameraUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class CameraManagerCreatorImpl implements CameraManagerCreator {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6485096918089094838L);
    }

    public final String tag = "CameraManagerCreatorImpl";

    @Override
    public final CameraManager2 createCameraManager(Context context, PreviewSurface preview, String unionId) {
        Object[] args = {context, preview, unionId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "91e7a7007a68bcbd6880eb740dfbb7d9",
                4611686018427387904L)) {
            return (CameraManager2) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "91e7a7007a68bcbd6880eb740dfbb7d9");
        }
        // The flag defaults to false, so a device with no stored value gets Camera1 even when
        // Camera2 is available. The SDK check comes first in the condition, so
        // CameraUtils.isCamera2Supported is only consulted on API 21 and above.
        boolean useSystemApi = SpManager.getInstance().getBoolean("useCamera2", false);

        // Android API级别大于等于21、设备支持且开关打开时使用Camera2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && CameraUtils.isCamera2Supported(context)
                && useSystemApi) {
            AppLogger.logInfo(tag, "create Camera2");
            return new Camera2Manager(preview, unionId);
        } else {
            // Logging the flag value lets a log reader tell a switched-off flag apart from an old
            // or unsupported device.
            AppLogger.logInfo(tag, "create Camera1 and useCamera2=" + useSystemApi);
            return new Camera1Manager(preview, unionId);
        }
    }
}
