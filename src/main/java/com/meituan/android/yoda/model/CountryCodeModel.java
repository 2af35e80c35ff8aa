package com.meituan.android.yoda.model;

import com.meituan.android.yoda.bean.CountryCodeBean;
import com.meituan.android.yoda.bean.CountryCodeBean.CountryCodeItem;
import com.meituan.android.yoda.interfaces.ValueListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The countries and regions whose phone numbers a verification takes, in sections by the pinyin
 * initial of their names, the common ones first.
 */
public final class CountryCodeModel {

    private static final CountryCodeModel INSTANCE = new CountryCodeModel();

    private final List<CountryCodeBean> countryCodes;

    private CountryCodeModel() {
        List<CountryCodeBean> list = new ArrayList<>();
        list.add(section("常用", "中国", "+86", "中国香港", "+852", "中国澳门", "+853", "中国台湾", "+886"));
        list.add(section("A", "澳大利亚", "+61"));
        list.add(section("H", "韩国", "+82"));
        list.add(section("J", "加拿大", "+1"));
        list.add(section("M", "马来西亚", "+60", "美国", "+1"));
        list.add(section("R", "日本", "+81"));
        list.add(section("X", "新加坡", "+65"));
        list.add(section("Y", "英国", "+44"));
        countryCodes = list;
    }

    public static CountryCodeModel getInstance() {
        return INSTANCE;
    }

    /** Hands the list to listener. */
    public void loadCountryCodes(ValueListener<List<CountryCodeBean>> listener) {
        listener.onEvent(countryCodes);
    }

    private static CountryCodeBean section(String title, String... namesAndCodes) {
        CountryCodeItem[] items = new CountryCodeItem[namesAndCodes.length / 2];
        for (int i = 0; i < items.length; i++) {
            items[i] = new CountryCodeItem(namesAndCodes[2 * i], namesAndCodes[2 * i + 1]);
        }
        return new CountryCodeBean(title, Arrays.asList(items));
    }
}
