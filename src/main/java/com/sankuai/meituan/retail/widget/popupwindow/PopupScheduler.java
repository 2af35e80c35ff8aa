/*
 * Runs popup show and hide requests one at a time, in priority order. enqueueShow and enqueueHide
 * wrap their arguments in a PopupTask, add it to taskQueue and call runNextTask. runNextTask polls
 * the highest-priority task only while currentPopup is empty, marks that task's popup as current
 * and hands the task to executeTask. The slot is freed only when onPopupDismissed is called with
 * that same PopupAction, which then starts the next task; without that call every later task
 * waits. Each non-trivial method first checks PatchProxy and skips its own body when a patch
 * handles the call.
 */
package com.sankuai.meituan.retail.widget.popupwindow;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public final class PopupScheduler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_SHOW = 0;
    public static final int TYPE_HIDE = 1;
    
    public PopupScheduler() {
    }

    // id set
    public final List<Integer> pendingIds = new ArrayList<>();

    /**
     * Holds the popup that owns the single display slot. It is set for hide tasks as well as show
     * tasks, and onPopupDismissed compares it by identity.
     */
    public PopupAction currentPopup;

    static {
        Paladin.record(-9183694388184708614L);
    }



    /**
     * Ties between different popups keep insertion order. The same popup at the same priority
     * counts as a duplicate and is not added, and because type is not compared, a queued show
     * blocks a same-priority hide of that popup.
     */
    public TreeSet<PopupTask> taskQueue = new TreeSet<>(new Comparator<PopupTask>() {
        @Override
        public int compare(PopupTask a, PopupTask b) {
            // Example: add X and then Y, both at priority 5; compare(Y, X) gives -1, so Y sorts
            // below X and pollLast returns X first, which makes equal priorities first in, first
            // out.
            return PatchProxy.isSupport(new Object[]{a, b}, this, changeQuickRedirect, false, "085fdad744112d034b4709e2ba542436", 4611686018427387904L) ? (int) PatchProxy.accessDispatch(new Object[]{a, b}, this, changeQuickRedirect, false, "085fdad744112d034b4709e2ba542436") : a.priority - b.priority != 0 ? a.priority - b.priority : a.popup == b.popup ? 0 : -1;
        }

        /**
         * 比较优先级和弹窗
         * 当优先级相同时，同一弹窗视为相同，不同弹窗返回 -1
         * 例如：同一弹窗以相同优先级入集合时无法放进两个元素
         * @param a 顺序在前
         * @param b 顺序在后
         */
        private int compareTasks(PopupTask a, PopupTask b) {
            return a.priority - b.priority != 0 ? a.priority
                    - b.priority : a.popup == b.popup ? 0 : -1;
        }
    });

    /**
     * 弹窗的显示、隐藏操作
     */
    public interface PopupAction {
        /**
         * The argument orders differ: show takes the offsets before gravity, while hide takes
         * gravity first.
         */
        void show(View anchor, int offsetX, int offsetY, int gravity);

        void hide(View anchor, int gravity, int offsetX, int offsetY);
    }

    /**
     * A queued request, made of the popup, its priority (larger runs sooner), where to place it
     * and whether to show or hide it.
     */
    public static final class PopupTask {
        public PopupAction popup;
        public int priority;
        /**
         * 显示隐藏的位置
         */
        public PopupAnchor anchorInfo;
        /**
         * 显示（show）、隐藏（hide）类型
         */
        public int type;

        public PopupTask(PopupAction action, int priority, PopupAnchor info, int type) {
            this.popup = action;
            this.priority = priority;
            this.anchorInfo = info;
            this.type = type;
        }
    }

    public static final class PopupAnchor {
        public View anchor;
        public int gravity;
        public int offsetX;
        public int offsetY;

        public PopupAnchor(View anchor, int gravity, int offsetX, int offsetY) {
            this.anchor = anchor;
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    private void clearPendingIds() {
        pendingIds.clear();
    }

    // 当前没有弹窗时，取出优先级最大的任务执行
    private void runNextTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a617d5ec11694d3e0233bfc03cd76f7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a617d5ec11694d3e0233bfc03cd76f7c");
            return;
        }
        // Nothing runs while a popup is current, even if that popup's task was only a hide.
        if (currentPopup == null && !taskQueue.isEmpty()) {
            PopupTask task = taskQueue.pollLast();  // last获取最后一个（最大）的 poll是获取并移除
            currentPopup = task.popup;
            executeTask(task);
        }
    }

    /**
     * 开始执行显示、隐藏popup
     *
     * @param task bean
     */
    private void executeTask(PopupTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "e0ef647d8f658c71d2d383ba1345e59f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "e0ef647d8f658c71d2d383ba1345e59f");
            return;
        }
        // A task missing its popup or its anchor info runs nothing. A type other than TYPE_SHOW or
        // TYPE_HIDE also runs nothing, yet runNextTask has already made its popup current.
        if (task.popup != null && task.anchorInfo != null) {
            PopupAction action = task.popup;
            PopupAnchor anchorInfo = task.anchorInfo;
            switch (task.type) {
                case TYPE_SHOW:
                    action.show(anchorInfo.anchor, anchorInfo.offsetX, anchorInfo.offsetY, anchorInfo.gravity);
                    break;
                case TYPE_HIDE:
                    action.hide(anchorInfo.anchor, anchorInfo.gravity, anchorInfo.offsetX, anchorInfo.offsetY);
                    break;
            }
        }
    }

    public final void enqueueShow(int priority, PopupAction popup, View anchor, int offsetX, int offsetY, int gravity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(priority), popup, anchor, new Integer(offsetX), new Integer(offsetY), new Integer(gravity)}, this, changeQuickRedirect, false, "dcead105eac7978cab33c1777d85d7ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(priority), popup, anchor, new Integer(offsetX), new Integer(offsetY), new Integer(gravity)}, this, changeQuickRedirect, false, "dcead105eac7978cab33c1777d85d7ba");
            return;
        }
        // PopupAnchor takes gravity before the offsets, so the arguments are reordered here.
        PopupAnchor info = new PopupAnchor(anchor, gravity, offsetX, offsetY);
        PopupTask task = new PopupTask(popup, priority,
                info, TYPE_SHOW);
        // If the set already holds an equal task, add leaves the set unchanged, but runNextTask
        // still runs.
        taskQueue.add(task);
        runNextTask();
    }

    public final void enqueueHide(int priority, PopupAction popup, View anchor, int gravity, int offsetX, int offsetY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(priority), popup, anchor, new Integer(gravity), new Integer(offsetX), new Integer(offsetY)}, this, changeQuickRedirect, false, "220d2d29db5dc0834ecddb9637f0e749", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(priority), popup, anchor, new Integer(gravity), new Integer(offsetX), new Integer(offsetY)}, this, changeQuickRedirect, false, "220d2d29db5dc0834ecddb9637f0e749");
            return;
        }
        PopupAnchor info = new PopupAnchor(anchor, gravity, offsetX, offsetY);
        PopupTask task = new PopupTask(popup, priority, info, TYPE_HIDE);
        taskQueue.add(task);
        runNextTask();
    }


    public final void onPopupDismissed(PopupAction popup) {
        if (PatchProxy.isSupport(new Object[]{popup}, this, changeQuickRedirect, false, "6cbff8405f9cacb61f8ecdda8f1f24b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{popup}, this, changeQuickRedirect, false, "6cbff8405f9cacb61f8ecdda8f1f24b2");
            return;
        }
        // Only the current popup frees the slot. A dismissal from any other popup just retries the
        // queue, which does nothing while the slot is taken.
        if (currentPopup == popup) {
            currentPopup = null;
        }
        runNextTask();
    }

}
