/*
 * Country-picker data for login: display labels, their international dialing codes with a default
 * of 86, keys and remember-password flags, plus a helper that cuts the "+code" prefix from a
 * label.
 */
package com.meituan.epassport.constants;

import android.text.TextUtils;

import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BizConstants {

    /**
     * 登录模块的国家列表字符串数组
     */
    public static String[] COUNTRY_ARRAY = new String[]{"+86(中国)", "+65(新加坡)", "+852(中国香港)", "+853(中国澳门)"};
    /**
     * 登录模块的国家对应的国际电话区号的列表
     */
    public static List<PopupListAdapter.ItemModel<Integer>> COUNTRY_INTER_CODE_LIST = new ArrayList<>();

    /**
     * 默认的国际电话区号
     */
    public static int DEFAULT_INTER_CODE = 86;


    static {
        // Index i in COUNTRY_ARRAY pairs with the code added here, so both must be reordered
        // together.
        COUNTRY_INTER_CODE_LIST.add(new PopupListAdapter.ItemModel<Integer>(COUNTRY_ARRAY[0], 86));
        COUNTRY_INTER_CODE_LIST.add(new PopupListAdapter.ItemModel<Integer>(COUNTRY_ARRAY[1], 65));
        COUNTRY_INTER_CODE_LIST.add(new PopupListAdapter.ItemModel<Integer>(COUNTRY_ARRAY[2], 852));
        COUNTRY_INTER_CODE_LIST.add(new PopupListAdapter.ItemModel<Integer>(COUNTRY_ARRAY[3], 853));
    }

    public static final int IS_REMEMBER_PASSWORD = 1;
    public static final int IS_NOT_REMEMBER_PASSWORD = 0;

    public static String INTER_CODE = "inter_code";
    public static String PHONE_NUM = "phone_num";
    public static String SUBACC_ID = "subAcc_Id";

    /**
     * Returns the text before the first "(", for example "+852(中国香港)" gives "+852". Null or empty
     * input gives "+86". So does a missing "(" or one at index 0 or 1, for example "+(x)".
     */
    public static String toNumber(String content) {
        if (TextUtils.isEmpty(content)) {
            return "+86";
        }

        int index = content.indexOf("(");
        if (index <= 1) {
            return "+86";
        }

        return content.substring(0, index);
    }

}
