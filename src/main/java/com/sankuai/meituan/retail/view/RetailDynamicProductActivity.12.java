package com.sankuai.meituan.retail.view;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.service.ChainMonitorReporter;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.utils.ToastUtils2;
import rx.Subscriber;

/**
 * This is the dynamic product edit page. Delete and back confirmations are handled here, and page
 * events are forwarded to the embedded flutter controller.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    /**
     * The presenter is built at field initialisation with this activity as its view, so it exists
     * before any dialog callback can use it.
     */
    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);

    public final QualityAlertManager qualityAlertManager;
    public DynamicViewLogicHelper dynamicViewLogicHelper;

    public int mMode;
    public WmAlertDialog mDeleteDialog;
    public WmAlertDialog mBackDialog;

    public long mProductId;
    public boolean mHasInfoUpdate = false;

    private void showDeleteSpDialog() {
        // Without loaded product data there is no id to delete. Both button listeners below also
        // read mProductValueData.
        if (mProductValueData == null) {
            return;
        }
        // This opens the delete chain. Confirm later reports success or failure under
        // "delete_done_begin". Cancel reports success under "delete_cancel_begin".
        ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain", "product_delete_link",
                "delete_product_completely_begin", ""));
        mDeleteDialog = RetailDialogUtil.showDialogWithResIds(this,
                R.string.retail_food_delete_title, R.string.retail_food_delete_msg,
                R.string.retail_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // This is captured when the user confirms, so viewtime includes the
                        // request round trip and not the time the dialog was open.
                        long submitClickT = System.currentTimeMillis();
                        showProgress(R.string.retail_loading_request_data);
                        ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain",
                            "product_delete_link", "delete_done_begin", ""));
                        AnalyticsHelper.createBuilder("b_apg8ttg6")
                            .addParam("spu_id", mProductValueData.getId())
                            .addParam("type", 1)
                            .sendClick();
                        // The product id goes to the presenter as a single-item id string. On
                        // success the progress is hidden, the chain is closed, a toast is shown,
                        // and the page result is set before the activity finishes.
                        mEditFoodPresenter.deleteProducts(FoodUtil.createProductSpuIdStrs(String.valueOf(mProductValueData.getId())),
                                new ResponseSubscriber() {
                                    @Override
                                    public final void onSuccess(BaseResponse response) {
                                        StringResponse res = (StringResponse) response;
                                        hideProgress();
                                        ChainMonitorReporter.reportChainSuccess(
                                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                                        "delete_done_begin", ""));

                                        // The elapsed time runs from the confirm click to the
                                        // success callback. For example, a click at 1000 ms and
                                        // success at 1850 ms gives a viewtime of 850.
                                        long viewTime = System.currentTimeMillis() - submitClickT;
                                        AnalyticsHelper.createBuilder("b_ixvoza_online_e_749zarw9_mv")
                                                .addParam("spu_id", mProductValueData.getId())
                                                .addParam("viewtime", viewTime)
                                                .sendView();

                                        ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                                        // Compare result code 2 is set before setBackPageResult
                                        // and the finish, in the same success path after a delete.
                                        setCompareResultCode(2);
                                        setBackPageResult();
                                        finishCurrentActivity();
                                    }

                                    private void handleStringResponse(StringResponse data) {
                                        hideProgress();
                                        ChainMonitorReporter.reportChainSuccess(
                                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                                        "delete_done_begin", ""));
                                        long viewTime = System.currentTimeMillis() - submitClickT;
                                        AnalyticsHelper.createBuilder("b_ixvoza_online_e_749zarw9_mv")
                                                .addParam("spu_id", mProductValueData.getId())
                                                .addParam("viewtime", viewTime)
                                                .sendView();

                                        ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                                        setCompareResultCode(2);
                                        setBackPageResult();
                                        finishCurrentActivity();
                                    }

                                    @Override
                                    public final void handleError(@NonNull ResponseWrapper response) {
                                        super.handleError(response);
                                        hideProgress();
                                        // This stays empty when the error carries no response
                                        // body. The chain failure is still reported, with an empty
                                        // message.
                                        String errMsg = "";
                                        if (response != null && response.response != null) {
                                            StringResponse res = (StringResponse) response.response;
                                            errMsg = res.msg;
                                        }
                                        ChainMonitorReporter.reportChainFailure(
                                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                                        "delete_done_begin", errMsg));
                                    }
                                });
                    }
                }, R.string.retail_alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        AnalyticsHelper.createBuilder("b_apg8ttg6")
                                .addParam("spu_id", mProductValueData.getId())
                                .addParam("type", 0)
                                .sendClick();
                        // Cancelling is recorded as a completed chain step, not a failure.
                        ChainMonitorReporter.reportChainSuccess(
                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                        "delete_cancel_begin", ""));
                        hideProgress();
                    }
                });
    }

    private void judgeDataChange() {
        // Mode 1 and every other mode log the back click under different event ids.
        AnalyticsHelper.createBuilder(mMode == 1 ? "b_lxmdx1by" : "b_khya9n5b")
                .addParam("spu_id", mProductId).sendClick();
        // No back dialog is shown once the activity is finishing, since it would have no live
        // window to attach to.
        if (!isFinishing()) {
            mBackDialog = RetailDialogUtil
                    .showDialog(this, getString(R.string.retail_edit_back_alert_title),
                            getString(R.string.retail_edit_back_alert_tmessage),
                            getString(R.string.retail_alert_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    AnalyticsHelper.createBuilder("b_c8tmp5ke")
                                            .addParam("spu_id", mProductId)
                                            .addParam("type", 1)
                                            .sendClick();
                                    // The quality report is sent only when info was updated and
                                    // the mode is 2.
                                    if (mHasInfoUpdate && mMode == 2) {
                                        qualityAlertManager.buildReport(AnalyticsHelper.createPageBuilder("c_rysx78qa", "b_skd1xrrj"))
                                                .addParam("spu_id", String.valueOf(mProductId))
                                                .addParam("type", 2)
                                                .addParam("op_type", 2)
                                                .sendClick();
                                    }
                                    // Only mode 1 runs onNewTypeExit. It runs before the back
                                    // report and the finish.
                                    if (mMode == 1) {
                                        onNewTypeExit();
                                    }
                                    // The back info is reported before finishing, while the
                                    // activity state is still available.
                                    reportBackInfo();
                                    finishCurrentActivity();
                                }
                            },
                            getString(R.string.retail_alert_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    AnalyticsHelper.createBuilder("b_c8tmp5ke")
                                            .addParam("spu_id", mProductId)
                                            .addParam("type", 0)
                                            .sendClick();
                                }
                            });
        }
    }

    /**
     * This is a no-op when there is no "flutter" component or its controller is not an
     * EditPageController. In that case the subscriber is never called.
     */
    private void sendClosePageToFlutter(Subscriber<Boolean> subscriber) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).sendClosePage(subscriber);
        }
    }

    private void sendCreateSource(int createSource) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).syncBusinessType(createSource);
        }
    }

    @Override
    public void sendSuggestedTitle(String suggestedTitle) {
        // A suggested title is forwarded only when the helper exists and has "productSku" enabled.
        // Otherwise it is dropped.
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isItemEnabled("productSku")) {
            DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
            if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
                ((EditPageController) dynamicAttr.controller).sendSuggestedTitle(suggestedTitle);
            }
        }
    }

    /**
     * The close notice is sent with a null subscriber, so finish() runs at once without waiting
     * for any reply.
     */
    private void finishCurrentActivity() {
        sendClosePageToFlutter(null);
        finish();
    }

    /**
     * Like the other senders, this skips the call, and never invokes the subscriber, when no
     * EditPageController is found.
     */
    @Override
    public void sendFetchUnUsedRecommendResult(Subscriber<Object> subscriber) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).fetchUnUsedRecommendResult(subscriber);
        }
    }

    @Override
    public void sendShopCategoryTemplateStatus(int status) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).sendShopCategoryTemplateStatus(status);
        }
    }

    /**
     * The subscriber receives the match answer only if the flutter controller is present.
     */
    @Override
    public void sendIsCategoryMatchSuggest(Subscriber<Boolean> subscriber) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).isCategoryMatchSuggest(subscriber);
        }
    }
}
