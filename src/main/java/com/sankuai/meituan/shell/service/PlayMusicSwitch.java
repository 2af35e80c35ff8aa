/*
 * Decides whether background music should run. Three conditions must all be true: the stored music
 * switch, the keep-alive check, and a voice setting whose meaning depends on a stored mode.
 */
package com.sankuai.meituan.shell.service;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.KeepAliveUtils2;

public final class PlayMusicSwitch {

    static {
        Paladin.record(5391632550132378748L);
    }

    public static boolean isPlayMusicEnabled() {
        boolean isKeepAliveEnabled = KeepAliveUtils2.isKeepAliveEnabled();
        // 使用SpManager获取播放音乐开关的状态，默认为false
        boolean isActive = SpManager.getInstance().getBoolean("playMusicSwitch", false);
        // Mode 0, the default, allows playback. Mode 1 allows it only when the store info status
        // equals 1. Mode 2 and any other value deny it, so a stored 1 with status 0 gives false.
        int backgroundVoiceSwitch = SpManager.getInstance().getInt("bg_voice_switch", 0);

        boolean isBackgroundVoiceSwitch;

        switch (backgroundVoiceSwitch) {
            case 0:
                isBackgroundVoiceSwitch = true;
                break;
            case 1:
                isBackgroundVoiceSwitch = PoiLicenseHelper.getPoiInfo().status == 1L;
                break;
            case 2:
                isBackgroundVoiceSwitch = false;
                break;
            default:
                isBackgroundVoiceSwitch = false;
                break;
        }

        return isActive && isBackgroundVoiceSwitch && isKeepAliveEnabled;

    }

}
