/*
 * Handles the reply to the first meal-option fetch, which runs when the dialog opens without info.
 * On success it stores the returned info in the fragment, then uses that stored copy to build the
 * operation rows and the effect-time chips, and shows the default effect. On failure it shows the
 * server message or a generic load-failure text, then logs the error. Both methods first ask
 * PatchProxy whether a replacement is registered for them; if one is, the call is dispatched there
 * and the normal body is skipped.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.ToastUtils;

public final class NewBlockDiningReportFragment$1 extends ResponseCallback<BaseResponse<NewBlockDinnerInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields and views these callbacks change, always through its static accessors.
     */
    public final NewBlockDiningReportFragment fragment;

    public NewBlockDiningReportFragment$1(NewBlockDiningReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<NewBlockDinnerInfo> br) {
        BaseResponse<NewBlockDinnerInfo> br2 = br;
        Object[] objArr = {br2};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8aa06a42581343830a2e7b04a99147e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8aa06a42581343830a2e7b04a99147e0");
        } else if (br2.data != null) {
            NewBlockDiningReportFragment.setBlockDinnerInfo(this.fragment, br2.data);
            // The info must be stored first, because every later step reads it back through
            // getBlockDinnerInfo and not from br2.data.
            NewBlockDiningReportFragment.bindOperations(this.fragment, NewBlockDiningReportFragment.getBlockDinnerInfo(this.fragment).operation);
            NewBlockDiningReportFragment.bindEffectTimeOptions(this.fragment, NewBlockDiningReportFragment.getBlockDinnerInfo(this.fragment).effectTime.operation, NewBlockDiningReportFragment.getBlockDinnerInfo(this.fragment).effectTime.defaultValue.name);
            NewBlockDiningReportFragment.setEffectTime(this.fragment, NewBlockDiningReportFragment.getBlockDinnerInfo(this.fragment).effectTime.defaultValue.value);
            // Integer division by 60: a default value of 90 shows as 1, and any value under 60
            // gives 0, which hides the effect text.
            NewBlockDiningReportFragment.showSettingEffect(this.fragment, NewBlockDiningReportFragment.getEffectTime(this.fragment) / 60);
        }
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<NewBlockDinnerInfo>> error) {
        ResponseError<BaseResponse<NewBlockDinnerInfo>> error2 = error;
        Object[] objArr = {error2};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c935be3ff7a46d7548f0ec1afa869c45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c935be3ff7a46d7548f0ec1afa869c45");
            return;
        }
        // The base handling runs before the toast and the log.
        super.onError(error2);
        // A non-empty server message wins over the generic text. Either toast is skipped once the
        // dialog is gone, but the error is still logged.
        if (null != error2.response && !TextUtils.isEmpty(error2.response.msg)) {
            if (null != this.fragment.getDialog()) {
                ToastUtils.show(this.fragment.getDialog(), error2.response.msg);
            }
        } else if (null != this.fragment.getDialog()) {
            ToastUtils.show(this.fragment.getDialog(), AppContext.getContext().getString(R.string.load_data_fail));
        }
        LogUtil2.logError(error2.error);
    }
}
