/*
 * Handles the end of the finish step: success resets the shared state to IDLE with no pending
 * module, so any row can start a new task. On failure the state is left as it is, and the next tap
 * retries finishing.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import android.view.View;
import android.widget.TextView;

public final class FinishCallback implements DqaCallback {
    private final TextView statusText;

    private final View rowView;

    private final DqaStatusViewHolder holder;

    public FinishCallback(DqaStatusViewHolder holder,
                            TextView statusText,
                            View rowView) {
        this.holder = holder;
        this.statusText = statusText;
        this.rowView = rowView;
    }

    @Override
    public void onResult(int code) {
        statusText.setText("结束成功");

        DqaManager.getInstance().status = DQAStatus.IDLE;
        // Clearing pendingRequest releases the lock that startModuleTask checks against other
        // modules.
        DqaManager.getInstance().pendingRequest = null;

        rowView.setBackgroundColor(0xffeeeeee);

        DqaStatusViewHolder.setBusy(holder, false);
    }

    @Override
    public void onFailure() {
        statusText.setText("结束失败");
        DqaStatusViewHolder.setBusy(holder, false);
    }
}
