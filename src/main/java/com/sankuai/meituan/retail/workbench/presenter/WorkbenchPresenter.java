package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.workbench.bean.ImportantMsg;
import com.sankuai.meituan.retail.workbench.service.WorkbenchService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the workbench screen (workbench/view/WorkbenchFragment): the store title from the
 * current store, the menu from the stored RetailPoiInfo and the banner from the workbench's
 * important-message request. Requests carry the view's request tag. Same sources as
 * home/presenter/WorkbenchPresenter, reporting through this screen's view methods.
 */
public class WorkbenchPresenter extends BasePresenter2<WorkbenchContract.WorkbenchView> {

    public WorkbenchPresenter() {
    }

    /**
     * After a store switch: loads the new store's RetailPoiInfo; once saved, the screen's
     * RetailPoiInfo observer reloads the store.
     */
    public void reset() {
        if (view == null) {
            return;
        }
        PresenterManager.getInstance().attach(new RetailPoiPresenter(view.getRequestTag()));
    }

    public void loadPoi() {
        if (view == null) {
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        view.showPoi(PoiManager.getInstance().isSinglePoi(), poiInfo == null || poiInfo.poiName == null ? "" : poiInfo.poiName);
    }

    public void loadMenus() {
        if (view == null) {
            return;
        }
        List<RetailMenuConfig> menus = RestaurantManager.getRetailPoiInfo().getMenuConfig();
        view.showMenus(menus == null ? new ArrayList<RetailMenuConfig>() : menus);
    }

    public void loadMessage() {
        if (view == null) {
            return;
        }
        WMNetwork.request(WMNetwork.getService(WorkbenchService.class).getMessageCount(), new ResponseSubscriber<BaseResponse<ImportantMsg>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ImportantMsg> response) {
                // The view may have been detached while the request was running. An important
                // flag of 0 means there is no banner; an empty link hides it.
                if (view == null) {
                    return;
                }
                ImportantMsg.ImportantInfo info = response.data == null || response.data.important == 0 ? null : response.data.important_msg;
                view.showMessage(info == null ? null : info.title, info == null ? null : info.link_url);
            }
        }, view.getRequestTag());
    }

    /**
     * Called with loadMenus and loadMessage on resume. No status request of this screen is in the
     * sources, so there is nothing to load here.
     */
    public void loadStatus() {
    }
}
