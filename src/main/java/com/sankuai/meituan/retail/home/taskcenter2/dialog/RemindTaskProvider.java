package com.sankuai.meituan.retail.home.taskcenter2.dialog;

import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.ExpireRemind;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.OnLineRemind;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.RemindTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the latest reminder lists and hands out those not reminded yet. TaskRemindDialog records
 * each task it shows in LocalSP, so the next call leaves those out and the dialogs follow one
 * another until none is pending.
 */
public final class RemindTaskProvider {

    private static RemindTask remindTask;

    private RemindTaskProvider() {
    }

    public static void setRemindTask(RemindTask task) {
        remindTask = task;
    }

    public static List<TaskItem> getPendingTasks() {
        List<TaskItem> result = new ArrayList<>();
        if (remindTask == null) {
            return result;
        }
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        if (remindTask.getOnlineRemind() != null) {
            for (OnLineRemind remind : remindTask.getOnlineRemind()) {
                if (remind != null && !localSP.hasRemindBefore(remind.getTaskId())) {
                    result.add(remind);
                }
            }
        }
        if (remindTask.getExpireRemind() != null) {
            for (ExpireRemind remind : remindTask.getExpireRemind()) {
                if (remind != null && !localSP.hasExpireTaskRemindToday(remind.getTaskId())) {
                    result.add(remind);
                }
            }
        }
        return result;
    }
}
