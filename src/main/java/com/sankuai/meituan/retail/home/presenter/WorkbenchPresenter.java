package com.sankuai.meituan.retail.home.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.workbench2.model.ImportantMsg;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the old workbench screen: the menu comes from the stored RetailPoiInfo, the title
 * from the current store, and the banner from the workbench's important-message request
 * (workbench2's WorkbenchService). Requests carry the view's identity tag, which the fragment
 * cancels in onDestroy.
 */
public class WorkbenchPresenter extends BasePresenter2<WorkbenchContract.WorkbenchView> {

    public WorkbenchPresenter() {
    }

    public void loadMenu() {
        if (view == null) {
            return;
        }
        List<RetailMenuConfig> menus = RestaurantManager.getRetailPoiInfo().getMenuConfig();
        view.updateMenu(menus == null ? new ArrayList<RetailMenuConfig>() : menus);
    }

    /**
     * After a store switch: loads the new store's RetailPoiInfo; once saved, the screen's
     * RetailPoiInfo observer reloads the menu.
     */
    public void resetPoi() {
        if (view == null) {
            return;
        }
        PresenterManager.getInstance().attach(new RetailPoiPresenter(ObjectIdentity.getRequestTag(view)));
    }

    public void refreshData() {
        if (view == null) {
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        view.updatePoiTitle(PoiManager.getInstance().isSinglePoi(), poiInfo == null || poiInfo.poiName == null ? "" : poiInfo.poiName);
        WMNetwork.request(WMNetwork.getService(WorkbenchService.class).getMessageCount(), new ResponseSubscriber<BaseResponse<ImportantMsg>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ImportantMsg> response) {
                // The view may have been detached while the request was running. An important
                // flag of 0 means there is no banner to show.
                if (view != null) {
                    view.updateImportantInfo(response.data == null || response.data.important == 0 ? null : response.data.important_msg);
                }
            }
        }, ObjectIdentity.getRequestTag(view));
    }
}
