/*
 * Serializable holder of one status code using the DEFAULT, LESS and MORE constants; @Keep marks
 * it to survive code shrinking, and status starts at 0, DEFAULT.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

@Keep
public class TagFlagOfPoiStatus implements Serializable {
    //默认
    public static final int DEFAULT = 0;

    //不合格
    public static final int LESS = 1;

    //合格
    public static final int MORE = 2;

    //0表示默认，1表示不合格，2表示合格
    public int status;

    static {
        Paladin.record(2215996355876580054L);
    }
}
