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
        // 遍历所有引导配置
        for (GuideData data : guideData) {
            // A registered id is taken only if its shouldShow passes, which ends the loop.
            // An unregistered id is remembered and scanning goes on, so the last such
            // entry wins unless a later registered one passes.
            if (GuideDialogManager.getInstance().getActionMap().containsKey(data.id)) {
                GuideAction action = GuideDialogManager.getInstance().getActionMap().get(data.id);
                // 找到第一个满足条件的引导项
                if (action.shouldShow(data, activity)) {
                    manager.action = action;
                    manager.currentGuide = data;
                    break;
                }
            } else {
                manager.currentGuide = data;
            }
        }
        // currentGuide and action are instance fields and are not reset between runs.
        if (manager.currentGuide == null) {
            return;
        }
        // Unregistered ids reach here without an action; the default always shows.
        if (manager.action == null) {
            manager.action = new DefaultGuideCondition();
        }
        // 检查次数限制
        final int shownCount = SpManager.getInstance().getInt(GuideDialogManager.lockDialogLimitKey + manager.currentGuide.id, 0);
        if (manager.currentGuide.limit == 0 || shownCount < manager.currentGuide.limit) {
            // shouldShow is checked again for the chosen guide, which also covers the
            // fallback path.
            if (manager.action.shouldShow(manager.currentGuide, activity)) {
                // The dialog is built on the UI thread, and the counter is raised there
                // just before showing.
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        SpManager.getInstance().putInt(GuideDialogManager.lockDialogLimitKey + manager.currentGuide.id, shownCount + 1);
                        manager.action.showGuideDialog(activity, manager.currentGuide);
                    }
                });
            }
        }
    }
}
