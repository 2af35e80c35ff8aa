/*
 * Shows a dialog that reminds the user of up to two tasks, and keeps opening new dialogs while
 * pending tasks remain. show hands a task list to applyTasks, which copies the first two items'
 * names and descriptions into fields and records each shown task in
 * RetailInfoHelper.getLocalSPForPoi(). It then shows the fragment, and onCreateView binds those
 * fields to the layout. On dismissal, onDismiss asks RemindTaskProvider for pending tasks and, if
 * any are left, opens a new dialog with the same callback through the FragmentManager saved by
 * show.
 */
package com.sankuai.meituan.retail.home.taskcenter2.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.ExpireRemind;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.OnLineRemind;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DensityUtils;

import java.util.List;

public class TaskRemindDialog extends SGDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "TaskRemindDialog";
    /**
     * This field is static, so every instance shares it, and the manager from the most recent show
     * call is the one used to open the next dialog. It stays null until show has run with a
     * non-empty list.
     */
    private static FragmentManager fragmentManager;
    private RemindCallback callback;
    /**
     * hasSecond becomes true only when the list has a non-null element at index 1.
     */
    private boolean hasSecond;
    private long taskId;
    private String firstTitle;
    private String firstSubtitle;
    private String secondTitle;
    private String secondSubtitle;
    /**
     * The header texts default to empty strings, and they stay empty when the first task is
     * neither an OnLineRemind nor an ExpireRemind.
     */
    private String dialogTitle;
    private String dialogSubtitle;

    static {
        com.meituan.android.paladin.b.a("24460c868d781250f3e7e81f15ba0535");
    }

    public TaskRemindDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2586754243cb8b2340eb0a18a32e88a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2586754243cb8b2340eb0a18a32e88a");
            return;
        }
        this.hasSecond = false;
        this.dialogTitle = "";
        this.dialogSubtitle = "";
    }

    // Accessors used by the button click listeners.
    public static RemindCallback getCallback(TaskRemindDialog dialog) {
        return dialog.callback;
    }

    public static boolean getHasSecond(TaskRemindDialog dialog) {
        return dialog.hasSecond;
    }

    public static long getTaskId(TaskRemindDialog dialog) {
        return dialog.taskId;
    }

    public static void show(FragmentManager manager, List<TaskItem> items, RemindCallback callback) {
        if (PatchProxy.isSupport(new Object[]{manager, items, callback}, null, changeQuickRedirect, true, "794b21b05c59353bb8cab28cf063ee9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, items, callback}, null, changeQuickRedirect, true, "794b21b05c59353bb8cab28cf063ee9e");
        } else if (!CollectionUtils.isEmpty(items)) {
            fragmentManager = manager;
            TaskRemindDialog dialog = new TaskRemindDialog();
            // applyTasks must run before show, because onCreateView reads the fields it fills.
            dialog.applyTasks(items);
            dialog.setCallback(callback);
            dialog.show(manager, TAG);
        }
    }

    private void setCallback(RemindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "ef4b1cf92ace20f61a6d65aaecc3ee33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "ef4b1cf92ace20f61a6d65aaecc3ee33");
            return;
        }
        // The dialog opened here is a fresh instance that reuses this dialog's callback. Opening
        // continues only while RemindTaskProvider still returns tasks.
        super.onDismiss(dialog);
        List<TaskItem> items = RemindTaskProvider.getPendingTasks();
        if (!CollectionUtils.isEmpty(items) && fragmentManager != null) {
            show(fragmentManager, items, this.callback);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2eda691847e2d033a77dc139d09a2350", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2eda691847e2d033a77dc139d09a2350");
        }
        View view = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.retail_task_remind_dialog_layout), null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8192a5931008c10e3347e48a39020b93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8192a5931008c10e3347e48a39020b93");
            return;
        }
        View firstView = view.findViewById(R.id.first_item);
        View secondView = view.findViewById(R.id.second_item);
        // A row is made visible only when both its title and its subtitle are non-empty. Otherwise
        // its visibility is left as the layout defines it.
        if (!StringUtil.isEmpty(this.firstTitle) && !StringUtil.isEmpty(this.firstSubtitle)) {
            firstView.setVisibility(View.VISIBLE);
            ((TextView) firstView.findViewById(R.id.remind_title)).setText(this.firstTitle);
            ((TextView) firstView.findViewById(R.id.remind_subtitle)).setText(this.firstSubtitle);
        }
        if (!StringUtil.isEmpty(this.secondTitle) && !StringUtil.isEmpty(this.secondSubtitle)) {
            secondView.setVisibility(View.VISIBLE);
            ((TextView) secondView.findViewById(R.id.remind_title2)).setText(this.secondTitle);
            ((TextView) secondView.findViewById(R.id.remind_subtitle2)).setText(this.secondSubtitle);
        }
        // The positive button reports through the callback. The close control only dismisses.
        view.findViewById(R.id.btn_positive).setOnClickListener(new TaskRemindDialog$1(this));
        view.findViewById(R.id.retail_remind_close).setOnClickListener(new TaskRemindDialog$2(this));
        ((TextView) view.findViewById(R.id.remind_dialog_title)).setText(this.dialogTitle);
        ((TextView) view.findViewById(R.id.remind_dialog_subtitle)).setText(this.dialogSubtitle);
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment
    public final Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment
    public final void onDialogReady(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "709462f7dd85680ec41714a25371d4f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "709462f7dd85680ec41714a25371d4f1");
            return;
        }
        super.onDialogReady(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is fixed at 300 dp, converted to pixels. A height of -2 is WRAP_CONTENT,
            // so the height follows the content.
            params.width = DensityUtils.dpToPx(300.0f);
            params.height = -2;
            window.setAttributes(params);
        }
    }

    /**
     * Only elements 0 and 1 are read, and any further tasks are ignored. For example, given
     * [OnLineRemind id 7, ExpireRemind id 9], taskId becomes 7 and both rows are filled. Id 7 is
     * added to the remind ids and id 9's expire time is updated, so a positive tap reports (true,
     * 7). The header title and subtitle come only from the first task's type.
     */
    private void applyTasks(List<TaskItem> tasks) {
        if (PatchProxy.isSupport(new Object[]{tasks}, this, changeQuickRedirect, false, "f9a78e116e596cf527a5439096cb8dea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tasks}, this, changeQuickRedirect, false, "f9a78e116e596cf527a5439096cb8dea");
            return;
        }
        if (CollectionUtils.isEmpty(tasks)) {
            return;
        }
        TaskItem firstTask = tasks.get(0);
        // When the first element is null, taskId stays 0 and the first row stays unset. The second
        // element is still processed.
        if (firstTask != null) {
            this.taskId = firstTask.getTaskId();
            this.firstTitle = firstTask.getTaskName();
            this.firstSubtitle = firstTask.getTaskDesc();
            if (firstTask instanceof OnLineRemind) {
                RetailInfoHelper.getLocalSPForPoi().addRemindTaskId(firstTask.getTaskId());
                this.dialogTitle = "任务中心";
                this.dialogSubtitle = "完成任务得奖励";
            } else if (firstTask instanceof ExpireRemind) {
                RetailInfoHelper.getLocalSPForPoi().updateExpireTaskTime(firstTask.getTaskId());
                this.dialogTitle = "任务提醒";
                this.dialogSubtitle = "";
            }
        }
        // The second task gets the same bookkeeping in the local store as the first, but it does
        // not change taskId or the header texts.
        if (CollectionUtils.size(tasks) >= 2) {
            TaskItem secondTask = tasks.get(1);
            if (secondTask != null) {
                this.hasSecond = true;
                this.secondTitle = secondTask.getTaskName();
                this.secondSubtitle = secondTask.getTaskDesc();
                if (secondTask instanceof OnLineRemind) {
                    RetailInfoHelper.getLocalSPForPoi().addRemindTaskId(secondTask.getTaskId());
                } else if (secondTask instanceof ExpireRemind) {
                    RetailInfoHelper.getLocalSPForPoi().updateExpireTaskTime(secondTask.getTaskId());
                }
            }
        }
    }

    /**
     * Receives, after a positive tap, whether a second task was shown and the first task's id.
     */
    public interface RemindCallback {
        void onRemindResult(boolean hasSecond, long taskId);
    }
}
