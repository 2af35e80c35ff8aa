/*
 * Holds phone-number country data and converts between the text form of an international dialing
 * code and its integer. The static block fills COUNTRY_ARRAY, COUNTRY_CODE_ARRAY and an
 * unmodifiable picker list from string resources, so those resources are read as soon as the class
 * loads. getDefaultInterCode chains getLocalDefaultCode, toNumberStr and toNumberInt. It picks a
 * country from ParamsManager's environment values, keeps the text before the first '(' and parses
 * it, falling back to 86 whenever parsing fails.
 */
package com.meituan.epassport.base.constants;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.widgets.PopupListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BizConstants {
    public static final String PHONE_NUM = "phone_num";
    public static final String INTER_CODE = "inter_code";
    public static final String CURRENT_ACCOUNT_ALREADY_BINDED = "current_account_already_binded";
    public static final String SUBACC_ID = "subAcc_Id";

    public static final int IS_REMEMBER_PASSWORD = 1;
    public static final int IS_NOT_REMEMBER_PASSWORD = 0;

    public static final int DEFAULT_INTER_CODE = 86;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * COUNTRY_ARRAY and COUNTRY_CODE_ARRAY are parallel: entry i of one belongs with entry i of
     * the other, and getLocalDefaultCode maps between them by index, so both must keep the same
     * order and length.
     */
    public static String[] COUNTRY_ARRAY;
    public static String[] COUNTRY_CODE_ARRAY;
    /**
     * Holds the same four countries in the same order, each paired with its integer dialing code;
     * it is unmodifiable, so add or remove calls throw.
     */
    public static final List<PopupListAdapter.ItemModel<Integer>> COUNTRY_INTER_CODE_LIST;

    static {
        Paladin.record(-2667047708938575657L);
        COUNTRY_ARRAY = new String[]{StringUtils.getString(R.string.epassport_phone_inter_code_zh),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_sg),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_hk),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_mo)};
        COUNTRY_CODE_ARRAY = new String[]{StringUtils.getString(R.string.epassport_phone_inter_code_zh_code),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_sg_code),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_hk_code),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_mo_code)};
        List<PopupListAdapter.ItemModel<Integer>> lists = new ArrayList<>();
        lists.add(new PopupListAdapter.ItemModel<>(StringUtils.getString(R.string.epassport_phone_inter_code_zh),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_code), DEFAULT_INTER_CODE));
        lists.add(new PopupListAdapter.ItemModel<>(StringUtils.getString(R.string.epassport_phone_inter_code_zh_sg),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_sg_code), 65));
        lists.add(new PopupListAdapter.ItemModel<>(StringUtils.getString(R.string.epassport_phone_inter_code_zh_hk),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_hk_code), 852));
        lists.add(new PopupListAdapter.ItemModel<>(StringUtils.getString(R.string.epassport_phone_inter_code_zh_mo),
                StringUtils.getString(R.string.epassport_phone_inter_code_zh_mo_code), 853));
        COUNTRY_INTER_CODE_LIST = Collections.unmodifiableList(lists);
    }

    public static final int LOGIN_APP_TYPE = 1;
    public static final int LOGIN_SCAN_TYPE = 2;
    public static final int LOGIN_APP_AND_SCAN_TYPE = 3;

    /**
     * Returns the text before the first '(', or the default resource string when the input is
     * empty, has no '(' at all, or has it at index 0 or 1. Example: "+86(China)" has '(' at index
     * 3 and gives "+86"; "+1(USA)" gives "+1"; "1(x)" and a bare "+86" both give the default.
     */
    public static String toNumberStr(String numberStr) {
        Object[] params = new Object[]{numberStr};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "365db9ad0c9b6dd08abff25e1387e381", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "365db9ad0c9b6dd08abff25e1387e381");
        } else if (TextUtils.isEmpty(numberStr)) {
            return StringUtils.getString(R.string.epassport_phone_inter_code_default);
        } else {
            int index = numberStr.indexOf("(");
            return index <= 1 ? StringUtils.getString(R.string.epassport_phone_inter_code_default) : numberStr.substring(0, index);
        }
    }

    /**
     * Text shaped like "+digits(name)" with an ASCII or full-width opening bracket is first cut by
     * toNumberStr; the full-width '（' is replaced so toNumberStr can find it. Integer.parseInt
     * accepts the leading '+', so "+852（Hong Kong）" ends as 852. Any other text is parsed as is;
     * null or non-numeric input throws, and the catch returns DEFAULT_INTER_CODE.
     */
    public static int toNumberInt(String numberStr) {
        Object[] params = new Object[]{numberStr};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "06fd835133d89a5581a53022fa25f6e2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "06fd835133d89a5581a53022fa25f6e2")).intValue();
        } else {
            int defaultInterCode = 86;

            try {
                if (numberStr.matches("[+][0-9]+[(（].+[)）]")) {
                    numberStr = toNumberStr(numberStr.replace('（', '('));
                }

                defaultInterCode = Integer.parseInt(numberStr);
            } catch (Throwable ignored) {
                defaultInterCode = BizConstants.DEFAULT_INTER_CODE;
            }

            return defaultInterCode;
        }
    }

    /**
     * toNumberStr removes everything from the first '(' on, so toNumberInt then parses the
     * remaining text; any value that fails to parse ends as 86.
     */
    public static int getDefaultInterCode() {
        Object[] params = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "9e0a37c5393823daa3fc4a108c46315f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "9e0a37c5393823daa3fc4a108c46315f")).intValue();
        } else {
            String localDefaultCode = getLocalDefaultCode();
            String numberStr = toNumberStr(localDefaultCode);
            return toNumberInt(numberStr);
        }
    }

    /**
     * Chooses interCodeEnv first, then languageEnv, then COUNTRY_CODE_ARRAY[0], looks that value
     * up in COUNTRY_CODE_ARRAY, and returns the COUNTRY_ARRAY entry at the same index. A value not
     * found in the array, such as an unrecognised language setting, gives index -1 and falls back
     * to the first country.
     */
    public static String getLocalDefaultCode() {
        Object[] params = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "9c93af5468492429e8a99525806d8d4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "9c93af5468492429e8a99525806d8d4c");
        } else {
            String interCodeEnv = COUNTRY_CODE_ARRAY[0];
            if (!TextUtils.isEmpty(ParamsManager.INSTANCE.getRequiredParams().getInterCodeEnv())) {
                interCodeEnv = ParamsManager.INSTANCE.getRequiredParams().getInterCodeEnv();
            } else if (!TextUtils.isEmpty(ParamsManager.INSTANCE.getRequiredParams().getLanguageEnv())) {
                interCodeEnv = ParamsManager.INSTANCE.getRequiredParams().getLanguageEnv();
            }

            int index = Arrays.asList(COUNTRY_CODE_ARRAY).indexOf(interCodeEnv);
            return COUNTRY_ARRAY[index == -1 ? 0 : index];
        }
    }
}
