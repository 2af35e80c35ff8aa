/*
 * Opens the template shooting screen. launchTemplateShoot builds a TemplateShootVO with its
 * suggested and maximum duration both set to DEFAULT_DURATION and its type set to 1. It then
 * starts the /video/templateShoot route with that object and the caller-origin flags. The static
 * fromFlutter field keeps the flag from the latest launch so that other code can read it later.
 */
package com.sankuai.wme.video.util;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.video.shoot.TemplateShootVO;

/**
 * 视频跳转工具类
 */

public final class TemplateShootUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8691373914637441992L);
    }

    /**
     * Process-wide flag that each launch overwrites, so it only ever holds the value from the most
     * recent call.
     */
    public static boolean fromFlutter = false;

    public static final int DEFAULT_DURATION = 60;

    public static final String TAG = "VideoUtil";

    public static void launchTemplateShoot(Activity activity, boolean isFromFlutter, boolean isFromH5) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(isFromFlutter ? (byte) 1 : (byte) 0), new Byte(isFromH5 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6d529d93829699321515b6ea638e08a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Byte(isFromFlutter ? (byte) 1 : (byte) 0), new Byte(isFromH5 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6d529d93829699321515b6ea638e08a0");
            return;
        }
        // Updated before the route is built; the stored value is also what goes into the route
        // extras below.
        fromFlutter = isFromFlutter;
        TemplateShootVO templateVO = new TemplateShootVO();
        templateVO.suggestDuration = DEFAULT_DURATION;
        templateVO.maxDuration = DEFAULT_DURATION;
        templateVO.type = 1;
        // The VO and both flags travel as route extras under the keys shown, and 8001 is handed to
        // start together with the activity.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/templateShoot")
                .putObject("request_shoot_vo", templateVO)
                .putBoolean("isFromFlutter", fromFlutter)
                .putBoolean("isFromH5", isFromH5)
                .start(activity, 8001);
    }
}
