/*
 * Handles the refresh fetch made when the dialog already holds info from the push arguments. On
 * success it rebinds only the effect-time chips and the effect text from the fresh response. The
 * stored info and the operation rows stay as they were. Errors are shown and logged the same way
 * as after the first load, but neither method consults PatchProxy.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.ToastUtils;

public final class NewBlockDiningReportFragment$2 extends ResponseCallback<BaseResponse<NewBlockDinnerInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewBlockDiningReportFragment fragment;

    public NewBlockDiningReportFragment$2(NewBlockDiningReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<NewBlockDinnerInfo> br) {
        BaseResponse<NewBlockDinnerInfo> br2 = br;
        // The response data decides whether binding runs and supplies the effect-time values.
        if (br2.data != null) {
            // The stored blockDinnerInfo is not replaced here. showSettingEffect below therefore
            // still depends on the info that came with the arguments being non-null.
            NewBlockDiningReportFragment.bindEffectTimeOptions(this.fragment, br2.data.effectTime.operation, br2.data.effectTime.defaultValue.name);
            // The response's default value becomes the fragment's effectTime, the value later sent
            // with a report.
            NewBlockDiningReportFragment.setEffectTime(this.fragment, br2.data.effectTime.defaultValue.value);
            // Shows the new default in whole minutes: 300 becomes 5, and 45 becomes 0, which hides
            // the text.
            NewBlockDiningReportFragment.showSettingEffect(this.fragment, NewBlockDiningReportFragment.getEffectTime(this.fragment) / 60);
        }
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<NewBlockDinnerInfo>> error) {
        ResponseError<BaseResponse<NewBlockDinnerInfo>> error2 = error;
        super.onError(error2);
        // Server message first, generic load-failure text otherwise, each only while the dialog
        // exists. The error is logged in both cases.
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
