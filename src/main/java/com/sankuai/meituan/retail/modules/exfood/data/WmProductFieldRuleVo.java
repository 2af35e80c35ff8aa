/*
 * Serializable rule entry for one product field. It holds the field's id, its edit or selection
 * rule type and its status, all as plain ints. The int constants below give a name to each kind of
 * product field.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class WmProductFieldRuleVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TITLE = 1;//商品名称
    public static final int SPEC = 2;//规格
    public static final int WEIGHT = 3;//重量
    public static final int UNIT = 4;//单位
    public static final int BRAND = 5;//品牌
    public static final int CATEGORY = 6;//分类
    public static final int NAME = 7;//名称
    public static final int UPCCODE = 9;//条码

    /**
     * 字段id
     */
    public int fieldId;

    /**
     * 字段的编辑/选中赋值类型
     */
    public int editableRuelType;

    /**
     * 字段状态
     */
    public int fieldStatus;
}
