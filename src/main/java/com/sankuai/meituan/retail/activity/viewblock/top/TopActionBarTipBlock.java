package com.sankuai.meituan.retail.activity.viewblock.top;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.activity.viewblock.ViewBlock;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.meituan.retail.domain.usecase.GetGuideStatusUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.TagTypeViewModel;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo;
import com.sankuai.meituan.retail.model.RetailAuditBannerResponse;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.util.product.list.AuditStatusTracker;
import com.sankuai.meituan.retail.widget.AuditTipView;
import com.sankuai.meituan.retail.widget.RetailFoodActionBarView;

import android.arch.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Top block of the product list page: the action bar (search, scan, more/drafts) and the audit tip
 * below it. Counts, drafts, guide status and audit banners are loaded through
 * TopActionBarPresenter; what the page must react to goes back through TopBarCallback.
 */
public final class TopActionBarTipBlock extends ViewBlock implements TopActionBarContract.View2 {

    /**
     * Implemented by the page that hosts the block.
     */
    public interface TopBarCallback {
        void resetCheckStatusLoadData();

        void onSubmitAudit();

        void resetSellStatus(int sellStatus);

        void resetCustomView(View view, boolean isShowBack);

        void setCategoryFirst(boolean isFirst);

        void bottomBindTotalCount(int totalCount);

        void setTopRightWidget(boolean showStatBar);

        void resetBottomButtonStatus(boolean isSortAble, int status);
    }

    /**
     * Posted on EventBus once the product recommendation has been closed.
     */
    public static final class CloseRecommendEvent {
        public boolean showRecommend;
    }

    public final ActivityLifeCycleHost host;
    public final String requestTag;
    public final TopBarCallback callback;
    public final GuideManager2 guideManager;
    public final TopActionBarPresenter presenter;
    public RetailFoodActionBarView actionBarView;
    public AuditTipView auditTipView;
    public AppBarLayout appBarLayout;
    public ShopConfigResponse.ShopConfig shopConfig;
    public RetailGuideStatus guideStatus;
    public ArrayList<RetailAuditBannerResponse.AuditSceneInfoVo> auditScenes;
    public boolean showBag;
    public int sellStatus = -1;
    /**
     * Cleared when the draft guide or the "more" popup has been dealt with.
     */
    public boolean draftGuideShown;

    public TopActionBarTipBlock(@NonNull ActivityLifeCycleHost host, String requestTag, TopBarCallback callback, GuideManager2 guideManager) {
        super(host.getActivity());
        this.host = host;
        this.requestTag = requestTag;
        this.callback = callback;
        this.guideManager = guideManager;
        this.presenter = new TopActionBarPresenter(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        auditTipView = new AuditTipView(context);
        auditTipView.setVisibility(View.GONE);
        root.addView(auditTipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(root);
        return root;
    }

    /**
     * Puts the product list action bar into the page's title area.
     */
    public void initActionBar() {
        actionBarView = new RetailFoodActionBarView(context, sellStatus, showBag, this);
        callback.resetCustomView(actionBarView, true);
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
        if (actionBarView != null) {
            actionBarView.setSellStatus(sellStatus);
        }
    }

    public void setShopConfig(ShopConfigResponse.ShopConfig shopConfig) {
        this.shopConfig = shopConfig;
    }

    /**
     * Reloads the draft count shown in the "more" popup.
     */
    public void refreshDraftEntry() {
        presenter.loadDraftCount(requestTag);
    }

    /**
     * Asked by the action bar when its popup opens before any draft count arrived.
     */
    public void isVisible() {
        refreshDraftEntry();
    }

    /**
     * Asks which product list guides (tutorial, housekeeper) may be shown.
     */
    public void initGuide(ShopConfigResponse.ShopConfig shopConfig) {
        this.shopConfig = shopConfig;
        presenter.loadGuideStatus(Arrays.asList(GetGuideStatusUseCase.STATE_THREE, GetGuideStatusUseCase.STATE_FOUR), getPoiId());
    }

    /**
     * The action bar's search opens with the task the page was started for.
     */
    public void initTaskInfo(Activity activity, ShopConfigResponse.ShopConfig shopConfig) {
        if (actionBarView != null) {
            actionBarView.setTaskId(IntentExtras.getLongExtra(activity.getIntent(), "taskId", 0L));
            actionBarView.setTaskGroupId(IntentExtras.getLongExtra(activity.getIntent(), "taskGroupId", 0L));
        }
    }

    /**
     * Takes the loaded shop config and loads the product counts for it.
     */
    public void bindShopConfig(ShopConfigResponse.ShopConfig shopConfig, ActionBar actionBar) {
        this.shopConfig = shopConfig;
        presenter.loadRetailCount(requestTag, false);
    }

    public void bindAuditTip(PoiAuditStatus poiAuditStatus) {
        if (poiAuditStatus instanceof MagicCubePoiAuditInfo) {
            auditTipView.setAuditStatus((MagicCubePoiAuditInfo) poiAuditStatus);
        }
    }

    /**
     * The tip is shown for a magic cube store whose products are not yet audited as passed.
     */
    public void refreshAuditTipVisibility(PoiAuditStatus poiAuditStatus, ShopConfigResponse.ShopConfig shopConfig) {
        boolean visible = poiAuditStatus instanceof MagicCubePoiAuditInfo && shopConfig != null && shopConfig.magicCubeDisplay
                && poiAuditStatus.getStatus() != WmAuditStatus.STATUS_FOOD_AUDIT_PASSED;
        auditTipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showAuditStatus(PoiAuditStatus poiAuditStatus) {
        if (poiAuditStatus instanceof MagicCubePoiAuditInfo) {
            AuditStatusTracker.reportStatusView((MagicCubePoiAuditInfo) poiAuditStatus);
        }
    }

    public void setProductCount(int productCount) {
        auditTipView.setProductNumber(productCount);
    }

    /**
     * 审核条在加载完配置后，再去请求数据做展示
     */
    public void fetchAuditBanner() {
        presenter.loadAuditBanner();
    }

    /**
     * The count entry of the given sell status among the current tag counts, or null.
     */
    public GetCountByTagIdFormatEntity getCountEntity(int sellStatus) {
        List<GetCountByTagIdFormatEntity> counts = ViewModelProviders.of(host.getActivity()).get(TagTypeViewModel.class).getTagTypes().getValue();
        if (counts == null) {
            return null;
        }
        for (GetCountByTagIdFormatEntity entity : counts) {
            if (entity != null && entity.getSellStatus() == sellStatus) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public String getPoiId() {
        return RestaurantManager.getWmPoiId();
    }

    @Override
    public FragmentActivity getActivity4() {
        return host.getActivity();
    }

    @Override
    public void hide() {
        guideManager.dismissAllGuides();
    }

    @Override
    public void setVisible(boolean visible) {
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        setVisible(true);
    }

    @Override
    public void showAuditBanners(ArrayList<RetailAuditBannerResponse.AuditSceneInfoVo> auditScenes) {
        this.auditScenes = auditScenes;
    }

    @Override
    public void showBannerError() {
        this.auditScenes = null;
    }

    @Override
    public void showDraftCount(DraftProductCountModel draftProductCountModel) {
        if (actionBarView != null) {
            actionBarView.setDraftProductCount(draftProductCountModel);
        }
    }

    @Override
    public void showGuideStatus(RetailGuideStatus retailGuideStatus) {
        this.guideStatus = retailGuideStatus;
    }

    @Override
    public void showRetailCount(RetailCount retailCount) {
        showBag = retailCount.isShowPkg();
        if (actionBarView != null) {
            actionBarView.setShowBag(showBag);
        }
        callback.bottomBindTotalCount(retailCount.total);
    }
}
