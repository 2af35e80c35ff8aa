/*
 * Shows IM pop-ups one at a time and spaces consecutive pop-ups apart. enqueue drops items whose
 * resolved time is not today and appends the rest, plus any deferred banners, to pendingDialogs.
 * It then calls processQueue, which polls one item and either shows it now or posts it to the
 * main-thread handler after the remaining gap. The paused and scheduled flags block polling while
 * they are set, lastShowTime and currentType drive the spacing, and banners held back on the
 * workbench wait in deferredDialogs until the next enqueue.
 */
package com.sankuai.meituan.retail.im.manager;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.dialog.BannerDialog;
import com.sankuai.meituan.retail.im.dialog.MessageDisplayInfo;
import com.sankuai.meituan.retail.im.dialog.NewMessageDialog;
import com.sankuai.wme.baseui.manager.TopTabType;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * IM弹窗的统一管理
 */
public final class ImDialogManager {

    /**
     * Minimum gap before a banner after the last show; it is also the seconds-to-milliseconds
     * factor used by resolveDelay.
     */
    public static final long SHORT_DELAY_MS = 1000L;
    /**
     * A 5000 ms gap is required before a non-banner dialog, unless two notice dialogs follow each
     * other.
     */
    public static final long NORMAL_DELAY_MS = 5 * SHORT_DELAY_MS;

    /**
     * FIFO of dialogs waiting to be shown: offer appends to the tail and processQueue polls from
     * the head.
     */
    public LinkedList<MessageDisplayInfo> pendingDialogs = new LinkedList<>();
    /**
     * Banners held back while the workbench is showing; flushDeferred moves them to pendingDialogs
     * on the next enqueue.
     */
    public ArrayList<MessageDisplayInfo> deferredDialogs = new ArrayList<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last runnable posted by scheduleDialog, kept so reset can cancel it with removeCallbacks.
     */
    public Runnable pendingRunnable;
    /**
     * -1 means nothing has been shown yet. The elapsed time in processQueue is then about the
     * current epoch time, so the first dialog passes every gap check.
     */
    public long lastShowTime = -1L;
    public int currentType = -1;
    public boolean paused = false;
    /**
     * True while a delayed show is posted; processQueue returns early until the runnable clears
     * it.
     */
    public boolean scheduled = false;
    public final String activityName = "MainActivity";
    public TopTabType topTab = TopTabType.WORKBENCH;
    /**
     * Set to true by processQueue when it finds the queue empty; showBannerDialog defers banners
     * only while this is true.
     */
    public boolean queueIdle = true;


    private ImDialogManager() {
    }

    public static ImDialogManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加待展示的弹窗
     *
     * @param dialogInfo 弹窗
     */
    public final void enqueue(@NonNull final MessageDisplayInfo dialogInfo) {
        // Reporting happens before the date check, so dialogs later dropped as not today are still
        // reported.
        logDialogShown(dialogInfo);
        final long showTime = resolveDelay(dialogInfo);
        if (!DateUtils2.isToday(showTime)) {
            return;
        }

        pendingDialogs.offer(dialogInfo);
        // Deferred banners are appended after the dialog just added, so they queue behind it.
        flushDeferred();
        processQueue();
    }

    private void logDialogShown(@NonNull final MessageDisplayInfo dialogInfo) {
        // Only type 1 is reported, and the message id falls back to 0 when the dialog has no
        // message.
        switch (dialogInfo.type) {
            case 1:
                final long msgId = dialogInfo.message != null ? dialogInfo.message.getMsgId() : 0L;
                NoticeReporter.reportEvent("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_1nvsy1ai_mv", String.valueOf(msgId));
                break;
            default:
                break;
        }
    }

    /**
     * 计算弹窗消息的时间（毫秒）
     * 优先取 subtitle 中的秒数，其次取消息的 sts，都没有时为 0
     */
    private long resolveDelay(@NonNull final MessageDisplayInfo dialogInfo) {
        // Example: subtitle "30" parses to 30 and yields 30000. A non-numeric subtitle parses to 0
        // and yields 0, with no fallback to the message's sts.
        if (!TextStyleUtils.isEmptyOrNull(dialogInfo.subtitle)) {
            // 秒转毫秒
            return parseDelay(dialogInfo.subtitle) * SHORT_DELAY_MS;
        }
        if (dialogInfo.message != null) {
            return dialogInfo.message.getSts();
        }
        return 0L;
    }

    private long parseDelay(final String subTitle) {
        try {
            return Long.parseLong(subTitle);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private void setPaused(final boolean paused) {
        this.paused = paused;
    }

    public void setLastShowTime(final long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    private void setCurrentType(final int currentType) {
        this.currentType = currentType;
    }

    /**
     * 处理并展示队列中的下一个弹框
     * <p>
     * 1. banner 类型的弹框之间间隔 SHORT_DELAY_MS
     * 2. 其他类型的弹框之间间隔 NORMAL_DELAY_MS
     */
    public final void processQueue() {
        // An empty queue marks the manager idle, which lets showBannerDialog defer banners on the
        // workbench.
        if (pendingDialogs == null || pendingDialogs.isEmpty()) {
            queueIdle = true;
            return;
        }

        // 处理的条件
        if (paused) {
            // While paused, or while a delayed show is pending, items stay queued until
            // processQueue is called again.
            return;
        }
        if (scheduled) {
            return;
        }

        // 开始处理，只会弹一个弹框，后续的弹框，还是走队列
        final MessageDisplayInfo pollDialog = pendingDialogs.poll();
        if (pollDialog == null) {
            return;
        }

        // Milliseconds since the last recorded show; for example, a show 3000 ms ago gives 3000.
        final long showTime = System.currentTimeMillis() - lastShowTime;
        if (pollDialog.type == 2) {
            // banner 类型只需间隔 SHORT_DELAY_MS
            showAfterDelay(pollDialog, showTime);
            return;
        }

        // 其他类型需要间隔 NORMAL_DELAY_MS
        final long candidateDelay = NORMAL_DELAY_MS - showTime;
        if (showTime >= NORMAL_DELAY_MS) {
            // can show now
            showByType(pollDialog);
        } else {
            // Back-to-back notice dialogs skip the gap and are shown at once.
            if (currentType == 1
                    && pollDialog.type == 1) {
                // 相同类型间最小隔间，不用延时
                showNoticeDialog(pollDialog);
            } else {
                scheduleDialog(pollDialog, candidateDelay);
            }
        }
    }

    /**
     * 根据弹框类型直接展示
     *
     * @param dialogInfo 弹框信息
     */
    private void showByType(final MessageDisplayInfo dialogInfo) {
        if (dialogInfo == null) {
            return;
        }
        // Types other than 1 and 2 are ignored without any effect.
        switch (dialogInfo.type) {
            case 1:
                showNoticeDialog(dialogInfo);
                break;
            case 2:
                showBannerDialog(dialogInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 延迟一定的时间后展示
     *
     * @param dialogInfo 待展示的弹框
     * @param delay      延迟时间
     */
    private void scheduleDialog(final MessageDisplayInfo dialogInfo, long delay) {
        if (dialogInfo == null) {
            return;
        }

        // A zero or negative delay shows the dialog at once instead of posting it.
        if (delay <= 0) {
            showByType(dialogInfo);
            return;
        }

        // 延迟展示
        scheduled = true;
        // The runnable clears scheduled and shows its one dialog. It does not poll the rest of the
        // queue, so the remaining items wait for the next processQueue call.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                scheduled = false;
                showByType(dialogInfo);
            }
        };
        mainHandler.postDelayed(pendingRunnable, delay);
    }

    private void showAfterDelay(final MessageDisplayInfo dialogInfo, long showTime) {
        // Example: a show 400 ms ago gives a delay of 1000 - 400 = 600 ms; 1000 ms or more shows
        // at once.
        if (showTime >= SHORT_DELAY_MS) {
            showByType(dialogInfo);
        } else {
            final long delay = SHORT_DELAY_MS - showTime;
            scheduleDialog(dialogInfo, delay);
        }
    }

    /**
     * 展示新消息弹框，仅在应用处于前台且当前页面有效时展示
     *
     * @param dialog 弹框信息
     */
    private void showNoticeDialog(final MessageDisplayInfo dialog) {
        // 再前台才需要展示弹框
        if (!ActivityStackTracker.hasForegroundActivity()) {
            return;
        }
        final Activity topActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // With no current tracked activity, or one that is finishing, the dialog has no host and
        // is dropped.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        // The dialog instance comes from ChatDialogManager for this activity and is filled from
        // the display info before show.
        final NewMessageDialog newMessageDialog = ChatDialogManager.getInstance().obtainDialog(topActivity);
        newMessageDialog.bizType = dialog.status;
        newMessageDialog.message = dialog.message;
        newMessageDialog.content = dialog.content;
        newMessageDialog.name = dialog.title;
        newMessageDialog.headerUrl = dialog.date;
        newMessageDialog.show();
        // 上报弹框展示事件
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_2a1aemex_mv").addParam("message_id", dialog.message != null ? dialog.message.getMsgId() : 0L).sendView();
    }

    /**
     * 展示 banner 弹框
     */
    private void showBannerDialog(final MessageDisplayInfo dialog) {
        if (!ActivityStackTracker.hasForegroundActivity()) {
            return;
        }
        // 处于主页工作台时先暂存，下次入队时再放回队列
        if (SwitchConfig.isSwitchOn("switch_alita_open")
                && isMainActivityShowing()
                && queueIdle) {
            // The banner is parked only when the switch is on, a MainActivity class is current on
            // the workbench tab, and the queue was last found empty; processQueue then moves on to
            // the next item.
            deferredDialogs.add(dialog);
            processQueue();
            return;
        }
        final Activity topActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        // Unlike notice dialogs, a new BannerDialog is created for each show.
        final BannerDialog bannerDialog = new BannerDialog(topActivity);
        bannerDialog.summary = dialog.hint;
        bannerDialog.title = dialog.sendTime;
        bannerDialog.notice = dialog.label;
        bannerDialog.cancelUrl = dialog.tip;
        bannerDialog.tag = dialog.extra;
        bannerDialog.confirmUrl = dialog.info;
        bannerDialog.scene = dialog.level;
        bannerDialog.setChatId(dialog.timestamp);
        bannerDialog.time = dialog.subtitle;
        bannerDialog.show();
    }

    /**
     * 重置弹窗管理
     */
    private void reset() {
        // 清空
        pendingDialogs.clear();
        // 延迟任务清空
        if (pendingRunnable != null) {
            // Cancels only the last posted runnable; deferredDialogs, queueIdle and topTab keep
            // their values.
            mainHandler.removeCallbacks(pendingRunnable);
        }
        // 状态重置
        scheduled = false;
        paused = false;
        currentType = -1;
        lastShowTime = -1L;
    }

    public final void flushDeferred() {
        if (deferredDialogs == null || deferredDialogs.isEmpty()) {
            return;
        }
        for (MessageDisplayInfo defer : deferredDialogs) {
            // Null entries are skipped, so this loop never adds null to the pending queue.
            if (defer != null) {
                pendingDialogs.offer(defer);
            }
        }
        // Clearing after the loop avoids changing the list while iterating over it.
        deferredDialogs.clear();
    }

    private void setTopTab(TopTabType tab) {
        this.topTab = tab;
    }

    private void setQueueIdle(boolean idle) {
        this.queueIdle = idle;
    }

    private boolean isMainActivityShowing() {
        final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // Class.toString yields "class " plus the full name, so any class whose name contains
        // MainActivity matches. topTab starts as WORKBENCH and changes only through setTopTab.
        return activity != null
                && activity.getClass().toString().contains(activityName)
                && topTab == TopTabType.WORKBENCH;
    }

    /**
     * JVM class initialization creates the instance once, on the first getInstance call.
     */
    private final static class InstanceHolder {
        public static ImDialogManager instance = new ImDialogManager();

        public static ImDialogManager getInstance() {
            return instance;
        }
    }

}
