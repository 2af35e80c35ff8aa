/*
 * Packs login-page options into one int bit mask and reads them back. Bits 0–3 switch view
 * elements, bits 4–5 hold the login type, bits 10–13 carry request flags and bits 21–23 a
 * three-bit part-type index. The produce methods build masks from the current
 * BizThemeManager.THEME. The static is/get methods test bits of a mask passed back to them, so a
 * mask built once can be read anywhere with no shared state.
 */
package com.meituan.epassport.core.controller.extra;

import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;

/**
 * 参数构造规格
 */
public class ParamMeasureSpec {
    /**
     * 是否显示租户信息
     */
    public static final int MODE_VIEW_TENANT = 1;
    /**
     * 是否显示记住密码
     */
    public static final int MODE_VIEW_REMEMBER_PASSWORD = 1 << 1;
    /**
     * 是否显示国家地区码
     */
    public static final int MODE_VIEW_REGION = 1 << 2;
    /**
     * 是否显示外卖接手入驻转账户文案
     */
    public static final int MODE_VIEW_WAIMAI_SIGN_UP = 1 << 3;
    /**
     * 分区类型
     */
    public static final int MODE_GLOBAL_PART_TYPE = 1 << 10;

    /**
     * 动态参数取值
     */
    public static final int MODE_VALUE_DYNAMIC_SOURCE = 1 << 11;
    /**
     * 外部传入参数
     */
    public static final int MODE_VALUE_ADD_ACCOUNT = 1 << 12;
    /**
     * 是否是接手的手机验证码登录
     */
    public static final int MODE_VALUE_WAIMAI_LOGIN = 1 << 13;

    public static final String KEY_IS_WAIMAI_LOGIN = "isWaiMaiLogin";

    /**
     * 分区参数
     */
    public static final int MODE_VALUE_PART_TYPE = 1 << 10;
    /**
     * Covers bits 21–23 (7 << 21), so an index stored there ranges from 0 to 7.
     */
    public static final int VALUE_PART_TYPE_INDEX = 7 << 21;
    public static final int[] PART_TYPE_ARRAY = new int[]{0, 1, 10, 11, 12, 13, 103};

    /**
     * 是否显示登录页切换的mode
     */
    public static final int MODE_VIEW_LOGIN_TYPE = 16 | 32;

    /**
     * 展示是否带入已有的租户
     *
     * @return 展示是否带入已有的租户
     */
    public static boolean isTenantVisible(int mode) {
        // Each is-method masks one flag and checks for non-zero, so other bits in the mask never
        // affect the answer.
        return (mode & MODE_VIEW_TENANT) != 0;
    }

    /**
     * 展示租户是否显示国家地区码
     *
     * @return 展示租户是否显示国家地区码
     */
    public static boolean isRegionVisible(int mode) {
        return (mode & MODE_VIEW_REGION) != 0;
    }


    /**
     * 展示天美入驻接手转账户文案
     *
     * @return 展示天美入驻接手转账户文
     */
    public static boolean isWaimaiSignUpVisible(int mode) {
        return (mode & MODE_VIEW_WAIMAI_SIGN_UP) != 0;
    }

    /**
     * 标识产品状态
     *
     * @return 本地还是云端
     */
    public static boolean isLocalPartType(int mode) {
        // Inverted test: a mask counts as local when bit 10 (1024) is clear. Masks from
        // produceLoginMode always set it, so they read as non-local.
        return (MODE_GLOBAL_PART_TYPE & mode) == 0;
    }

    /**
     * 是否需要动态参数
     *
     * @return 是否需要动态参数
     */
    public static boolean isNeedDynamicSource(int mode) {
        return (MODE_VALUE_DYNAMIC_SOURCE & mode) != 0;
    }

    /**
     * 是否需要添加额外参数
     *
     * @param mode param mode
     * @return 是否需要
     */
    public static boolean isNeedAddAccount(int mode) {
        return (MODE_VALUE_ADD_ACCOUNT & mode) != 0;
    }

    public static int produceLoginMode() {
        // Starts from 0, so no login-type bits are set before addLoginType runs.
        int result = 0;
        if (BizThemeManager.THEME.isShowTenant()) {
            result |= MODE_VIEW_TENANT;
        }
        if (BizThemeManager.THEME.isShowRegionCode()) {
            result |= MODE_VIEW_REGION;
        }
        if (BizThemeManager.THEME.isShowKeepPwd()) {
            result |= MODE_VIEW_REMEMBER_PASSWORD;
        }
        if (BizThemeManager.THEME.isShowWaimaiSignUpTxt()) {
            result |= MODE_VIEW_WAIMAI_SIGN_UP;
        }
        // Example: tenant and region shown with login type BOTH gives 1 | 4 | 48 = 53. The return
        // then adds 1024, for 1077.
        result = addLoginType(result);
        return result | MODE_GLOBAL_PART_TYPE;
    }

    public static LoginType getLoginType(int mode) {
        // Keeps only bits 4 and 5 (value 48). 16 maps to MOBILE, 32 to ACCOUNT_MOBILE and 48 to
        // BOTH, while 0 falls to ACCOUNT.
        switch (mode & MODE_VIEW_LOGIN_TYPE) {
            case 16:
                return LoginType.MOBILE;
            case 32:
                return LoginType.ACCOUNT_MOBILE;
            case MODE_VIEW_LOGIN_TYPE:
                return LoginType.BOTH;
            default:
                return LoginType.ACCOUNT;
        }
    }

    /**
     * Inverse of getLoginType. ACCOUNT clears both login bits, but the other types only OR theirs
     * in, so the round trip holds when bits 4 and 5 start clear, as in produceLoginMode. Any other
     * type maps to 32.
     */
    public static int addLoginType(int mode) {
        switch (BizThemeManager.THEME.getLoginType()) {
            case ACCOUNT:
                return mode & ~MODE_VIEW_LOGIN_TYPE;
            case MOBILE:
                return mode | 16;
            case ACCOUNT_MOBILE:
                return mode | 32;
            case BOTH:
                return mode | MODE_VIEW_LOGIN_TYPE;
            default:
                return mode | 32;
        }
    }

    /**
     * 是否需要外卖天美验证码登录参数
     *
     * @return true：需要
     */
    public static boolean isWaimaiLogin(int mode) {
        return (mode & MODE_VALUE_WAIMAI_LOGIN) != 0;
    }

    /**
     * 生成外卖登录参数
     *
     * @return 为接手天美的登录参数
     */
    public static int produceWaimaiVerficationMode() {
        // Built independently of produceLoginMode: only the region view flag is taken from the
        // theme.
        int result = 0;
        if (BizThemeManager.THEME.isShowRegionCode()) {
            result |= MODE_VIEW_REGION;
        }

        // Adds dynamic source (2048), waimai login (8192) and 32, which getLoginType reads as
        // ACCOUNT_MOBILE. Bit 10 stays clear, so isLocalPartType is true. Without region the
        // result is 10272.
        return result | MODE_VALUE_DYNAMIC_SOURCE | MODE_VALUE_WAIMAI_LOGIN | 32;
    }

    /**
     * 获取分区参数值
     *
     * @param params param mode
     * @return part type
     */
    public static int getPartTypeIndex(int params) {
        // Masks bits 21–23, then shifts them down; e.g. bits 21 and 22 set give 3. The mask lies
        // below the sign bit, so the signed shift brings in no ones.
        return (params & VALUE_PART_TYPE_INDEX) >> 21;
    }
}
