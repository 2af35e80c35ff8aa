/*
 * Pairs the view and the presenter of the cycle refund screen. The presenter loads cycles, exposes
 * the refund amount and the selected cycle and reason, applies a preview for an account, and
 * submits. The view redraws the amount and the reason list, shows or hides a progress dialog, and
 * supplies its activity and a network tag.
 */
package com.sankuai.meituan.retail.card2.cycle.presenter;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card2.cycle.bean.PartRefundPreviewVO;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundAmount;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodCycleDetailResVo;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundReasonVO;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

import java.util.List;

public interface RefundCycleContract {

    interface RefundCycleView extends ViewHost {

        RetailMVPActivity getActivity();

        void updateAmount();

        String getNetWorkTag();

        void updateReasonList();

        void showProgressDialog();

        void hiddenProgressDialog();

    }

    interface RefundCyclePresenter extends MarkerInterface {

        void getView();

        void loadCycles();

        RefundAmount getRefundAmount();

        /**
         * Marked Nullable, so callers must handle a missing cycle list. The selected cycle and the
         * selected reason below may likewise be null.
         */
        @Nullable
        List<RefundFoodCycleDetailResVo> getState();

        @Nullable RefundFoodCycleDetailResVo getSelectedCycle();

        @Nullable RefundReasonVO getSelectedReason();

        void selectReason(RefundReasonVO vo);

        void applyPreview(PartRefundPreviewVO previewVO, long accountId);

        void submitRefund();
    }

}
