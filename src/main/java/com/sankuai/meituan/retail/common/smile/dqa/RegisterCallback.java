/*
 * Handles the end of the register step for one module. On success it stores the returned task id,
 * claims the module as pendingRequest and sets status to REGISTERED, so the next tap on that row
 * fetches the report. On failure nothing shared changes.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import android.view.View;
import android.widget.TextView;

/**
 * 注册的回调
 */
public final class RegisterCallback implements DqaCallback {
    private final TextView statusText;
    private final View rowView;
    private final ModuleType module;
    private final DqaStatusViewHolder holder;

    public RegisterCallback(DqaStatusViewHolder holder,
                            TextView textView,
                            View rowView,
                            ModuleType moduleType) {
        this.holder = holder;
        this.statusText = textView;
        this.rowView = rowView;
        this.module = moduleType;
    }

    /**
     * 注册成功后，更新状态并更新界面显示
     */
    @Override
    public void onResult(int taskId) {
        statusText.setText("注册成功");
        rowView.setBackgroundColor(0xffff5252);

        // The int passed to onResult is the task id that the later fetch and finish calls send.
        DqaManager.getInstance().taskId = taskId;
        DqaManager.getInstance().pendingRequest = module;
        DqaManager.getInstance().status = DQAStatus.REGISTERED;

        DqaStatusViewHolder.setBusy(holder, false);
    }

    @Override
    public void onFailure() {
        statusText.setText("注册失败");
        DqaStatusViewHolder.setBusy(holder, false);
    }
}
