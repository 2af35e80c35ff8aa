package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStub;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.TopHintManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.utils.ActivityRegistry;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.presenter.ProductDeletePresenter;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.service.ChainMonitorReporter;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.utils.AppLogger;
import java.util.Iterator;
import java.util.Map;

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    public static Handler mHandler;
    public ViewStub mAuditView;
    public EditDelegate mDialogDelegate;
    public FoodNewEditBottomView mFoodEditBottomView;
    public int mMode;
    public long mProductId;
    public TopHintCallback mTopHintView;
    public TopHintManager topHintViewController;
    public int mTitleContentEnum = 0;
    public final ProductContract.Presenter mEditFoodPresenter = new ProductAuditPresenter(this);
    public boolean mHasMultiShopCategory = false;
    public int mCreateSource = 2;
    public ProductDeletePresenter deleteManager;
    public DynamicViewLogicHelper dynamicViewLogicHelper;

    public void bindData() {
        if (mProductValueData == null) {
            return;
        }
        // The audit view and top hint are rebound only while no hint is showing; a null controller
        // skips both.
        if (topHintViewController != null && !topHintViewController.isHintShowing()) {
            int auditStatus = getCombinedAuditStatus(mProductValueData);
            mEditFoodPresenter.showAuditView(auditStatus, mProductValueData, mAuditView, isFromAuditList());
            bindTopHint();
        }

        // 给各模块绑定数据
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = getDynamicMapIterator();
        // A null iterator skips component binding; every component receives the same data object.
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> next = iterator.next();
            DynamicAttrComponent2 component2 = next.getValue();
            component2.bindData(mProductValueData);
        }
        // No null check here, so the bottom view must already exist whenever data is present.
        mFoodEditBottomView.setProductData(mProductValueData);

        // 编辑页面的预计算
        if (mMode == 1 && (mCreateSource == 0 || mCreateSource == 1)) {
            // Posting defers precalculation until after this binding pass returns; the static
            // handler must already be set.
            mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    dynamicViewLogicHelper.precalculate(mProductValueData);
                }
            });
        }
    }

    /**
     * Combines two status fields into 0, 1 or 2, checked in order. For example, odin 2 with audit
     * 0 gives 1, odin 2 with audit 3 gives 2, odin 3 with audit 2 gives 2, and null data gives 0.
     */
    public int getCombinedAuditStatus(RetailEditProductValueDataNew repvdn) {
        if (repvdn == null) {
            return 0;
        }
        // Only odin 2 paired with audit 2 or 0 yields 1; odin 2 with any other audit value drops
        // to the next check.
        if (repvdn.getOdinAuditStatus() == 2 &&
                (repvdn.getAuditStatus() == 2 || repvdn.getAuditStatus() == 0)) {
            return 1;
        }

        if (repvdn.getOdinAuditStatus() == 3
                || repvdn.getAuditStatus() == 3
                || repvdn.getAuditStatus() == 4 || repvdn.getAuditStatus() == 7) {
            return 2;
        }
        return 0;
    }

    public void bindTopHint() {
        if (mProductValueData == null) {
            return;
        }
        // No null check here, so the hint view must already exist whenever data is present.
        mTopHintView.onProductValueChanged(mTitleContentEnum, mProductValueData, mMode);
    }


    @Override
    public void onHintClick(int optType) {
        // Only 102 and 2 have their own branches; every other value, including the default 0,
        // opens the stock page with 1. The analytics type 1/2/3 tracks the branch taken.
        if (mTitleContentEnum == 102) {
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ucy9k1b0")
                    .addParam("type", 1)
                    .addParam("spu_id", mProductId)
                    .sendClick();
            if (mDialogDelegate != null) {
                mDialogDelegate.openBindRelationship(this, mProductValueData, this);
            }
        } else if (mTitleContentEnum == 2) {
            AnalyticsHelper.createBuilder("c_rysx78qa",
                    "b_ucy9k1b0")
                    .addParam("type", 2)
                    .addParam("spu_id", mProductId)
                    .sendClick();
            RetailRouter.openStockDataPage(RetailDynamicProductActivity.this, 2, mProductValueData);
        } else {
            AnalyticsHelper.createBuilder("c_rysx78qa",
                    "b_ucy9k1b0")
                    .addParam("type", 3)
                    .addParam("spu_id", mProductId)
                    .sendClick();
            RetailRouter.openStockDataPage(RetailDynamicProductActivity.this, 1, mProductValueData);
        }
    }


    private void handleDataNullValueData() {
        if (mProductValueData == null) {
            return;
        }
        // When data is present, pic, brand and description are never null after this call.
        if (mProductValueData.getPic() == null) {
            mProductValueData.setPic(new PicValueData());
        }
        if (mProductValueData.getBrand() == null) {
            mProductValueData.setBrand(new BrandValueData());
        }
        if (mProductValueData.getDescription() == null) {
            mProductValueData.setDescription(new DescriptionValueData());
        }
    }

    private void updatePageTitle() {
        int resId;
        // 编辑模式下标题
        if (mMode == 2) {
            resId = R.string.retail_title_food_edit;
        } else {
            if (mCreateSource == 1 || mCreateSource == 0 || mCreateSource == 11) {
                resId = R.string.retail_title_from_platform;
            } else {
                resId = R.string.retail_title_new_food;//新增模式下标题
            }
        }
        getSupportActionBar().setTitle(resId);
    }

    @Override
    public String getCid() {
        // 来源审核列表
        if (isFromAuditList()) {
            return "c_ixvoza_online_e_47or6fx6";
        }
        // 新增
        if (mMode == 1) {
            return "c_rqzhovbq";
        }
        return "c_rysx78qa";
    }

    private void handleJSDiffLayout(String dynamicVersion) {
        try {

            // The same key is registered and passed to the JS engine, so both refer to this
            // instance.
            String key = toString();
            ActivityRegistry.getInstance().addActivity(key, this);
            ProductJsEngine.getInstance().executeInJsThread(dynamicVersion, key);

        } catch (Exception e) {
            // Failures are logged and not rethrown, so the layout step is skipped silently.
            AppLogger.logThrowable(e);
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the data-change check instead of the default back handling.
        judgeDataChange();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_menu_edit_page, menu);
        // Mode 1 hides delete; every other mode hides help.
        final MenuItem menuItem = mMode == 1 ? menu.findItem(R.id.menu_delete_item) : menu.findItem(R.id.menu_help_item);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            judgeDataChange();
        } else if (i == R.id.menu_search) {
            jump2SPLSearch();
        } else if (i == R.id.menu_help_item) {
            String suggestionUrl = "https://help.example/m/article/9166?source=edit_page";
            MemoryGcHook.create(WmRouterHelper.getInstance(), suggestionUrl).open(this);
        } else if (i == R.id.menu_delete_item) {
            // From the audit list, the delete manager may consume the delete; a false result falls
            // through to the normal flow.
            if (isFromAuditList()) {
                boolean deleteResult = deleteManager.deleteProduct(this, getCombinedAuditStatus(mProductValueData), mProductValueData, mEditFoodPresenter);
                if (deleteResult) return true;
            }
            // Without permission the tap is consumed and nothing is deleted.
            if (!ProductPermissionManager.getInstance().hasPermission(111900L, true)) {
                return true;
            }
            // The chain start is reported before branching, so both delete paths share it.
            ChainMonitorReporter.reportChainStart(new ChainStartReportInfo("retail_chain",
                    "product_delete_link", "", ""));
            AnalyticsHelper.createBuilder("b_7e06j0f4").addParam("spu_id", mProductId).sendClick();
            if (mHasMultiShopCategory) {
                // 多分类商品先弹出分类删除选择框
                CategoryMultiDeleteDialog deleteDialog = new CategoryMultiDeleteDialog(this, this);
                Dialog dialog = deleteDialog.getDialog();
                // The dialog is shown only if it isn't already showing and the activity isn't
                // finishing.
                if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                    dialog.show();
                }
            } else {
                ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain", "product_delete_link",
                        "delete_product_completely_begin", ""));
                showDeleteSpDialog();
            }
        } else {
            // Unknown items are also reported as handled.
            return true;
        }
        return true;
    }

}
