/*
 * Plain data holder of public int and string fields describing one check's outcome, with no logic
 * beyond its BaseBean parent.
 */
package com.sankuai.wme.wmproduct.food.foodinfo.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

public class ValidArg extends BaseBean<ValidArg> {
    static {
        Paladin.record(5241400083379847512L);
    }
    public int type;// 类型
    public int code;// 返回码
    public String tips;// 结果提示。
    public int regionMin;// 数字最小值
    public int regionMax;// 数字最大值
    public int maxLength; //描述最大长度
}
