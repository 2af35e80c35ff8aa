/*
 * Holds one product field's edit rule as three ints: a field ID, a field status and an
 * editable-rule type. The constants give field ID values from TITLE through UPCCODE.
 */
package com.sankuai.meituan.retail.bean;

import java.io.Serializable;

/**
 * 商品信息单字段可编辑配置
 */
public class WmProductFieldRuleVo implements Serializable {

    public static final int TITLE = 1;
    public static final int SPEC = 2;
    public static final int WEIGHT = 3;
    public static final int UNIT = 4;
    public static final int BRAND = 5;
    public static final int CATEGORY = 6;
    public static final int NAME = 7;
    public static final int UPCCODE = 9;

    // 字段ID
    public int fieldId;
    // 字段状态
    public int fieldStatus;
    // 可编辑规则类型
    public int editableRuelType;
}
