/*
 * Handles a partial refund of a cycle-purchase order: it takes a refund preview, finds the current
 * delivery cycle and the later cycles, tracks which reason and which foods are checked, asks the
 * server for the refund amount, and submits the refund. applyPreview must run first, because the
 * preview and order id it stores are read by every later call. The checked flags on the preview's
 * foods are the shared state: loadCycles and submitRefund sync them with refundAmount.selected,
 * and buildCycleDetails turns them into the cycleDetail JSON sent by both requests. Network
 * callbacks check the view and activity again before touching the UI.
 */
package com.sankuai.meituan.retail.card2.cycle.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card2.cycle.bean.PartRefundPreviewVO;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundAmount;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodCycleDetailResVo;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodDetail;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodDetailVO;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundReasonVO;
import com.sankuai.meituan.retail.card2.cycle.bean.RequestRefundCycleDetail;
import com.sankuai.meituan.retail.card2.cycle.usecase.CycleBuyGetAmountUseCase;
import com.sankuai.meituan.retail.card2.cycle.usecase.CycleBuyRefundApplyUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public final class RefundFoodCyclePresenter extends BasePresenter2<RefundCycleContract.RefundCycleView>
        implements RefundCycleContract.RefundCyclePresenter {

    /**
     * Set by applyPreview; its detailList and reasons are read and changed by the other methods,
     * which expect it to be non-null.
     */
    public PartRefundPreviewVO refundPreview;

    /**
     * First cycle in the preview whose isCurrentCycle() is true, or null when none is; reset each
     * time a preview with cycles is applied.
     */
    @Nullable
    public RefundFoodCycleDetailResVo currentCycleDetail;

    /**
     * Trailing part of the preview's detailList, as a subList view that shares its elements; it
     * keeps its earlier value when the computed count is out of range.
     */
    @Nullable
    public List<RefundFoodCycleDetailResVo> cycleDetailList;

    /**
     * selected is true when every food across the cycles is checked; amount is the last amount
     * from the server, or 0.
     */
    @NonNull
    public RefundAmount refundAmount;

    @Nullable
    public RefundReasonVO selectedReason;

    /**
     * Sent as orderViewId in both requests and used in the order-changed broadcast after a
     * successful refund.
     */
    public long orderViewId;

    public RefundFoodCyclePresenter() {
        // Created here so getRefundAmount can keep its @NonNull contract before any preview
        // arrives.
        refundAmount = new RefundAmount();
    }

    @Override
    public void applyPreview(PartRefundPreviewVO preview, long orderViewId) {
        // A null preview leaves all earlier state untouched.
        if (null == preview) {
            return;
        }
        this.refundPreview = preview;
        this.orderViewId = orderViewId;
        // With no cycles, currentCycleDetail and cycleDetailList keep their earlier values.
        if (CollectionUtils2.isEmpty(preview.detailList)) {
            return;
        }
        // 查找当前配送轮次
        currentCycleDetail = null;
        for (RefundFoodCycleDetailResVo vo : preview.detailList) {
            // The first cycle marked current in this preview is taken.
            if (vo.isCurrentCycle()) {
                currentCycleDetail = vo;
                break;
            }
        }
        // 跳过当前轮次及其下一轮；未找到当前轮次时跳过前三轮
        int number;
        // Example: six cycles with the current one at index 1 give 6 - 1 - 2 = 3, so indices 3 to
        // 5 are kept; a current cycle at index 0 takes the else branch, as when none is found,
        // giving 6 - 3 = 3.
        if (currentCycleDetail != null && preview.detailList.indexOf(currentCycleDetail) != 0) {
            number = preview.detailList.size() - preview.detailList.indexOf(currentCycleDetail) - 2;
        } else {
            number = preview.detailList.size() - 3;
        }
        // 截取后几轮数据
        if (number > 0 && number < preview.detailList.size()) {
            cycleDetailList = preview.detailList.subList(preview.detailList.size() - number, preview.detailList.size());
        }
    }

    @Nullable
    @Override
    public RefundFoodCycleDetailResVo getSelectedCycle() {
        return currentCycleDetail;
    }

    @Nullable
    @Override
    public List<RefundFoodCycleDetailResVo> getState() {
        return cycleDetailList;
    }

    @Override
    @NonNull
    public RefundAmount getRefundAmount() {
        return refundAmount;
    }

    @Override
    public void selectReason(RefundReasonVO reason) {
        // Without a preview there is no reason list to keep in sync, so nothing changes.
        if (refundPreview == null || null == reason) {
            return;
        }
        selectedReason = reason;
        reason.selected = true;
        // Reasons are compared by reference, so only the passed object stays selected in the
        // preview's list.
        for (RefundReasonVO r : refundPreview.reasons) {
            if (reason != r) {
                r.selected = false;
            }
        }
        view.updateReasonList();
    }

    @Nullable
    @Override
    public RefundReasonVO getSelectedReason() {
        return selectedReason;
    }

    @Override
    public void loadCycles() {
        // Starts true and is cleared by the first unchecked food, so it ends true only when every
        // non-null food in every non-null cycle is checked; the break leaves only the inner loop.
        refundAmount.selected = true;
        for (RefundFoodCycleDetailResVo vo : refundPreview.detailList) {
            if (null == vo) {
                continue;
            }
            for (RefundFoodDetailVO food : vo.foodInfoList) {
                if (null == food) {
                    continue;
                }
                if (!food.checked) {
                    refundAmount.selected = false;
                    break;
                }
            }
        }
        view.updateAmount();
        // The amount request follows the UI update and replaces the shown amount when it answers.
        requestRefundAmount();
    }

    @Override
    public void submitRefund() {
        // Copies the select-all flag onto every food in every cycle, so one toggle checks or
        // unchecks all of them at once.
        for (RefundFoodCycleDetailResVo vo : refundPreview.detailList) {
            for (RefundFoodDetailVO food : vo.foodInfoList) {
                food.checked = refundAmount.selected;
            }
        }
        if (refundAmount.selected) {
            view.updateAmount();
            requestRefundAmount();
        } else {
            // Nothing is checked, so the amount is known to be zero without asking the server.
            refundAmount.amount = 0;
            view.updateAmount();
        }
    }

    private void requestRefundAmount() {
        // The callback is bound to the activity, so no request is made without one.
        if (view == null || view.getActivity() == null) {
            return;
        }
        List<RequestRefundCycleDetail> refundCycleDetails = buildCycleDetails();
        // With no checked food there is nothing to price, so the amount is zeroed locally.
        if (CollectionUtils2.isEmpty(refundCycleDetails)) {
            refundAmount.amount = 0;
            view.updateAmount();
            return;
        }
        ParamsRequest params = new ParamsRequest();
        params.putParam("orderViewId", String.valueOf(orderViewId));
        params.putParam("cycleDetail", JsonUtils2.toJson10(refundCycleDetails));
        PresenterManager.getInstance().attach(
                new CycleBuyGetAmountUseCase(view.getNetWorkTag()),
                params,
                new LifecycleCallback<CycleBuyGetAmountUseCase.Amount>(view.getActivity()) {
                    @Override
                    public void handleResult(@NonNull CycleBuyGetAmountUseCase.Amount amount) {
                        // The answer arrives asynchronously, and by then the view may be detached
                        // or the activity finished.
                        if (view == null || view.getActivity() == null || ApiCompatUtil.isActivityFinished(view.getActivity())) {
                            return;
                        }
                        refundAmount.amount = amount.amount;
                        view.updateAmount();
                    }

                    @Override
                    public void handleComplete() {
                        if (view == null || view.getActivity() == null || ApiCompatUtil.isActivityFinished(view.getActivity())) {
                            return;
                        }
                        refundAmount.amount = 0;
                        view.updateAmount();
                    }
                }
        );
    }

    private List<RequestRefundCycleDetail> buildCycleDetails() {
        List<RequestRefundCycleDetail> refundCycleDetails = new ArrayList<>();
        // Walks the full detailList, not the trimmed cycleDetailList, so checked foods in any
        // cycle are included.
        for (RefundFoodCycleDetailResVo vo : refundPreview.detailList) {
            RequestRefundCycleDetail info = new RequestRefundCycleDetail();
            info.deliveryCycle = vo.index;
            boolean foodCheckedStatus = false;
            for (RefundFoodDetailVO food : vo.foodInfoList) {
                if (food.checked) {
                    foodCheckedStatus = true;
                    info.foodInfos.add(new RefundFoodDetail(food.count, food.itemId, food.wmFoodId));
                }
            }
            // 有选中商品时再加入
            if (foodCheckedStatus) {
                refundCycleDetails.add(info);
            }
        }
        // Example: if only the cycle with index 2 has checked foods, the list holds one entry with
        // deliveryCycle 2 and just those foods; with none checked it is empty.
        return refundCycleDetails;
    }

    /**
     * Submits the refund application; each guard below returns silently, with no message, when the
     * view, a reason, a checked food or the reason text is missing.
     */
    @Override
    public void getView() {
        if (view == null || view.getActivity() == null) {
            return;
        }
        if (selectedReason == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(buildCycleDetails())) {
            return;
        }
        String refundDetail;
        // For the other-reason option the user's own text is sent; otherwise the reason's fixed
        // description is sent.
        if (selectedReason.otherReason()) {
            refundDetail = selectedReason.otherReason;
        } else {
            refundDetail = selectedReason.reasonDesc;
        }
        if (TextStyleUtils.isEmptyOrNull(refundDetail)) {
            return;
        }
        view.showProgressDialog();
        ParamsRequest params = new ParamsRequest();
        params.putParam("orderViewId", String.valueOf(orderViewId));
        // The details are built again from the same checked flags, so they match the emptiness
        // check above.
        params.putParam("cycleDetail", JsonUtils2.toJson10(buildCycleDetails()));
        params.putParam("reason", refundDetail);
        PresenterManager.getInstance().attach(
                new CycleBuyRefundApplyUseCase(view.getNetWorkTag()),
                params,
                new LifecycleResponseCallback<EmptyResponse2, BaseResponse>(view.getActivity()) {
                    @Override
                    public void onResponse(@NonNull ResponseWrapper<BaseResponse> response) {
                        if (view == null || view.getActivity() == null || ApiCompatUtil.isActivityFinished(view.getActivity())) {
                            return;
                        }
                        view.hiddenProgressDialog();

                        // A server message takes precedence; otherwise the wrapped error is shown.
                        if (response.response != null && !TextStyleUtils.isEmptyOrNull(response.response.msg)) {
                            ToastUtils2.showToast(response.response.msg);
                        } else {
                            ToastFacade.showError(view.getActivity(), response.error);
                        }
                    }

                    @Override
                    public void handleResult(@NonNull EmptyResponse2 response) {
                        if (view == null || view.getActivity() == null || ApiCompatUtil.isActivityFinished(view.getActivity())) {
                            return;
                        }
                        view.hiddenProgressDialog();
                        // Tells other screens that this order changed before the activity closes
                        // with the success message.
                        OrderBroadcastSender.broadcastOrderContentChanged(orderViewId);
                        String refundSuccess = view.getActivity().getString(R.string.retail_order_string_refund_success);
                        ToastUtils2.finishWithMessage(view.getActivity(), refundSuccess);
                    }
                }
        );
    }
}
