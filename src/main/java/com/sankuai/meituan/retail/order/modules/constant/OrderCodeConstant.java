/*
 * Lists response codes as strings, so a check must compare with equals, and leading zeros are
 * kept, as in 0000.
 */
package com.sankuai.meituan.retail.order.modules.constant;

/**
 * Description:移动端各类型错误码
 *
 */

public interface OrderCodeConstant {
    String CODE_0000     = "0000";
    String CODE_1001     = "1001";
    String CODE_1002     = "1002";
    String CODE_1003     = "1003";
    String CODE_4033     = "4033";
    String CODE_1004     = "1004";
    String CODE_1007     = "1007";
    String CODE_2002     = "2002";
    String CODE_2010     = "2010";
    String CODE_3001     = "3001";
    String CODE_8001     = "8001";
    /**
     * Each eight-digit code here joins two four-digit codes that are also listed. For example,
     * 30011001 is 3001 followed by 1001, and 40122002 is 4012 followed by 2002.
     */
    String CODE_30011001 = "30011001";
    String CODE_30011002 = "30011002";
    String CODE_30012002 = "30012002";
    String CODE_5001     = "5001";
    String CODE_999      = "999";
    String CODE_4015     = "4015";
    String CODE_4001     = "4001";
    String CODE_40011001 = "40011001";
    String CODE_40012002 = "40012002";
    String CODE_4011     = "4011";
    String CODE_40111001 = "40111001";
    String CODE_40112002 = "40112002";
    String CODE_4012     = "4012";
    String CODE_40121001 = "40121001";
    String CODE_40122002 = "40122002";
}
