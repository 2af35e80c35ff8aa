/*
 * Handles the end of the fetch-report step: success moves the shared status to FETCHING and
 * recolours the row, failure only changes the label, and both clear the holder's busy flag.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import android.view.View;
import android.widget.TextView;

public final class FetchCallback implements DqaCallback {
    private final TextView statusText;

    private final View rowView;

    private final DqaStatusViewHolder holder;

    public FetchCallback(DqaStatusViewHolder holder,
                            TextView statusText,
                            View rowView) {
        this.holder = holder;
        this.statusText = statusText;
        this.rowView = rowView;
    }

    @Override
    public void onResult(int code) {
        // code is not read, so any result counts as success and the next tap on this row finishes
        // the task.
        statusText.setText("接收成功");
        DqaManager.getInstance().status = DQAStatus.FETCHING;
        rowView.setBackgroundColor(0xff64ffda);

        DqaStatusViewHolder.setBusy(holder, false);
    }

    @Override
    public void onFailure() {
        statusText.setText("接收失败");
        DqaStatusViewHolder.setBusy(holder, false);
    }
}
