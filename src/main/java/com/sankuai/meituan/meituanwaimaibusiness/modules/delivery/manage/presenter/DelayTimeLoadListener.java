/*
 * Handles the delay-time fetch issued by askAutoDelayTime. It stores the server's current delay
 * time in the fragment, shows it in the row, and builds one picker label per offered time. The row
 * gets its click listener here, so the picker can open only after a load succeeds. The progress
 * indicator is hidden separately, by RefreshTeamListener on the request's terminate hook.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.logistics.DelayTimeInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.text.TextFormatUtils;

public final class DelayTimeLoadListener extends ResponseCallback {
    public final LogisticsFunctionFragment fragment;

    public DelayTimeLoadListener(LogisticsFunctionFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * A null response or missing data returns early, leaving the row text and its listener
     * untouched by this call.
     */
    @Override
    public final void onSuccess(BaseResponse baseResponse) {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "b5a7f00c86f08a3a2fae6961485fea3e", 4611686018427387904L, new Class[]{DelayTimeInfo.DelayTimeResponse.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "b5a7f00c86f08a3a2fae6961485fea3e", new Class[]{DelayTimeInfo.DelayTimeResponse.class}, Void.TYPE);
} else {
        DelayTimeInfo.DelayTimeResponse response = (DelayTimeInfo.DelayTimeResponse) baseResponse;
        if (response == null || response.data == null) {
            return;
        }
        fragment.selectedDelayTime = response.data.delayTime;
        List delayTimes = response.data.delayTimeList;
        // Labels keep the list order; for example, [5,10] gives two labels, each entry formatted
        // with minute_format.
        String[] labels = new String[delayTimes.size()];
        String format = TextFormatUtils.getString(R.string.minute_format);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(format, delayTimes.get(i));
        }
        // Shows the stored current value, which need not appear in the list.
        fragment.mTvAutoDeliveryTime.setText(String.format(format, fragment.selectedDelayTime));

        fragment.mLlAutoDeliveryTime.setOnClickListener(
                new DelayTimeClickListener(this, delayTimes, labels));
        }}

    /**
     * A static hook read by the PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
