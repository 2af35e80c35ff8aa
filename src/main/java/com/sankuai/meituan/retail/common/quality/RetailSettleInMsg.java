/*
 * Fixed message strings for the settle-in location and address flow. Each begins with a numeric
 * code, then " - " and a description. The source-retained @StringDef lets lint limit annotated
 * parameters to these seven values.
 */
package com.sankuai.meituan.retail.common.quality;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 零售入驻sdk自定义错误msg
 */
@StringDef(value = {RetailSettleInMsg.SETTLE_IN_LOCATION_PERMISSION_CHECK_FAILED,
        RetailSettleInMsg.SETTLE_IN_RETURN_ADDRESS_EMPTY,
        RetailSettleInMsg.SETTLE_IN_RETURN_ADDRESS_EXCEPTION,
        RetailSettleInMsg.SETTLE_IN_RETURN_ADDRESS_SUCCESS,
        RetailSettleInMsg.SETTLE_IN_RETURN_CURRENT_LOCATION_SUCCESS,
        RetailSettleInMsg.SETTLE_IN_START_GET_CURRENT_LOCATION,
        RetailSettleInMsg.SETTLE_IN_START_SELECT_ADDRESS})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface RetailSettleInMsg {
    // The leading codes are not unique: 1 starts both this and the location message, and 0 starts
    // both success messages, so only the full string tells them apart.
    String SETTLE_IN_START_SELECT_ADDRESS = "1 - 开始选择地址";
    String SETTLE_IN_RETURN_ADDRESS_SUCCESS = "0 - 成功返回地址信息";
    String SETTLE_IN_RETURN_ADDRESS_EXCEPTION = "1003 - 返回经纬度坐标异常，经或纬度<=0";
    String SETTLE_IN_RETURN_ADDRESS_EMPTY = "1002 - 返回数据为空";
    String SETTLE_IN_START_GET_CURRENT_LOCATION = "1 - 开始获取当前手机经纬度";
    String SETTLE_IN_RETURN_CURRENT_LOCATION_SUCCESS = "0 - 成功返回经纬度坐标";
    String SETTLE_IN_LOCATION_PERMISSION_CHECK_FAILED = "1001 - 定位权限检查失败";
}
