package com.sankuai.meituan.retail.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.audit.AuditStatusView;
import com.sankuai.meituan.retail.bubble.BubbleManager;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseCallback;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.ocean.ProductEventLogger;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.usecase.InvalidSuggestSaveUseCase;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import rx.Subscriber;

/**
 * Product create/edit screen. On a successful save it sends timing, photo and exposure reports,
 * resets the shared counters in OceanAcrossPageUtil, and then either shows a one-time success
 * dialog or finishes with a toast.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity
        implements CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView, EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    public int mMode;
    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);
    public int mCreateSource = 2;
    public int mSourceId;
    public long mProductId, mSpId;

    public boolean isFormatPageTriggerOdinAudit = false; // 格式修复页 手动触发审核
    public int oceanPageSource;
    public boolean isFromSearchPage = false; // 是否从搜索页面进来 不影响tab角标刷新状态

    public Boolean saveProductSuccess = false;

    public int newType = 0; // 打点逻辑区分
    public int isFlutterTriggerAudit; // 是否由flutter触发审核

    public long beginTime = 0L; // 编辑耗时统计

    public int bizAuditType;
    public int odinAuditType;

    // 图片识别新建各阶段耗时
    public long examplesDialogTime;
    public long selectPicTime;
    public long recognizeResultTime;
    public long selectRecognizeResultTime;

    /**
     * 商品信息完善专用 完善成功后用于删除原列表中对应的数据
     */
    public int completeInfoPos;

    //----录入编辑按照流水打点补充字段
    public long businessGuideTaskId; // 商家任务指导id
    public DynamicViewLogicHelper dynamicViewLogicHelper;
    public final QualityAlertManager qualityAlertManager;

    /**
     * Sends the id and name of both the primary and secondary category for the given spId. Both
     * callbacks are empty, so neither a response nor an error changes anything on screen.
     */
    public void requestInvalidSuggestSave(long spId, @NonNull CategoryValue primaryValue, @NonNull CategoryValue secondaryValue) {
        InvalidSuggestSaveUseCase.Request param = new InvalidSuggestSaveUseCase.Request(spId, primaryValue.id,
                primaryValue.name, secondaryValue.id, secondaryValue.name);
        PresenterManager.getInstance().attach(new InvalidSuggestSaveUseCase(getNetWorkTag()), param,
                new UseCaseCallback<InvalidSuggestSaveUseCase.Response>(mActivity) {
            @Override
            public final void handleHolder(@NonNull InvalidSuggestSaveUseCase.Response holder) {
            }

            @Override
            public final void onError() {
            }
        });
    }

    private void requestSaveSuccess(String hintMsg) {
        saveProductSuccess = true;
        //审核列表保存成功打点
        if (isFromAuditList()) {
            // Whole seconds, truncated by integer division: 2999 ms gives 2.
            long cost = (long) ((System.currentTimeMillis() - beginTime) / 1000);
            ProductEventLogger.reportSpuStatusViewWithTime(mProductId, cost, getCombinedAuditStatus(mProductValueData));
        }
        // Default source status. It is replaced from currentPage.type further down (0→0, 1→1,
        // 11→2), and any other type keeps 3.
        int status = 3;
        // Creation reporting also runs when newType is 5. A save with mMode 2 and newType 5
        // therefore goes through both this block and the mMode == 2 block.
        if (mMode == 1 || newType == 5) {
            //新建保存成功打点
            List<Long> times = new ArrayList<>();
            long currentTime = (long) ((System.currentTimeMillis() - beginTime) / 1000);

            // The first entry of times is always the total, followed by its parts. For newType 1
            // with operateSeconds 40 and currentTime 25, times is [65, 40, 25].
            if (newType == 0) {
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        -1, businessGuideTaskId);
                OceanReporter.reportSpuSource(mProductId, mSpId, mCreateSource, businessGuideTaskId, oceanPageSource, -1);
            } else if (newType == 1) {
                times.add(OceanAcrossPageUtil.getInstance().operateSeconds + currentTime);
                times.add(OceanAcrossPageUtil.getInstance().operateSeconds);
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        -1, businessGuideTaskId);
            } else if (newType == 2) {
                times.add(OceanAcrossPageUtil.getInstance().viewSeconds + currentTime);
                times.add(OceanAcrossPageUtil.getInstance().viewSeconds);
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        OceanAcrossPageUtil.getInstance().editCount, businessGuideTaskId);
                OceanReporter.reportSpuSource(mProductId, mSpId, mCreateSource, businessGuideTaskId, oceanPageSource, OceanAcrossPageUtil.getInstance().editCount);
            } else if (newType == 3) {
                // Picture-recognition creation sends the total, then the four recorded stage
                // durations, then the time on this page. That is six entries.
                times.add(examplesDialogTime + selectPicTime + recognizeResultTime + selectRecognizeResultTime + currentTime);
                times.add(examplesDialogTime);
                times.add(selectPicTime);
                times.add(recognizeResultTime);
                times.add(selectRecognizeResultTime);
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                    OceanAcrossPageUtil.getInstance().selectCount, businessGuideTaskId);
            } else {
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        -1, businessGuideTaskId);
                OceanReporter.reportSpuSource(mProductId, mSpId, mCreateSource, businessGuideTaskId, oceanPageSource, -1);
            }
            // When an EditItemManager is registered, edit objects from every onNext are gathered
            // and reported once on onCompleted. onError sends no selection report. Without that
            // manager the report goes out at once with null edit objects.
            BubbleManager manager = getLogicCenter().getManager("editItem");
            if (manager instanceof EditItemManager) {
                final Subscriber subscriber = new Subscriber<List<OceanAcrossPageUtil.EditObjectBean>>() {
                    final ArrayList<OceanAcrossPageUtil.EditObjectBean> editObjects = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        OceanAcrossPageUtil.getInstance().reportProductSelection(editObjects, mProductId, mSpId, qualityAlertManager, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<OceanAcrossPageUtil.EditObjectBean> editObjectBeans) {
                        if (!CollectionUtils2.isEmpty(editObjectBeans)) {
                            editObjects.addAll(editObjectBeans);
                        }
                    }
                };
                ((EditItemManager) manager).fetchEditTime(subscriber);
            } else {
                OceanAcrossPageUtil.getInstance().reportProductSelection(null, mProductId, mSpId, qualityAlertManager, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
            }

            // Reset happens only on the creation path, after the counters and seconds above have
            // been read into the reports. Moving it earlier would report zeros.
            OceanAcrossPageUtil.getInstance().clearOperateStart();
            OceanAcrossPageUtil.getInstance().clearViewStart();
            //清空编辑操作次数
            OceanAcrossPageUtil.getInstance().editCount = 0;
            OceanAcrossPageUtil.getInstance().selectCount = 0;
            //清空新建/更新操作时长
            OceanAcrossPageUtil.getInstance().clearOperateSeconds();
            OceanAcrossPageUtil.getInstance().clearViewSeconds();
            // The presenter is released only on this creation path.
            mEditFoodPresenter.release();
        }
        //选择图片打点
        if (!CollectionUtil.isEmpty(OceanAcrossPageUtil.getInstance().getPhotos())) {
            List<List<String>> list = new ArrayList<>();
            ArrayList<MultiPhotoData> photos = OceanAcrossPageUtil.getInstance().getPhotos();
            for (int i = 0; i < photos.size(); i++) {
                List<String> photo = new ArrayList<>();
                photo.add(photos.get(i).getSource().toString());
                photo.add(photos.get(i).getOriginalImageUrl());
                photo.add(photos.get(i).getImageUrl());
                list.add(photo);
            }
            /**
             * poi_id: Long # poi_id
             * spu_id: Long # spu_id
             * st_spu_id: Long # st_spu_id
             * pic_url: List[List[str]] # 照片来源及地址
             * select_time: Long # 点击时间
             */
            AnalyticsHelper.createBuilder(mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa", "b_shangou_online_e_53y85b0l_mv")
                    .addParam("poi_id", RestaurantManager.getWmPoiId()).addParam("spu_id", mProductId)
                    .addParam("st_spu_id", mSpId).addParam("pic_url", list)
                    .addParam("select_time", System.currentTimeMillis()).sendView();
        }

        // Photos are cleared on every successful save, so the next product starts with an empty
        // selection.
        OceanAcrossPageUtil.getInstance().clearPhotos();

        // Edit mode sends an exposure report. It passes hasValueChangedIterator() together with
        // the edit objects collected the same way as above.
        if (mMode == 2) {
            BubbleManager manager = getLogicCenter().getManager("editItem");
            if (manager instanceof EditItemManager) {
                final Subscriber subscriber = new Subscriber<List<OceanAcrossPageUtil.EditObjectBean>>() {
                    final ArrayList<OceanAcrossPageUtil.EditObjectBean> editObjects = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        OceanAcrossPageUtil.getInstance().reportProductExposure(
                                mSourceId, mProductId, hasValueChangedIterator(), editObjects, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(List<OceanAcrossPageUtil.EditObjectBean> editObjectBeans) {
                        if (!CollectionUtils2.isEmpty(editObjectBeans)) {
                            editObjects.addAll(editObjectBeans);
                        }
                    }
                };
                ((EditItemManager) manager).fetchEditTime(subscriber);
            } else {
                OceanAcrossPageUtil.getInstance().reportProductExposure(mSourceId, mProductId, hasValueChangedIterator(), null, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
            }

        }
        oceanSaveRecord(true);
        if (OceanAcrossPageUtil.getInstance().currentPage != null) {
            switch (OceanAcrossPageUtil.getInstance().currentPage.type) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 1;
                    break;
                case 11:
                    status = 2;
                    break;
                default:
            }
        }
        // The source event is posted only for new products not opened from the search page, so in
        // that case the list tab markers are not refreshed.
        if (mMode == 1 && !isFromSearchPage) {
            EventBus.getDefault().post(new RetailProductsActivity.SpuSourceEvent(mProductId, status));
        }

        // Progress is hidden before the dialog or toast is shown.
        hideProgress();
        showSaveSuccessDialog(hintMsg);
    }

    /**
     * 信息完善成功后 需要回调在列表中删除一行数据
     */
    private void completeInfoFinish() {
        Intent intent = new Intent();
        // A Flutter caller reads the position under "resultData", while a native caller reads
        // "remove_position". The value is the same either way.
        if (IntentExtras.getBooleanExtra(getIntent(),"from_flutter",false)) {
            intent.putExtra("resultData", completeInfoPos);
        } else {
            intent.putExtra("remove_position", completeInfoPos);
        }
        setResult(RESULT_OK, intent);
    }

    private boolean isAuditPublish() {
        // A save counts as audit-publishing if either audit type equals 1.
        return bizAuditType == 1 || odinAuditType == 1;
    }

    private boolean hasShowSuccessDialog() {
        return RetailInfoHelper.getLocalSPForPoi().isHasShowSaveSuccessDialog();
    }

    /**
     * An audit-publishing save shows the dialog only the first time per shop. That path leaves
     * toastMsg empty, so the activity finishes only when the dialog button is tapped. Every other
     * path sets the back-page result and finishes with a toast.
     */
    private void showSaveSuccessDialog(String hintMsg) {
        String toastMsg = "";
        if (isAuditPublish()) {
            if (hasShowSuccessDialog()) {
                if (mMode == 2) {
                    setBackPageResult();
                    toastMsg = getEditSaveAuditMsg();
                } else {
                    setBackPageResult();
                    String message = TextResUtil.getString(R.string.retail_goods_create_success_tip);
                    toastMsg = message;
                }
            } else {
                String title = TextResUtil.getString(mMode == 2 ? R.string.retail_goods_save_success
                        : R.string.retail_goods_create_success);

                View dialogView =
                        LayoutInflater.from(mActivity).inflate(Paladin.trace(R.layout.retail_product_save_success_dialog), null);
                dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView titleText = (TextView) dialogView.findViewById(R.id.retail_product_create_success);
                titleText.setText(title);
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(mActivity, R.style.Theme_RooDesign))
                        .setView(dialogView)
                        .setPositiveButton(R.string.retail_product_category_click, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                setBackPageResult();
                                finishCurrentActivity();
                            }
                        })
                        .show();
                // The flag is stored right after the dialog is shown, not when it is clicked. The
                // dialog is therefore never shown again for this shop, even if it is closed
                // another way.
                LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
                sp.setHasShowSaveSuccessDialog(true);
                sp.apply();
            }
        } else {
            if (mMode == 2) {
                setBackPageResult();
                toastMsg = TextResUtil.getString(R.string.retail_goods_save_success_normal);
            } else {
                setBackPageResult();
                String message = TextResUtil.getString(R.string.retail_goods_create_success_normal);
                toastMsg = message;
            }
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            // A non-empty hintMsg replaces the default toast text.
            ToastUtils2.finishWithMessage(this, TextUtils.isEmpty(hintMsg) ? toastMsg : hintMsg);
        }
    }

    /**
     * Uses the audit tip text if any AuditStatusView currently shows its tips, if the product
     * needs submitting for audit, or if the audit was triggered from the format page or from
     * Flutter. Otherwise it uses the normal save text.
     */
    private String getEditSaveAuditMsg() {
        boolean isNow = false;
        if (mDynamicViewHelper != null) {
            for (Map.Entry<String, DynamicAttrComponent2> entry : mDynamicViewHelper.componentMap.entrySet()) {
                if (entry != null && entry.getValue() != null && entry.getValue() instanceof AuditStatusView) {
                    if (((AuditStatusView) entry.getValue()).isTipsVisible()) {
                        isNow = true;
                        // One visible tip is enough, so the scan stops there.
                        break;
                    }
                }
            }
        }
        if (isNow || needSubmitAudit() || isFormatPageTriggerOdinAudit || isFlutterTriggerAudit == 1) {
            return TextResUtil.getString(R.string.retail_goods_save_success_tip);
        }
        return TextResUtil.getString(R.string.retail_goods_save_success_normal);
    }

}
