/*
 * Serializable entry for one correction, with public fields for an integer correction type, the
 * corrected text and a picture address string.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CorrectReqModel implements Serializable {
    static {
        Paladin.record(-422147545770346518L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public int field; // 纠错类型
    public String correct; // 纠错内容
    public String pics; // 纠错图片地址


}
