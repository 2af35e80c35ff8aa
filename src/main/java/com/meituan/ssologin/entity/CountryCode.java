package com.meituan.ssologin.entity;

import java.io.Serializable;

/**
 * A country or region in the calling-code picker: English and Chinese name, calling code and
 * the upper-case pinyin initial of the Chinese name, which the list is grouped by.
 */
public class CountryCode implements Serializable {
    private String en;
    private String zh;
    private String code;
    private String pyFirst;

    public CountryCode(String en, String zh, String code, String pyFirst) {
        this.en = en;
        this.zh = zh;
        this.code = code;
        this.pyFirst = pyFirst;
    }

    public String getEn() {
        return en;
    }

    public String getZh() {
        return zh;
    }

    public String getCode() {
        return code;
    }

    public String getPyFirst() {
        return pyFirst;
    }
}
