/*
 * Generic envelope that every typed message bean extends: an int type plus a payload of type T. T
 * is bounded to the nested Data class, so each subclass picks its payload by extending Data.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

@Keep
public class GeneralMsgTypeModel<T extends GeneralMsgTypeModel.Data> extends BaseGeneralMsgModel {
    static {
        Paladin.record(-3153085238393764937L);
    }

    // 类型
    public int type;
    // 数据
    public T data;

    /**
     * Empty Serializable marker that each payload class extends.
     */
    @Keep
    public static class Data implements Serializable {

    }
}
