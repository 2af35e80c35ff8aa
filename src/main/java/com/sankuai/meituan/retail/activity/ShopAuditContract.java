/*
 * Declares both sides of a shop audit screen in MVP form. The presenter queries the audit status
 * and the shop config, decides what to show, and calls back into the view to show guides, category
 * states and progress, and to bind audit data. The view reports nothing back through this
 * contract, so control flows from the presenter to the view.
 */
package com.sankuai.meituan.retail.activity;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.mvpbase.ViewMarker;

import java.util.List;

public interface ShopAuditContract {

    interface ShopAuditView {
        /**
         * 加载 BottomView
         */
        void refreshBottomView();

        /**
         * 隐藏加载框
         */
        void hiddenProgressDialog();

        /**
         * 重新拉audit状态
         */

        void reloadStatus();

        /**
         * Interface fields are implicitly public static final, so this is a shared constant of
         * 1000 ms, not per-view state.
         */
        int DEFAULT_TIMEOUT_MS = 1000;

        /**
         * 展示加载框
         */
        void showProgressDialog();

        /**
         * 隐藏或显示 CategoryView 的数据状态
         *
         * @param visibility data visible show GONE hide
         */
        void setCategoryDataVisibility(int visibility);

        /**
         * 隐藏或显示 CategoryView 的空内容状态
         *
         * @param visibility data visible show GONE hide
         */
        void setCategoryEmptyViewVisibility(int visibility);

        /**
         * 显示新手商家引导条
         */
        void showBeginnerGuideStatus();

        /**
         * 显示营业引导条
         */
        void showBackOpenBussinessGuide();

        /**
         * 竖版资料状态完成
         *
         * @param poiAuditStatus poiAuditStatus
         */
        void onPoiAuditStatusCompleted(@Nullable PoiAuditStatus poiAuditStatus);

        /**
         * 加载配置
         *
         * @param shopConfig shopConfig，可为空
         */
        void loadShopConfig(@Nullable ShopConfigResponse.ShopConfig shopConfig);

        /**
         * 初始化空的分类
         */
        void initEmptyNoneCategory();

        /**
         * Neither bind method marks its argument as nullable, unlike the two methods above it.
         */
        void bindWmAuditStatus(WmAuditStatus wmAuditStatus);

        void bindMagicCubePoiAuditInfo(MagicCubePoiAuditInfo magicCubePoiAuditInfo);
    }

    /**
     * Presenter side of the contract; through ViewMarker it also carries whatever ViewMarker
     * declares.
     */
    interface ShopAuditPresenter extends ViewMarker {


        /**
         * 分类为商家为空
         */
        void onCategoryEmpty();

        /**
         * 新手引导
         */
        void onBeginnerGuide();

        /**
         * 前往营业
         */
        void onBackOpenGuide();

        void onAuditPassed();

        void loadShopConfig();

        void showAuditStatus(PoiAuditStatus poiAuditStatus);

        /**
         * 展示ShopConfig状态
         */
        void showShopConfig(ShopConfigResponse.ShopConfig shopConfig);

        /**
         * Takes no arguments, like loadShopConfig; the result is handed on through showShopConfig,
         * which takes the config.
         */
        void fetchShopConfig();

        /**
         * 查询审核状态
         */
        void queryAuditStatus();

        /**
         * 展示类目
         */
        void showCategoryBlocks(List<Integer> categoriesForShow, GuideManager2 guideManager);

        /**
         * 展示错误
         */
        void showError(String errorMsg);

        /**
         * Takes a string parameter named errorMsg, the same as showError.
         */
        void submitAuditMessage(String errorMsg);

    }
}
