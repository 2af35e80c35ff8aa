package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;

import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * Picks the guide dialog to show from the stored "guideData" list and shows it on the UI thread,
 * within its show limit. Meant to run off the main thread.
 */
public class GuideDialogRunnable implements Runnable {

    public final GuideDialogManager manager;
    public final Activity activity;

    public GuideDialogRunnable(GuideDialogManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        List<GuideData> guideData = SpManager.getInstance().loadListInternal("guideData", GuideData.class);
        // Nothing stored or no activity means no dialog.
        if (CollectionUtil.isEmpty(guideData) || activity == null) {
            return;
        }
        GuideData guide = null;
        GuideAction guideAction = null;
        // 遍历所有引导配置
        for (GuideData data : guideData) {
            // A registered id is taken only if its shouldShow passes, which ends the loop.
            // An unregistered id always qualifies, so the first such entry is taken and also
            // ends the loop.
            if (GuideDialogManager.getInstance().getActionMap().containsKey(data.id)) {
                GuideAction action = GuideDialogManager.getInstance().getActionMap().get(data.id);
                // 找到第一个满足条件的引导项
                if (action.shouldShow(data, activity)) {
                    guideAction = action;
                    guide = data;
                    break;
                }
            } else {
                guide = data;
                break;
            }
        }
        // The choice is made in locals, so nothing is kept from an earlier run and another run
        // cannot clear it before the UI task below reads it.
        if (guide == null) {
            return;
        }
        // Unregistered ids reach here without an action; the default always shows.
        final GuideData currentGuide = manager.currentGuide = guide;
        final GuideAction action = manager.action = guideAction != null ? guideAction : new DefaultGuideCondition();
        // 检查次数限制
        final int shownCount = SpManager.getInstance().getInt(GuideDialogManager.lockDialogLimitKey + currentGuide.id, 0);
        if (currentGuide.limit == 0 || shownCount < currentGuide.limit) {
            // shouldShow is checked again for the chosen guide, which also covers the
            // fallback path.
            if (action.shouldShow(currentGuide, activity)) {
                // The dialog is built on the UI thread, and the counter is raised there
                // just before showing.
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        SpManager.getInstance().putInt(GuideDialogManager.lockDialogLimitKey + currentGuide.id, shownCount + 1);
                        action.showGuideDialog(activity, currentGuide);
                    }
                });
            }
        }
    }
}
