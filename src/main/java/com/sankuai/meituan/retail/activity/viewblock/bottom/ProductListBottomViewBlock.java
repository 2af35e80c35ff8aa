/*
 * Runs the bottom action bar of a product list screen. It inflates an ExFoodBottomView, feeds it
 * tag, shop config, sort state and item count, and turns its click callbacks into navigation to
 * edit, search, scan or cube creation pages, each paired with analytics events. The constructor
 * registers the block with the activity host, so every onResume makes the BottomPresenter reload
 * creation ways, which return through showWays and are stored on the bottom view. Most setters
 * write straight into public fields of foodBottomView, so the ones without a null check need
 * createView to have run first. A creation choice arrives either directly through
 * onCreateWaySelected or as an activity result that handleActivityResult parses into a call on the
 * bottom view.
 */
package com.sankuai.meituan.retail.activity.viewblock.bottom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.activity.viewblock.ViewBlock;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper.EventBuilder;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.constant.RetailCreateWayEnum;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.meituan.retail.model.CreateProductWayVo;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.ocean.OceanReporter2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.util.product.list.ProductListTracker;
import com.sankuai.meituan.retail.widget.ExFoodBottomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductListBottomViewBlock extends ViewBlock
    	implements ActivityLifeCycleHost.ActivityLifeCycleCallback, ExFoodBottomView.ActionCallback, BottomContract.View2 {
    /**
     * Value of shopConfig.upcStatus that makes isVisible return true; that flag is then passed to
     * the edit pages.
     */
    public final static int VISIBLE_MODE = 1;

    /**
     * Mirrored into foodBottomView by setShopConfig. While it is null, startCreateProductFlow
     * returns without navigating and isVisible is false.
     */
    @Nullable
    public ShopConfigResponse.ShopConfig shopConfig;

    /**
     * Kept equal to foodBottomView.selectedTagValue. It is passed as the preset tag to create
     * pages unless the shop's B-template flag is 1.
     */
    public TagValue selectedTag;

    public ExFoodBottomView foodBottomView;
    public ManageCategoryCallback manageCategoryCallback;
    public GuideManager2 guideManager;
    public ActivityLifeCycleHost host;

    public BottomPresenter presenter;

    public interface ManageCategoryCallback {
        void clickManageCategoryToSkip();
    }

    /**
     * Registering through addLifeCycle is what routes onResume and onDestroy here. spuPoiCode is
     * used only by the presenter.
     */
    public ProductListBottomViewBlock(@NonNull ActivityLifeCycleHost host, String spuPoiCode, ManageCategoryCallback manageCategoryCallback, GuideManager2 guideManager) {
        super(host.getActivity());
        this.host = host;
        this.manageCategoryCallback = manageCategoryCallback;
        this.guideManager = guideManager;
        host.addLifeCycle(this);
        presenter = new BottomPresenter(this, spuPoiCode);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot set to true, LayoutInflater.inflate returns the container itself, so
        // rootView is the container and findViewById searches all of it.
        rootView = inflater.inflate(R.layout.retail_product_list_bottom, container, true);
        foodBottomView = (ExFoodBottomView) rootView.findViewById(R.id.rl_bottom_actionbtn);
        foodBottomView.setmGuideManager(guideManager);
        return rootView;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    /**
     * 设置底部按钮栏可见性
     *
     * @param visible 是否可见
     */
    public void setBottomViewVisible(boolean visible) {
        foodBottomView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void show() {

    }

    /**
     * @param poiAuditInfoVo 请注意：poiAuditInfoVo可能为null!!!
     * @param sortRule       排序规则
     */
    public void updateFoodSortOnUi(@Nullable PoiAuditStatus poiAuditInfoVo, int sortRule) {
        // This overload also installs this block as the bar's action callback, so findView
        // receives clicks only after it has run once.
        foodBottomView.setFoodBottomViewActionCallback(this);
        foodBottomView.setFoodSortEnable(true, sortRule);
        foodBottomView.setFoodCategoryManagerEnbale(true);

        // Audit status 2 hides the bar with GONE, which frees its layout space. A null status or
        // any other value shows it.
        if (poiAuditInfoVo != null && poiAuditInfoVo.getStatus() == 2) {
            foodBottomView.setVisibility(View.GONE);
        } else {
            foodBottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. The loaded ways come back asynchronously through showWays rather
        // than as a return value.
        presenter.loadWays();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed when the activity is destroyed; each may be null and is
        // checked separately.
        if (foodBottomView != null) {
            if (foodBottomView.guideDialog != null) {
                foodBottomView.guideDialog.dismiss();
            }
            if (foodBottomView.bottomDialog != null) {
                foodBottomView.bottomDialog.dismiss();
            }
        }
    }

    /**
     * 跳转方法
     *
     * @param clickType 点击类型
     */
    @Override
    public void findView(int clickType) {
        // Click types: 0 reports and asks the outer callback to open category management; 1 and 3
        // only report; 2 opens the edit page; 6 opens standard product search. Any other value is
        // ignored.
        switch (clickType) {
            case 0:
                reportEvent("");
                hide();
                break;
            case 1:
                reportEvent("");
              break;

            case 2://b_tegmiqes
                TagValue tagValue = selectedTag;
                //只有当非模板用户时，才传递TagValue
                LocalSP poiLocalSP = RetailInfoHelper.getLocalSPForPoi();
                // When the B-template flag is 1, the tag is dropped and the edit page receives
                // null. With no LocalSP, the selected tag is kept.
                if (poiLocalSP != null && poiLocalSP.getIsUsedBTemplate() == 1) {
                    tagValue = null;
                }
                RetailRouter.openEditPage(host.getActivity(), tagValue, isVisible());
                // The category, modelId and params of this one builder are forwarded to
                // OceanReporter2 below, so both reporting channels receive identical data.
                AnalyticsHelper.EventBuilder eventBuilderB = AnalyticsHelper.createBuilder("", "b_tegmiqes")
                        .addParam("select_time",System.currentTimeMillis())
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
                eventBuilderB.sendClick();
                ProductListTracker.trackExpose();
                OceanReporter2.getInstance().report(eventBuilderB.category, eventBuilderB.modelId, eventBuilderB.params);
                break;
            case 3://增加打点
                Map<String,Object> map = new HashMap<>();
                map.put("select_time",System.currentTimeMillis());
                map.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
                map.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
                AnalyticsHelper.EventBuilder eventBuilderC = AnalyticsHelper.createBuilder("","");
                eventBuilderC.addParams(map);
                eventBuilderC.sendClick();
                // The same map instance goes to both the click builder and OceanReporter2.
                OceanReporter2.getInstance().report("","",map);
                break;
            case 6:// 商品库

                EventBuilder eventBuilderD = AnalyticsHelper.createBuilder("", "")
                        .addParam("select_time", System.currentTimeMillis())
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
                eventBuilderD.sendClick();
                OceanReporter2.getInstance().report(eventBuilderD.category, eventBuilderD.modelId, eventBuilderD.params);

                // Same template rule as case 2: the tag becomes null when getIsUsedBTemplate
                // returns 1.
                TagValue tag = selectedTag;
                //只有当非模板用户时，才传递TagValue
                LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                if (localSP != null && localSP.getIsUsedBTemplate() == 1) {
                    tag = null;
                }
                // Starts view timing on the shared OceanAcrossPageUtil singleton before navigating
                // away.
                OceanAcrossPageUtil.getInstance().markViewStart();
                // The last two arguments are 0 here. The SEARCH branch of onCreateWaySelected
                // passes 1 and a partSkuId in those positions.
                RetailRouter.openStandardProductSearch(host.getActivity(), tag, "", 0, 0, 0,0);
                break;
            default:
                break;
        }
    }

    /**
     * 通知外部跳转到分类管理
     */
    private void hide() {
        // Throws NullPointerException if the constructor was given a null callback.
        manageCategoryCallback.clickManageCategoryToSkip();
    }

    /**
     * Not null-checked, so it must follow createView. Passing initializing as true shows the bar's
     * empty layout.
     */
    public void setTagValues(boolean initializing, TagValue selectedTagValue, ArrayList<TagValue> values) {
        foodBottomView.tagValues = values;
        selectedTag = selectedTagValue;
        foodBottomView.selectedTagValue = selectedTagValue;
        foodBottomView.setEmptyLayoutVisible(initializing);
    }

    public void setShopConfig(@Nullable ShopConfigResponse.ShopConfig shopConfig) {
        this.shopConfig = shopConfig;
        // Can be called before createView; in that case only the field on this block is updated.
        if (foodBottomView != null) {
            foodBottomView.shopConfig = shopConfig;
        }
    }

    private boolean isVisible() {
        // Example: upcStatus 1 gives true; upcStatus 0 or a null config gives false.
        return shopConfig != null && shopConfig.upcStatus == VISIBLE_MODE;
    }

    public void setSelectedTag(TagValue selectedTagValue) {
        foodBottomView.selectedTagValue = selectedTagValue;
        selectedTag = selectedTagValue;
    }

    public void updateSortEnable(List<WmProductSpuVo> wmProductSpuVoList, int enableMode, int sortRule) {
        // A non-empty list with enableMode 2 disables sorting, and any other mode enables it. An
        // empty list always disables it; sortRule is passed through either way.
        if (!CollectionUtils2.isEmpty(wmProductSpuVoList)) {
            foodBottomView.setFoodSortEnable(enableMode != 2, sortRule);
        } else {
            foodBottomView.setFoodSortEnable(false, sortRule);
        }
    }

    public void setItemCount(int itemCount) {
        if (foodBottomView != null) {
            foodBottomView.itemCount = itemCount;
        }
    }

    public void updateFoodSortOnUi(final boolean enable, final int sortRule) {
        if (foodBottomView != null) {
            // Posting to the UI thread lets this be called from a background thread. The null
            // check itself runs on the calling thread.
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    foodBottomView.setFoodSortEnable(enable, sortRule);
                    foodBottomView.setFoodCategoryManagerEnbale(enable);
                }
            });
        }
    }

    private void setTaskInfo2(long taskId, long poiId, long userId) {
        if (foodBottomView != null) {
            foodBottomView.setTaskInfo(taskId, poiId, userId);
        }
    }

    /**
     * 显示创建方式列表或隐藏
     *
     * @param listVisible
     */
    public void setVisible(boolean listVisible) {
        // Acts only while the bar is VISIBLE. If it is INVISIBLE or GONE, the request is dropped.
        if (foodBottomView != null && foodBottomView.getVisibility() == View.VISIBLE) {
            foodBottomView.openCreateProductPage(true, listVisible, shopConfig);
        }
    }

    /**
     * Builds the event from the category id alone and sends it as a click.
     */
    private void reportEvent(String cid) {
        AnalyticsHelper.createBuilder(cid).sendClick();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(FragmentActivity activity, @Nullable Bundle savedInstanceState) {

    }

    /**
     * 打开魔方创建页
     *
     * @param partSkuId
     * @param sourceId
     * @param editPageOtherInfo
     */
    public void startCreateProductFlow(long partSkuId, int sourceId, String editPageOtherInfo) {
        // Returns silently when the shop config is missing or the context is not
        // RetailProductsActivity, because the cube page needs the config's cube switches and the
        // activity's task ids.
        if(shopConfig == null){
            return;
        }
        if (!(context instanceof RetailProductsActivity)) {
            return;
        }
        final RetailProductsActivity retailProductsActivity = ((RetailProductsActivity) context);
        int poiAuditStatus = retailProductsActivity.getCurrentStatus();
        // The page id is initialised just before it is read, so the cube page gets a fresh id
        // rather than the previous flow's id.
        OceanAcrossPageUtil.getInstance().initPageId();
        String pageId = OceanAcrossPageUtil.getInstance().pageId;

        // taskId and taskGroupId are read as fields of the activity and passed with the config's
        // cube switches into openRubikCube.
        long taskId = (retailProductsActivity).taskId;
        long taskGroupId = (retailProductsActivity).taskGroupId;
        // 跳转立方页面
        RetailRouter.openRubikCube(retailProductsActivity,
                false,
                poiAuditStatus,
                shopConfig.cubeCategoryDisplay,
                shopConfig.cubeSearchCreateSwitch,
                shopConfig.cubeUpcCreateSwitch,
                taskId,
                taskGroupId,
                pageId,
                true,
                partSkuId,
                sourceId,
                editPageOtherInfo);
    }

    private void addReportParams(EventBuilder eventBuilder, int opType) {
        if (eventBuilder == null) {
            return;
        }
        // Casts context without checking it. The only caller shown, onCreateWaySelected, confirms
        // it is a RetailProductsActivity first.
        eventBuilder.addParam("source_id", ((RetailProductsActivity) context).createOceanSource)
                .addParam("op_type", opType)
                .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                .addParam("select_time", System.currentTimeMillis())
                .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
    }

    /**
     * Handles the result returned by the create way selection page.
     *
     * @param requestCode result code
     * @param data        result data
     */
    public void handleActivityResult(int requestCode, Intent data) {
        if (foodBottomView == null) {
            return;
        }

        // The requestCode parameter is compared with result constants. RESULT_CANCELED only sends
        // a click event; RESULT_OK with non-null extras goes on to parse the selection.
        if (requestCode == Activity.RESULT_CANCELED) {
            AnalyticsHelper.createBuilder("", "", context).sendClick();
        } else  if(requestCode == Activity.RESULT_OK && data != null && data.getExtras() != null){
            Object object = data.getExtras().get("resultData");
            // Anything under resultData that is not a HashMap, including a missing entry, ends the
            // method silently.
            if (!(object instanceof HashMap)) {
                return;
            }
            HashMap hashMap = (HashMap) object;

            Object id = hashMap.get("select_item_id");
            // select_item_id must be an Integer. For example, 3 opens manual entry; 2 or any
            // unmatched value does nothing, because the switch has no default.
            if(!(id instanceof Integer)){
                return;
            }

            switch ((int) id){
                case 0:
                    foodBottomView.onScanSelected();
                    break;
                case 1:
                    foodBottomView.onSearchSelected();
                    break;
                case 3:
                    foodBottomView.onManualSelected();
                    break;
                case 4:
                Object cubeTab = hashMap.get("cube_tab_id");
                // A missing or non-Integer cube_tab_id falls back to onCubeSelected. Otherwise a
                // tab of 2, for example, calls onMagicCubeClickWithType(2).
                if(cubeTab == null || !(cubeTab instanceof Integer)){
                    foodBottomView.onCubeSelected();
                    break;
                }
                foodBottomView.onMagicCubeClickWithType((int)(Integer)cubeTab);
                break;
            }
        }
    }

    @Override
    public void showWays(List<CreateProductWayVo> createProductWayVos) {
        // A null list is ignored, so the previously stored ways remain.
        if (createProductWayVos != null && foodBottomView != null) {
            foodBottomView.createProductWayVos = createProductWayVos;
        }
    }

    public List<CreateProductWayVo> getCreateProductWays(){
        // Returns null before createView has run.
        return foodBottomView != null ? foodBottomView.getCreateProductWayVos() : null;
    }

    public void onCreateWaySelected(int ways, long partSkuId) {
        if (foodBottomView == null) {
            return;
        }
        if (!(context instanceof RetailProductsActivity)) {
            return;
        }

        RetailProductsActivity retailProductsActivity = (RetailProductsActivity) context;
        TagValue tagValue = selectedTag;
        // 只有当非模板用户时，才传递TagValue
        LocalSP poiLocalSP = RetailInfoHelper.getLocalSPForPoi();
        if (poiLocalSP != null && poiLocalSP.getIsUsedBTemplate() == 1) {
            tagValue = null;
        }

        int opType;

        // Sets op_type for reporting: scan 0, search 1, manual 2, photo 3. An unmatched way also
        // gets 3, opens nothing, but is still reported.
        if (ways == RetailCreateWayEnum.SCAN.createWayId) {
            OceanAcrossPageUtil.getInstance().switchPage(0);
            FoodUtil.startFoodScanActivityNew(retailProductsActivity, tagValue, true, 1, true, partSkuId);
            opType = 0;
        } else if (ways == RetailCreateWayEnum.SEARCH.createWayId) {
            OceanAcrossPageUtil.getInstance().switchPage(1);
            OceanAcrossPageUtil.getInstance().markViewStart();
            RetailRouter.openStandardProductSearch(retailProductsActivity, tagValue, "", 0, 0, 1,partSkuId);
            opType = 1;
        } else if (ways == RetailCreateWayEnum.MANUAL.createWayId) {
            // Manual and photo both call replacePage(2) instead of switchPage. They differ only in
            // the boolean passed to openEditPageFull, which is true for photo.
            OceanAcrossPageUtil.getInstance().replacePage(2);
            RetailRouter.openEditPageFull(retailProductsActivity, tagValue, isVisible(), false,partSkuId);
            MagicCubeReport.reportManualProductEntry();
            opType = 2;
        } else if (ways == RetailCreateWayEnum.PHOTO.createWayId) {
            OceanAcrossPageUtil.getInstance().replacePage(2);
            RetailRouter.openEditPageFull(retailProductsActivity, tagValue, isVisible(), true,partSkuId);
            MagicCubeReport.reportManualProductEntry();
            opType = 3;
        } else {
            opType = 3;
        }

        // Reporting happens after navigation has started. The parameters come from
        // addReportParams, and the same builder data goes to both channels after reportViewTime.
        EventBuilder builder = AnalyticsHelper.createBuilder("", "", context);
        addReportParams(builder, opType);
        builder.sendClick();
        OceanAcrossPageUtil.getInstance().reportViewTime();
        OceanReporter2.getInstance().report(builder.category, builder.modelId, builder.params);
    }
}
