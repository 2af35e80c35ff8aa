/*
 * Collects server error codes, intent keys, login channel names and the list of dialing codes for
 * the mobile-number drop-down. INTER_CODE_ARRAY is filled once when the class loads and can be
 * replaced by updateInterCodeArray. Both go through getInterCodeArray, which builds every label
 * with EpassportTextUtils.getI18nText, passing a Chinese fallback text with each key.
 */
package com.meituan.epassport.base.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EPassportConstants {

    public static final int TOKEN_UNPACK_ERROR = 3001;//token解包失败

    public static final int REFRESH_TOKEN_UNPACK_ERROR = 3009;//refreshToken解包失败

    public static final int REFRESH_TOKEN_EXPIRED = 3011;//refresh_token过期

    public static final int REFRESH_TOKEN_NOT_EXIST = 3012;//refresh_token不存在

    public static final int REFRESH_TOKEN_HAS_NO_PERMISSION_TO_ACCESS_TOKEN = 3013;//用 refresh_token 去换 token 的appkey 与 refresh_token 生成的 appkey 不一致

    public static final int APP_KEY_NOT_EXIST = 5001;//根据appkey取不到

    public static final int PARAMS_LIST_TOO_LARGE = 400;//params参数不合规范(json密文太大)

    public static final int FORGOT_PASSWORD = 1;

    public static final int FORGOT_ACCOUNT_AND_PASSWORD = 2;

    /**
     * Same value as BizConstants.DEFAULT_INTER_CODE but declared separately, so changing one
     * leaves the other at 86.
     */
    public static final int DEFAULT_INTER_CODE = 86;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds an unmodifiable list from getInterCodeArray and is replaced whole by
     * updateInterCodeArray, so a reader that kept an earlier reference keeps the earlier labels.
     */
    public static List<MobileDropModel> INTER_CODE_ARRAY;

    public static final String EPASSPORT_HOOK_KEY = "epassport_hook";
    public static final String EPASSPORT_HOOK_DEFAULT_VALUE = "epassport";

    //第三方登录渠道
    public static final String THIRDPARTY_DEFAULT = "THIRDPARTY_DEFAULT";//无渠道限制
    public static final String THIRDPARTY_WX = "THIRDPARTY_WX";//微信渠道
    public static final String THIRDPARTY_NATION = "THIRDPARTY_NATION";

    //扫一扫token回传
    public static final String INTENT_KEY_ACCOUNT_TOKEN = "INTENT_KEY_ACCOUNT_TOKEN";
    public static final String INTENT_KEY_ACCOUNT_INFO = "INTENT_KEY_ACCOUNT_INFO";


    public static final String VOICE = "VOICE";
    public static final String SMS = "SMS";

    static {
        Paladin.record(5274877197649645890L);
        // getI18nText is therefore first called during class initialization, before any call to
        // updateInterCodeArray.
        INTER_CODE_ARRAY = getInterCodeArray();
    }

    /**
     * Builds a fresh list on each call, in the order listed here; synchronized on the class, so
     * concurrent rebuilds run one after another.
     */
    public synchronized static List<MobileDropModel> getInterCodeArray() {
        Object[] params = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "c8a4c1ec68b176f10894d174e6b65426", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "c8a4c1ec68b176f10894d174e6b65426");
        } else {
            List<MobileDropModel> lists = new ArrayList();
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_86_china", "+86 中国"), "+86", 86));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_65_singapore", "+65 新加坡"), "+65", 65));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_852_hong_kong_china", "+852 中国香港"), "+852", 852));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_853_macau_china", "+853 中国澳门"), "+853", 853));
            // Code 1 appears twice, for two countries, so the integer code alone does not identify
            // a single entry; the label does.
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_1_USA", "+1 美国"), "+1", 1));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_1_Canada", "+1 加拿大"), "+1", 1));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_44_United_Kingdom_JayE", "+44 英国"), "+44", 44));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_60_malaysia", "+60 马来西亚"), "+60", 60));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_61_Australia", "+61 澳大利亚"), "+61", 61));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_62_indonesia", "+62 印度尼西亚"), "+62", 62));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_63_philippines", "+63 菲律宾"), "+63", 63));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_64_New_Zealand", "+64 新西兰"), "+64", 64));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_66_thailand", "+66 泰国"), "+66", 66));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_81_japan", "+81 日本"), "+81", 81));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_82_korea", "+82 韩国"), "+82", 82));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_84_vietnam", "+84 越南"), "+84", 84));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_886_taiwan_china", "+886 中国台湾"), "+886", 886));
            lists.add(new MobileDropModel(EpassportTextUtils.getI18nText("ep_sdk_971_United_Arab_Emirates", "+971 阿拉伯联合酋长国"), "+971", 971));
            // Wrapped unmodifiable, so the shared list cannot be changed through add or remove.
            return Collections.unmodifiableList(lists);
        }
    }

    /**
     * Rebuilds the list so every label is fetched again from getI18nText, then replaces the static
     * field in one assignment.
     */
    public static void updateInterCodeArray() {
        Object[] params = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "c5d3e4c40b62e8bb85731d552d78c468", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "c5d3e4c40b62e8bb85731d552d78c468");
        } else {
            INTER_CODE_ARRAY = getInterCodeArray();
        }
    }

}
