/*
 * Holds one public, mutable string value set at construction, with a static Paladin record call.
 */
package com.sankuai.meituan.retail.bean;

import com.meituan.android.paladin.Paladin;

public class StringBean {

    static {
        Paladin.record(-825706450062295216L);
    }

    public String value;

    public StringBean(String value) {
        this.value = value;
    }
}
