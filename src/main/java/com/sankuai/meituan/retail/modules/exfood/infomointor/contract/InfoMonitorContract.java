package com.sankuai.meituan.retail.modules.exfood.infomointor.contract;

import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;

/**
 * Contract of the product monitor screen: the view gets the loaded list, or null when loading failed.
 */
public interface InfoMonitorContract {

    interface InfoMonitorView {
        void onGetProductMonitorList(InfoMonitorRespData infoMonitorRespData);

        String getNetWorkTag();
    }
}
