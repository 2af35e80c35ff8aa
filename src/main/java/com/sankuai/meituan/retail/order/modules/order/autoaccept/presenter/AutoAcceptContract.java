/*
 * Pairs a presenter interface and a view interface for the auto-accept settings screen, both built
 * on the MVP base types. The view side holds show and hide toggles for two setting blocks, a
 * receiver for the loaded OrderSettingItem list and a title setter. It also gives the lifecycle,
 * context and network tag a presenter needs for its requests. The presenter side declares only
 * argument-free notification hooks.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.bean.OrderSettingItem;

import java.util.List;

public interface AutoAcceptContract {
    interface AutoAcceptPresenter extends MarkerInterface {

        void getView();

        void onSettingSaved();

        void onRequestFinished();

        void onDataLoaded();
    }

    interface AutoAcceptView extends ViewHost {
        void showAutoAcceptOrderSetting();

        void showAutoSendDeliverySetting();

        void onGetSettingList(List<OrderSettingItem> orderSettingItemList);

        void hiddenAutoAcceptOrderSetting();

        void hiddenAutoSendDeliverySetting();

        Lifecycle getLifecycle();

        Context getContext();

        void setAutoSendDeliverySettingTitle(String text);

        void hideProgress();

        String getNetWorkTag();
    }
}
