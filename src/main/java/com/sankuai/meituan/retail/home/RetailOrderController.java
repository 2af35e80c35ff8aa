/*
 * Supplies the order module with its controller: each createController call builds a new
 * WorkbenchTabProvider bound to the given Context. Nothing is cached, so the retail workbench
 * serves as the BaseOrderController.
 */
package com.sankuai.meituan.retail.home;

import android.content.Context;

import com.sankuai.wme.orderapi.controller.IOrderController;
import com.sankuai.meituan.retail.workbench2.common.WorkbenchTabProvider;
import com.sankuai.wme.orderapi.controller.BaseOrderController;

/**
 * 订单相关模块功能代理类
 */
public class RetailOrderController implements IOrderController {

    public static final String TAG = "RetailOrderController ";

    @Override
    public final BaseOrderController createController(Context context) {
        return new WorkbenchTabProvider(context);
    }
}
