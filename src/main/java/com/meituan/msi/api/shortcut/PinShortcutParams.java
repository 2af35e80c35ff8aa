/*
 * Carries the parameters of a request to pin a shortcut, using the same comment style as the
 * fields below: key, name, protocol, action and picUrl are marked required for the parameter
 * checker, while the dialog flag and custom activity are optional.
 */
package com.meituan.msi.api.shortcut;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class PinShortcutParams {
    /**
     * These three scope constants are the only values listed in the checker's allowed set for
     * action, so each is also a valid action value.
     */
    public static final String SCHEME = "scope.scheme";
    public static final String MSC_APPID = "scope.mscAppId";
    public static final String MMP_APPID = "scope.mmpAppId";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 唯一id用来标记快捷方式信息
     */
    @MsiParamChecker(required = true)
    public String key;

    /**
     * 快捷方式名称
     */
    @MsiParamChecker(required = true)
    public String name;

    /**
     * 协议
     */
    @MsiParamChecker(required = true)
    public String protocol;

    /**
     * PIN的动作
     */
    @MsiParamChecker(
        in = { MMP_APPID, SCHEME, MSC_APPID },
        required = true)
    public String action;

    /**
     * 图标
     */
    @MsiParamChecker(required = true)
    public String picUrl;

    /**
     * 快捷方式创建之后是否使用自定义弹窗
     */
    public boolean useCustomDialog = false;

    /**
     * customSchemeActivity： 需要打开的自定义scheme页面
     */
    public String customSchemeActivity;

    static {
        Paladin.record(1957666888422778803L);
    }
}
