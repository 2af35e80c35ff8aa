package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.TimeUtil2;

/**
 * Presenter of the processing-order page (RetailOrderProcessingFragment): the orders of the newer
 * workbench's processing tab with its default filter (OrderProcessingPresenter, query code 1, no time
 * window), sorted by the sort type the page picks, which is kept per poi like the newer tab keeps it.
 */
public class ProcessingPresenter extends OrderDbPresenter {

    private int sortType = RetailInfoHelper.getLocalSPForPoi().processSortType;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        localSP.processSortType = sortType;
        localSP.apply();
    }

    @Override
    protected OrderQueries.OrderQuery getQuery() {
        long since = !PoiLicenseHelper.isPlatformDelivery()
                ? TimeUtil2.getNowFormattedTimestamp("yyyy-MM-dd") - 3600000
                : TimeUtil2.getServerTimeMillis() - 86400000;
        return OrderQueries.jointOrderPoiQuery(pageIndex, 20, since / 1000, 1, -1, -1, sortType);
    }
}
