/*
 * Response body for a system settings query. It carries the Wi-Fi, Bluetooth and location switch
 * states, the chosen and system languages, the font size setting and the mute state. The values
 * are assigned by the code that answers the request; this class only holds them.
 */
package com.meituan.msi.api.systeminfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SystemSettingResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 当前wifi开关的状态
     */
    public boolean wifiEnabled;

    /**
     * 当前蓝牙开关的状态
     */
    public boolean bluetoothEnabled;

    /**
     * 当前定位开关的状态
     */
    public boolean locationEnabled;
    /**
     * 用户选择的语言语言
     */
    public String language;
    /**
     * 系统语言
     */
    public String systemLanguage;

    /**
     * 字体大小设置
     */
    public int fontSizeSetting;

    /**
     * 静音状态
     */
    public String muteState;

    static {
        Paladin.record(-3247332055853574818L);
    }
}
