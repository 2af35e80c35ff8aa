/*
 * Shared result keys, request codes and the view interface for logistics settings: the view offers
 * map refresh, period adding and editing, loading indicators, controlled info, submitting a
 * logistics change and its Handler.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.presenter;

import android.os.Handler;

import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.PeriodSelection;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;

public interface LogisticsContract {
    
    String RESULT_DATA_KEY =  "resultData";
    String PICKING_TIME_KEY = "pickingTime";
    
    /**
     * The values 10 and 20 differ, so a caller passing either to editPeriod can tell normal and
     * special period requests apart.
     */
    int REQUEST_CODE_PERIOD = 10;
    int REQUEST_CODE_SPECIAL_PERIOD = 20;

    interface LogisticsView {

        void refreshMap();

        PeriodSelection getPeriodFlutterVO(RetailPlanEntity rangePlanVO);

        void addSpecialPeriod(int position, String resultDataKey);

        void addNormalPeriod();

        RetailControlledInfo getControlledInfo();

        void postShowLoading(String specialPeriodLoading);

        void postHideLoading();

        void editPeriod(int requestCode, LogisticsPeriod logisticsPeriod);

        void submitChangeLogistics(String Cls);

        Handler getHandler();
    }

}
