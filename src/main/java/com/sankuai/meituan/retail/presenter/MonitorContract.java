/*
 * Pairs a view that receives monitor list data with a presenter that loads it, both extending the
 * shared Exfood contract types.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;

public interface MonitorContract {
    interface View2 extends ExfoodContract.ExfoodView {
        void onGetProductMonitorList(InfoMonitorRespData infoMonitorRespData);
    }

    interface Presenter extends ExfoodContract.ExfoodPresenter{
        void loadMonitorList();
    }

}
