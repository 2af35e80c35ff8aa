package com.sankuai.meituan.retail.order.modules.constant;

/**
 *
 * Description: 用于标记常量
 */

public interface FlagConstant {

    //&false
    int FLAG_FALSE = 0;

    //&true
    int FLAG_TRUE = 1;
}
