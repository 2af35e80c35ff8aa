/*
 * Steps a view through the detail lines of one pass order, one at a time, and keeps the position
 * per order in shared preferences so that a reopened screen resumes at the same line. setPassOrder
 * must run before attachView, because attachView calls getState. getState drops null lines, sets
 * aside fully refunded or returned lines when the order is partly refunded or returned, loads the
 * saved index and publishes the first detail. next and previous move the index, save it, and push
 * the new detail through currentDetail and view.onSetIndex. confirmPass clears the saved position,
 * and asks the backend first when the refunded lines are not part of the confirmation.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrder;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderDetail;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.FinishPassUseCase;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PassOrderPresenter extends BasePresenter2<PassOrderContract.PassView> implements PassOrderContract.Presenter {
    /**
     * Single preferences entry shared by all orders, holding one JSON map from order id to saved
     * index.
     */
    private static final String SP_KEY_PASS_ORDER_LOCAL_INDEX = "key_pass_order_local_index";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lines for which isSkuAllRefundOrReturn is true, taken out of orderDetails and held here
     * until they are appended at the end; the list is cleared after appending.
     */
    public List<PassOrderDetail> fullyRefundedDetails;
    /**
     * Holds the list returned by order.getOrderDetails(); removals and appends below act on that
     * list.
     */
    public List<PassOrderDetail> orderDetails;
    @NonNull
    public PassOrder passOrder;
    /**
     * Saved positions for every order, not just this one; it is only assigned in loadSavedIndex,
     * so saveIndex and clearSavedIndex rely on getState having run.
     */
    public Map<Long, Integer> orderIndexMap;
    public int currentIndex;
    /**
     * Kept equal to orderDetails.size() at each point where lines are removed or appended.
     */
    public int detailCount;
    /**
     * Sums over held-back lines only, filled in collectRefundedDetails; for an order that is not
     * partly refunded or returned both stay 0.
     */
    public int totalRefundCount, totalReturnCount;
    public MutableLiveData<PassOrderDetail> currentDetail;
    public Gson gson;

    static {
        Paladin.record(8345258677051698067L);
    }

    public PassOrderPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes through
        // PatchProxy.accessDispatch and the body is skipped; every guarded method below follows
        // this pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7dddb35478539f74cf8a0c1e69bc42c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7dddb35478539f74cf8a0c1e69bc42c");
            return;
        }
        currentDetail = new MutableLiveData<>();
        gson = new Gson();
        fullyRefundedDetails = new ArrayList<>();
    }

    public void setPassOrder(@NonNull final PassOrder order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cdb7992129603710115ce2c0b33c024", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cdb7992129603710115ce2c0b33c024");
            return;
        }
        this.passOrder = order;
        this.orderDetails = order.getOrderDetails();
    }

    /**
     * Example: 5 lines with 2 fully refunded gives detailCount 3; a saved index of 3 is then out
     * of range, so the branch below either appends the 2 refunded lines (count 5, index 3 shows
     * the first refunded line) or resets to 0.
     */
    private void getState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "644056e985f327ab811d49bf4ffc29a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "644056e985f327ab811d49bf4ffc29a6");
            return;
        }
        detailCount = countAfterCollecting();
        currentIndex = loadSavedIndex();
        // A saved index can point past the shorter list when the user had already reached the
        // appended refunded lines before leaving.
        if (currentIndex >= detailCount) {
            if (isShowPart()) {
                // 所有未退款的详情已经遍历完成了，并且退款的详情需要展示，就展示退款的详情
                orderDetails.addAll(fullyRefundedDetails);
                detailCount = orderDetails.size();
                // Clearing stops next from appending the same lines again and makes
                // hasRefundedDetails false.
                fullyRefundedDetails.clear();
            } else {
                // 否则表示不展示退款的详情,所有详情已经遍历，重置index
                currentIndex = 0;
                // With index 0, saveIndex removes this order's entry instead of storing 0.
                saveIndex();
            }
        }
        view.onSetIndex(currentIndex, detailCount);
        currentDetail.setValue(orderDetails.get(currentIndex));
    }

    /**
     * Moves refunded lines aside only for partly refunded or returned orders, so for other orders
     * the count is the full list size, including any null lines.
     */
    private int countAfterCollecting() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b57f393711be1d053901299fc7280432", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b57f393711be1d053901299fc7280432")).intValue();
        }
        if (passOrder.isPartRefundOrReturn()) {
            collectRefundedDetails();
        }
        return orderDetails.size();
    }

    private void collectRefundedDetails() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d6279af67566504868811862d9713d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d6279af67566504868811862d9713d1");
            return;
        }
        // Removal goes through the iterator so that the list can shrink during traversal without a
        // ConcurrentModificationException.
        Iterator<PassOrderDetail> iterator = orderDetails.iterator();
        PassOrderDetail detail;
        while (iterator.hasNext()) {
            detail = iterator.next();
            if (detail == null) {
                iterator.remove();
                continue;
            }
            // Counts are taken before removal so that the confirm dialog title can report the
            // totals for the held-back lines.
            if (detail.isSkuAllRefundOrReturn()) {
                totalRefundCount += detail.getRefundCount();
                totalReturnCount += detail.getReturnCount();
                fullyRefundedDetails.add(detail);
                iterator.remove();
            }
        }
    }

    /**
     * When nothing is stored yet the default "{}" parses to an empty map, and an order with no
     * entry starts at 0.
     */
    private int loadSavedIndex() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e59e5eec11edeed121731d6a4c9df516", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e59e5eec11edeed121731d6a4c9df516")).intValue();
        }
        final String serializedMap = SpManager.getInstance().getString(SP_KEY_PASS_ORDER_LOCAL_INDEX, "{}");
        // The type token makes Gson rebuild keys as Long and values as Integer; a raw Map type
        // would not return matching keys for the Long order id.
        orderIndexMap = gson.fromJson(serializedMap, new LocalIndexTypeToken(this).getType());
        final Integer index = orderIndexMap.get(passOrder.getOrderId());
        return index == null ? 0 : index;
    }

    private void saveIndex() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "256212b2af27682d2920fa741e13beaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "256212b2af27682d2920fa741e13beaf");
            return;
        }
        // Keeping only nonzero positions stops the shared map from growing with an entry for every
        // order that sits at the start.
        if (currentIndex == 0) {
            orderIndexMap.remove(passOrder.getOrderId());
        } else {
            orderIndexMap.put(passOrder.getOrderId(), currentIndex);
        }
        // The whole map is serialized and written back on every move, overwriting the single
        // shared entry.
        SpManager.getInstance().putString(SP_KEY_PASS_ORDER_LOCAL_INDEX, serializeIndexMap());
    }

    private String serializeIndexMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adf278c2b815bc1820082a7ff777af7b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adf278c2b815bc1820082a7ff777af7b");
        }
        return gson.toJson(orderIndexMap);
    }

    /**
     * Drops this order's saved position once the pass is confirmed, so the next visit starts at 0.
     */
    private void clearSavedIndex() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c3ed22e708d88f349ccb554e1a9fbca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c3ed22e708d88f349ccb554e1a9fbca");
            return;
        }
        orderIndexMap.remove(passOrder.getOrderId());
        SpManager.getInstance().putString(SP_KEY_PASS_ORDER_LOCAL_INDEX, serializeIndexMap());
    }

    private boolean isShowPart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d78f3aa45ae49baebb0b6070febbb29", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d78f3aa45ae49baebb0b6070febbb29")).booleanValue();
        }
        // Reads the show-part flag from the current store info, which decides in getState whether
        // refunded lines are appended or the index wraps to 0.
        return RestaurantManager.getRetailPoiInfo().getShowPart();
    }

    @Override
    public void attachView(PassOrderContract.PassView host, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {host, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1863333cc7eefb4a5c39b8389bafbf5a", 4611686018427387904L)) {
            super.attachView(host, savedInstanceState);
            host.onGetPresenter();
            getState();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1863333cc7eefb4a5c39b8389bafbf5a");
    }

    @Override
    public void confirmPass(final boolean containRefundDetails) {
        Object[] objArr = {new Byte(containRefundDetails ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af9c88a8d8e4785b97190da312a7c20f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "af9c88a8d8e4785b97190da312a7c20f");
            return;
        }
        if (containRefundDetails) {
            clearSavedIndex();
            view.onFinishPass();
        } else {
            // 通知后端
            PresenterManager.getInstance().attach(new FinishPassUseCase(),
                    new FinishPassUseCase.FinishPassParams(passOrder.getOrderId(), view.getNetWorkTag()),
                    new BasePresenter3.PresenterCallback<EmptyResponse2>() {
                        @Override
                        public final void onResult(@NonNull EmptyResponse2 emptyResponse2) {
                            clearSavedIndex();
                            // The result can arrive after the view has gone, so finishing is
                            // skipped then, while the saved index is still cleared.
                            if (view != null) {
                                view.onFinishPass();
                            }
                        }

                        @Override
                        public final void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void next() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c951b2d731061b6c98cc114680e143fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c951b2d731061b6c98cc114680e143fc");
            return;
        }
        // Example: detailCount 4, index 1 moves to 2 and is saved.
        if (currentIndex < detailCount - 1) {
            currentIndex += 1;
            saveIndex();
            view.onSetIndex(currentIndex, detailCount);
            currentDetail.setValue(orderDetails.get(currentIndex));
            return;
        }
        // At the last line with nothing held back, next does nothing, so the view keeps its
        // current state.
        if (fullyRefundedDetails.isEmpty()) {
            return;
        }
        // 至此，表示所有未退款的详情已经遍历完成了，就展示退款的详情
        orderDetails.addAll(fullyRefundedDetails);
        detailCount = orderDetails.size();
        fullyRefundedDetails.clear();
        // Example: 3 remaining lines at index 2 with 2 held back gives detailCount 5 and index 3,
        // the first refunded line; this branch does not check isShowPart.
        currentIndex += 1;
        saveIndex();
        view.onSetIndex(currentIndex, detailCount);
        currentDetail.setValue(orderDetails.get(currentIndex));
    }

    @Override
    public void previous() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f21cefe460f326380821c1e3626e7d8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f21cefe460f326380821c1e3626e7d8f");
            return;
        }
        // Already at the first line, nothing changes and nothing is saved.
        if (currentIndex <= 0) {
            return;
        }
        currentIndex--;
        saveIndex();
        view.onSetIndex(currentIndex, detailCount);
        currentDetail.setValue(orderDetails.get(currentIndex));
    }

    @Override
    public MutableLiveData<PassOrderDetail> getCurrentDetailLiveData() {
        return currentDetail;
    }

    @Override
    public String getDetailTip(final Context context, final PassOrderDetail detail) {
        Object[] objArr = {context, detail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "384c86665b6abf31bfe5dd2017384db5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "384c86665b6abf31bfe5dd2017384db5");
        }
        // The tip is chosen by detail type: types 1 and 5 give the refund text, types 2 and 6 the
        // return text, and types 3 and 4 the combined text; any other type, or a zero count in the
        // single-count cases, keeps the initial tip.
        String tip = "";
        switch (detail.getType()) {
            case 1:
            case 5:
                // 退款
                if (detail.getRefundCount() != 0) {
                    tip = String.format(context.getString(R.string.retail_pass_detail_tip_refund), detail.getRefundCount());
                }
                break;
            case 2:
            case 6:
                // 退货
                if (detail.getReturnCount() != 0) {
                    tip = String.format(context.getString(R.string.retail_pass_detail_tip_return), detail.getReturnCount());
                }
                break;
            case 3:
            case 4:
                // 退货退款
                tip = String.format(context.getString(R.string.retail_pass_detail_tip_return_refund), detail.getReturnCount(), detail.getRefundCount());
                break;
        }
        return tip;
    }


    @Override
    public boolean isFirst() {
        return currentIndex == 0;
    }

    @Override
    public boolean isLast() {
        // True at the last line of the current list, even while refunded lines are still held back
        // for next to append.
        return currentIndex == detailCount - 1;
    }

    @Override
    public boolean hasRefundedDetails() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "884e6c6bca786304d01963a6ee0aa681", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "884e6c6bca786304d01963a6ee0aa681")).booleanValue();
        }
        // True only when show-part is on and refunded lines are still set aside, meaning they have
        // not yet been appended by getState or next.
        return isShowPart() && !fullyRefundedDetails.isEmpty();
    }

    @Override
    public String getConfirmDialogTitle(final Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41a1af3c9c9e66aa9ef85d111f92f735", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41a1af3c9c9e66aa9ef85d111f92f735");
        }
        String title = "";
        // Title2 is used when there are no refunds and title1 when there are no returns, otherwise
        // title3 with both counts; when both are 0 the first branch wins, giving title2 with 0.
        if (totalRefundCount == 0) {
            title = String.format(context.getString(R.string.retail_pass_detail_confirm_dialog_title2), totalReturnCount);
        } else if (totalReturnCount == 0) {
            title = String.format(context.getString(R.string.retail_pass_detail_confirm_dialog_title1), totalRefundCount);
        } else {
            title = String.format(context.getString(R.string.retail_pass_detail_confirm_dialog_title3),
                    totalRefundCount, totalReturnCount);
        }
        return title;
    }

}
