/*
 * Extends the shared auto-accept settings screen with a task-center path. onCreate reads two
 * intent extras. When the screen came from the task center with a positive task id, dealRetail
 * queries that task's status and shows a reminder toast if the status comes back as 2. dealRetail
 * depends on the fields set in onCreate; without them, fromTaskPage stays false and no request is
 * made.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.remindtoast.RemindToast;
import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity;

public class RetailAutoAcceptOrderSettingActivity extends AutoAcceptOrderSettingActivity {

    static {
        Paladin.record(3788876683410737377L);
    }

    public static final String FROM_TASK_CENTER = "fromTaskCenter";
    public static final String TASK_ID = "taskId";

    public boolean fromTaskPage;
    public long newTaskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            fromTaskPage = intent.getBooleanExtra(FROM_TASK_CENTER, false);
            // A missing extra gives -1, which the positive-id check in dealRetail rejects.
            newTaskId = intent.getLongExtra(TASK_ID, -1);
        }
    }

    @Override
    public void dealRetail() {
        // Both conditions must hold. For example, fromTaskPage true with newTaskId -1 sends no
        // request.
        if (fromTaskPage && newTaskId> 0) {
            ResponseSubscriber<BaseResponse<AutoAcceptTask>> callback = new ResponseSubscriber<BaseResponse<AutoAcceptTask>>() {
                @Override
                public final void onSuccess(BaseResponse<AutoAcceptTask> response) {
                    // A null response, null data or any status other than 2 shows nothing.
                    if (response != null && response.data != null && response.data.taskStatus == 2) {
                        RemindToast.show(RetailAutoAcceptOrderSettingActivity.this);
                    }
                }
            };
            // The request is passed the screen's own network tag.
            WMNetwork.a(WMNetwork.a(RetailOrderService.class).geTaskStatus(newTaskId), callback, getNetWorkTag());
        }
    }
}
