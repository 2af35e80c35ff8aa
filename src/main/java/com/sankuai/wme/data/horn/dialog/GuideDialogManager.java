/*
 * Picks at most one self-start guide from the stored list and shows it as a dialog.
 * showSelfStartGuide waits one second on a background thread, walks the list in order and takes
 * the first entry whose registered GuideAction agrees to show it, or the first entry whose id has
 * no action at all. It then enforces a per-id display cap kept in SpManager and hands the count
 * update, the dialog and a broadcast to the UI thread. The chosen guide and action are also left
 * in the singleton fields currentGuide and action.
 */
package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AutomatedTestUtils;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideDialogManager {
    static {
        Paladin.record(8705963392063343653L);
    }

    /**
     * Created lazily under the class lock by getInstance, which also fills the action map.
     */
    public static volatile GuideDialogManager instance;
    public GuideData currentGuide;
    public GuideAction action;

    public static GuideDialogManager getInstance() {
        if (instance == null) {
            synchronized (GuideDialogManager.class) {
                if (instance == null) {
                    instance = new GuideDialogManager();
                    instance.initActions();
                }
            }
        }
        return instance;
    }

    /**
     * Maps guide id to the action that judges it; one action instance serves several ids, e.g. ids
     * 1 and 2 both map to the same BatteryOptimizationGuide.
     */
    public Map<Integer, GuideAction> actionsByType = new HashMap<>();

    Map<Integer, GuideAction> getActionMap() {
        return actionsByType;
    }

    private void initActions() {
        GuideAction batteryGuide = new BatteryOptimizationGuide();
        GuideAction systemSettingGuide = new SystemSettingGuide();
        GuideAction miuiHiddenAppsGuide = new MiuiHiddenAppsGuide();
        actionsByType.put(BatteryOptimizationGuide.powerSaveId, batteryGuide);
        actionsByType.put(BatteryOptimizationGuide.batteryOptimizationId, batteryGuide);
        actionsByType.put(SystemSettingGuide.permissionGuideId, systemSettingGuide);
        actionsByType.put(SystemSettingGuide.wifiSleepGuideId, systemSettingGuide);
        actionsByType.put(SystemSettingGuide.keepAliveGuideId, systemSettingGuide);
        actionsByType.put(MiuiHiddenAppsGuide.guideId, miuiHiddenAppsGuide);
    }

    /**
     * Prefix of the per-guide display counter; the id is appended, so guide 4 counts under
     * lock_dialog_limit4.
     */
    public static final String lockDialogLimitKey = "lock_dialog_limit";

    private void scheduleGuideCheck(final Activity activity) {
        // Skipped entirely when automated tests turn dialogs off; the check itself runs one second
        // later on a background thread.
        if (AutomatedTestUtils.isCloseDialogEnabled()) {
            return;
        }
        // 延迟执行
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, new GuideDialogRunnable(this, activity), 1000);
    }

    public final void showSelfStartGuide(final Activity activity) {
        if (AutomatedTestUtils.isCloseDialogEnabled()) {
            return;
        }
        // 延迟执行
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread, so the preference read and shouldShow checks do not
                // block the screen.
                List<GuideData> guideData = SpManager.getInstance().loadListInternal("selftStartGuide", GuideData.class);
                if (CollectionUtil.isEmpty(guideData) || activity == null) {
                    return;
                }
                GuideData guide = null;
                GuideAction guideAction = null;
                // 遍历所有引导配置
                for (GuideData data : guideData) {
                    if (getInstance().getActionMap().containsKey(data.id)) {
                        GuideAction action = getInstance().getActionMap().get(data.id);
                        // 找到第一个满足条件的引导项
                        if (action.shouldShow(data, activity)) {
                            guideAction = action;
                            guide = data;
                            break;
                        }
                    } else {
                        // An id without a registered action is taken at once and later paired with
                        // DefaultGuideCondition, which always allows display.
                        guide = data;
                        break;
                    }
                }
                // Chosen in locals, so another run cannot clear the choice before the UI task
                // reads it.
                if (guide == null) {
                    return;
                }
                final GuideData currentGuide = GuideDialogManager.this.currentGuide = guide;
                final GuideAction action = GuideDialogManager.this.action = guideAction != null ? guideAction : new DefaultGuideCondition();
                // 检查次数限制
                final int shownCount = SpManager.getInstance().getInt(lockDialogLimitKey + currentGuide.id, 0);
                // Example: limit 3 with a stored count of 2 passes and stores 3, after which every
                // later run only logs that the cap is reached; limit 0 never blocks.
                if (currentGuide.limit == 0 || shownCount < currentGuide.limit) {
                    if (action.shouldShow(currentGuide, activity)) {
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                // The count is stored when the dialog is requested, not when the
                                // user confirms, so dismissing it still uses up one display.
                                SpManager.getInstance().putInt(lockDialogLimitKey + currentGuide.id, shownCount + 1);
                                action.showGuideDialog(activity, currentGuide);
                                AppLogger.logInfo("push连接记录", "弹出弹窗提醒");
                                Intent intent = new Intent("action_self_start");
                                intent.setPackage(AppEnv.getApplication().getPackageName());
                                AppEnv.getApplication().sendBroadcast(intent);
                            }
                        });
                    }
                } else {
                    AppLogger.logInfo("push连接记录", "弹窗提醒已经达" + currentGuide.limit + "次上限，无法弹出");
                }
            }
        }, 1000);
    }
}
