/*
 * Holds the title, description, correct and incorrect resource ids for one sample menu example;
 * @Keep stops shrinking from stripping it.
 */
package com.sankuai.wme.wmproduct.exfood.picture.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

/**
 * 范例菜单数据结构
 */
@Keep
public class MenuSampleModel {

    /**
     * demo标题
     */
    public int demoTitleResId;

    /**
     * demo描述
     */
    public int demoDescriptionResId;

    public int correctResId;

    public int incorrectResId;

    static {
        Paladin.record(1082956447734863317L);
    }

    /**
     * The argument order puts incorrect before correct, while fields are assigned by name, so
     * swapping the last two arguments swaps the two resources.
     */
    public MenuSampleModel(int demoTitleResId, int demoDescriptionResId, int incorrectResId, int correctResId) {
        this.demoTitleResId = demoTitleResId;
        this.demoDescriptionResId = demoDescriptionResId;
        this.correctResId = correctResId;
        this.incorrectResId = incorrectResId;
    }
}
