/*
 * Decides whether a sound request qualifies for the alert, and whether the device volume is below
 * a configured share of its maximum. shouldPlaySound combines the remote sound config, the store
 * type, an auto-turn-on sound setting, the headset state, and the request's sound type and play
 * count. isVolumeLow compares the current stream volume with the maximum scaled by
 * getVolumeThreshold. OrderSoundConfig is read again on each call. A missing config turns the
 * alert off and gives a threshold of 0.7.
 */
package com.sankuai.wme.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderSoundConfig;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.sound.SoundManager;

/**
 * 发声告警检查
 */

public final class SoundAlertChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1125231868066090541L);
    }

    public static boolean shouldPlaySound(@Nullable SoundRequest soundRequest) {
        if (PatchProxy.isSupport(new Object[]{soundRequest}, null, changeQuickRedirect, true, "6afa6ba3583553a34bc881ceff09cc7d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{soundRequest}, null, changeQuickRedirect, true, "6afa6ba3583553a34bc881ceff09cc7d")).booleanValue();
        }
        // All six checks must pass. The null check comes first, so the request's fields are read
        // only when the request exists. The alert is refused while a headset is connected, or when
        // the auto-turn-on setting is anything other than 0.
        if (soundRequest != null && isSoundEnabled() && !PoiLicenseHelper.isRetailPoi() &&
                SoundManager.getAutoTurnOnSoundSetting() ==
                0 && !SoundManager.isHeadsetConnected(AppEnv.getAppContext()) &&
                isAlertCodePair(soundRequest.soundType, soundRequest.playCount)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是重音提醒码对
     *
     * @param soundId    soundId
     * @param playCounts 重复次数
     */
    private static boolean isAlertCodePair(int soundId, int playCounts) {
        if (PatchProxy.isSupport(new Object[]{new Integer(soundId), new Integer(playCounts)}, null, changeQuickRedirect, true, "8b0ee2d0745f8fba4d2781bb4addccb8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(soundId), new Integer(playCounts)}, null, changeQuickRedirect, true, "8b0ee2d0745f8fba4d2781bb4addccb8")).booleanValue();
        }
        // Sound 101 qualifies with any play count; 110 and 111 qualify unless the count is exactly
        // 99. For example, (110, 3) gives true, (111, 99) false, (101, 99) true and (102, 1)
        // false.
        return ((soundId == 110 || soundId == 111) && !isCodeNinetyNine(playCounts)) || soundId == 101;
    }

    private static boolean isSoundEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a69961b58a8d789813d74b281a5e901b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a69961b58a8d789813d74b281a5e901b")).booleanValue();
        }
        OrderSoundConfig config = OrderSoundConfig.getOrderSoundConfig();
        // A missing config counts as switched off.
        return config != null && config.newOrderSoundHigherSwitchOn;
    }

    /**
     * 当前音量状态
     *
     * @return 当前音量过低返回true，否则返回false
     */
    public static boolean isVolumeLow() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dae9698ee41f72cd50ccae6bf165f1c2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dae9698ee41f72cd50ccae6bf165f1c2")).booleanValue();
        }
        // Compares an integer volume with a double product. For example, a maximum of 15 and a
        // threshold of 0.7 give 10.5, so volume 10 is low and 11 is not. A threshold of 0 never
        // reports low, and any threshold above 1 always does.
        return SoundManager.getStreamVolume2(AppEnv.getAppContext()) < (SoundManager.getMaxStreamVolume
                (AppEnv.getAppContext()) * getVolumeThreshold());
    }

    /**
     * 获取音量阈值，没有配置时默认0.7
     */
    public static double getVolumeThreshold() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "66a6af37a21f17aeca801472b7fa4dfc", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "66a6af37a21f17aeca801472b7fa4dfc")).doubleValue();
        }

        OrderSoundConfig config = OrderSoundConfig.getOrderSoundConfig();
        // The configured ratio is used as it is, with no range check; 0.7 applies only when the
        // config or its params object is missing.
        return (config != null && config.newOrderSoundHigherParams != null) ? config.newOrderSoundHigherParams.higherVolumeRatio : 0.7;
    }

    /**
     * 判断当前持续次数是否99
     *
     * @return true如果是99次
     */
    private static boolean isCodeNinetyNine(int playCounts) {
        if (PatchProxy.isSupport(new Object[]{new Integer(playCounts)}, null, changeQuickRedirect, true, "b6a68f291827be608e15a3bf4144b379", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(playCounts)}, null, changeQuickRedirect, true, "b6a68f291827be608e15a3bf4144b379")).booleanValue();
        }
        return playCounts == 99;
    }
}
