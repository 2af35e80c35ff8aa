package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.data.ValueProvider;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.ocean.ProductEventLogger;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.service.ChainMonitorReporter;
import com.sankuai.meituan.retail.shop_category.TaskInfo;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.HashMap;

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
        CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    public int mMode;

    public WmProductSpuVo mSpuVo;

    public TagValue mTagVo;

    public long mCurrentTag;

    public long mProductId;

    public int mTitleContentEnum = 0;

    public int mTaskId;

    public long mSleepTime;

    public InputWatcher mKeyBoardStateHelper;

    public HashMap<String, Object> mOceanPVMap;

    public int mCreateSource = 2;
    public int mEnterSourceForBury;
    public int cacheTaskId;

    public final ProductContract.Presenter mEditFoodPresenter = new ProductAuditPresenter(this);
    public final QualityAlertManager qualityAlertManager;


    public DynamicViewLogicHelper dynamicViewLogicHelper;

    @Override
    public void onResume() {
        if (isFromAuditList()) {
            ProductEventLogger.logAuditPageView(this, mProductId);
            qualityAlertManager.fromAuditList = true;
        } else if (mMode == 1) {
            AnalyticsHelper.writePageView(this, "");
        } else {
            if (mOceanPVMap == null) {
                mOceanPVMap = new HashMap<>();
            }
            mOceanPVMap.put("", mProductId);
            AnalyticsHelper.writePageView(this, "", mOceanPVMap);
        }
        DynamicAttrComponent2 pictureComponent = dynamicViewLogicHelper.findComponent("productPicture");
        if (pictureComponent != null && pictureComponent.controller instanceof PictureController) {
            ((PictureController) pictureComponent.controller).checkResume();
        }
        mKeyBoardStateHelper.register(new InputWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShow(final int keyboardHeight) {
                if (imageHelp != null) {
                    imageHelp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHide() {
                if (imageHelp != null) {
                    imageHelp.setVisibility(View.VISIBLE);
                }
            }
        });
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyBoardStateHelper.unregister();
    }

    @Override
    public void onNewIntent(Intent intent) {
        intent.putExtra("", this.mSpuVo == null ? 0L : this.mSpuVo.id);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void initTaskId(Intent intent) {
        if (null != intent && intent.hasExtra("taskId")) {
            String taskId = intent.getStringExtra("taskId");
            // 取出taskID
            try {
                mTaskId = Integer.valueOf(taskId);
                cacheTaskId = mTaskId;
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
            if (mTaskId == 0) {
                return;
            }
            //获取休眠时长
            LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
            mSleepTime = localSP.getSleepTime();
        } else {
            loadStoreInfoConfig();
        }
    }

    private void loadStoreInfoConfig() {
        mEditFoodPresenter.loadStoreInfo();
    }

    @Override
    public void onLoadStoreInfoFinish(int result) {
        if (result == 0) {
            return;
        }
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        mTaskId = localSP.getTaskId();
        cacheTaskId = mTaskId;
        mSleepTime = localSP.getSleepTime();
        if (mTaskId != 0) {
            startGetTemplateTagStatus();
        }
    }

    @Override
    public void onStartRequest(@NonNull TaskInfo taskInfo) {
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.setShopCategoryLoading();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(0);
        }
    }

    @Override
    public void onProcessing(@NonNull TaskInfo taskInfo, String message) {
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.setShopCategoryLoading();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(0);
        }
    }

    @Override
    public void onSuccess(@NonNull TaskInfo taskInfo, String message, int currentTaskID) {
        ProductDialogHelper.logTemplateEvent("c_ixvoza_online_e_myvn69k3", "", false, cacheTaskId);
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.mTaskId = 0;
            RetailDynamicProductActivity.this.resetShopCategoryAfterManagerSuccess();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(1);
            RetailDynamicProductActivity.this.showTaskSuccessDialog(message, currentTaskID);
        }
    }

    @Override
    public void onFailed(@NonNull TaskInfo taskInfo, String message) {
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.resetShopCategoryAfterManagerFailed();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(2);
            RetailDynamicProductActivity.this.showTaskFailDialog(message);
        }
    }

    @Override
    public String getJsonData() {
        return ValueProvider.loadCurrentValue();
    }

    @Override
    public void onCurrentItemDeleteTypeClick() {
        if (mProductValueData == null) {
            return;
        }
        ChainMonitorReporter.reportEvent(new ChainEventReportInfo("retail_chain", "product_delete_link"
                , "delete_only_current_category_begin", ""));
        showProgress(R.string.retail_loading_request_data);
        mEditFoodPresenter.fetchCategory(mProductValueData.getId(), mCurrentTag, new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse responseSuggestionBean) {
                handleStringResponse(((StringResponse) responseSuggestionBean));
            }

            private void handleStringResponse(StringResponse response) {
                hideProgress();
                ChainMonitorReporter.reportComplete(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                        , "delete_only_current_category_begin", ""));
                ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                setCompareResultCode(2);
                setBackPageResult();
                finishCurrentActivity();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper wrapper) {
                super.handleError(wrapper);
                hideProgress();
                String message = wrapper != null && null != wrapper.response ? ((StringResponse) wrapper.response).msg : "";
                ChainMonitorReporter.reportError(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                        , "delete_only_current_category_begin", message));
            }
        });
    }

    @Override
    public void onSpDeleteTypeClick() {
        if (mProductValueData == null) {
            return;
        }
        ChainMonitorReporter.reportEvent(new ChainEventReportInfo("retail_chain", "product_delete_link"
                , "delete_product_completely_begin", ""));
        showProgress(R.string.retail_loading_request_data);
        mEditFoodPresenter.fetchProductInfo(FoodUtil.createProductSpuIdStrs(String.valueOf(mProductValueData.getId())),
                new ResponseSubscriber() {
                    @Override
                    public void onSuccess(BaseResponse responseSuggestionBean) {
                        handleStringResponse(((StringResponse) responseSuggestionBean));
                    }

                    private void handleStringResponse(StringResponse response) {
                        hideProgress();
                        ChainMonitorReporter.reportComplete(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                                , "delete_product_completely_begin", ""));
                        ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                        setCompareResultCode(2);
                        setBackPageResult();
                        finishCurrentActivity();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper wrapper) {
                        super.handleError(wrapper);
                        hideProgress();
                        String message = wrapper != null && null != wrapper.response ? ((StringResponse) wrapper.response).msg : "";
                        ChainMonitorReporter.reportError(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                                , "delete_product_completely_begin", message));
                    }
                });
    }

    @Override
    public void onDeleteCancel() {
        ChainMonitorReporter.reportComplete(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                , "delete_cancel_begin", ""));
    }


    @Override
    public void beforeDialogShow(final int type) {
        if (type == 2 && ProductUtil.isBindDialogShown()) {
            mTitleContentEnum = 102;
            bindTopHint();
        }
    }

    @Override
    public void onDialogClick(final int type, final int actionCode) {
        switch (type) {
            case 1:
            case 2:
                if (actionCode == -3) {
                    RetailRouter.openGoodsSelector(this, 1016,
                            mMode, mProductValueData.getSpId(), mProductValueData.getId(), mTagVo, "");
                }
                break;
            case 3:
                if (actionCode == -1) {
                    RetailRouter.openStockDataPageOld(this, 2, mProductValueData);
                } else if (actionCode == -2) {
                    mTitleContentEnum = 2;
                    bindTopHint();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveSpuVo() {
        handleBusinessAnalysisSource();
        if (mProductValueData == null) {
            return;
        }

        ProductEventLogger.reportSpuAudit(isFromAuditList(),
                mMode,
                mProductValueData.getId(),
                getCombinedAuditStatus(mProductValueData),
                mProductValueData.getAuditAppealStatus(),
                mEnterSourceForBury,
                mProductValueData.getAuditStatus() == 7);
        sendSaveRequest();
    }


    private void handleBusinessAnalysisSource() {
        if (5 == mCreateSource) {
            MagicCubeReport.reportOperationAnalysisCreate(mTaskId);
        }
    }

    @Override
    public void cancelAuditSuccess() {
        finishCurrentActivity();
    }
}
