/*
 * Shows a single countdown reminder float dialog. The static show builds the fragment, packs the
 * title, step, countdown, unfinished count and button text into its arguments Bundle, attaches the
 * click listener, and adds it under the tag TASK_REMIND, doing nothing if that tag is already
 * present. createContentView inflates the layout, initContentView binds the views and fills them
 * from those arguments, and onDialogReady gives the window a fixed width, wrapped height and
 * center gravity. The listener lives only in a field, so it is set before show and read when the
 * button is clicked.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.FloatDialogFragment;
import com.sankuai.wme.utils.DensityUtils2;

public class TaskCountDownRemindFloatDialog extends FloatDialogFragment {
    public static ChangeQuickRedirect patchRedirect;

    static {
        PaladinResolver.register("841cb398e14d9daee1695066c506e922");
    }

    /**
     * Fragment tag used both to look up an existing reminder and to add the new one, which is what
     * makes show skip a second dialog.
     */
    private static final String remindTag = "TASK_REMIND";
    /**
     * Argument keys are written by show and read back in initContentView. Renaming one side alone
     * leaves the views with default values: null text, or 0 for the numbers.
     */
    private static final String titleKey = "title";
    private static final String remindStepKey = "remindStep";
    private static final String remindCountDownKey = "remindCountDown";
    private static final String remindUnfinishKey = "remindUnfinish";
    private static final String buttonKey = "button";

    private TextView titleView;
    private TextView taskStepView;
    private TextView countDown1View;
    private TextView countDown2View;
    private TextView unfinishTaskView;

    private TextView buttonView;
    /**
     * Set only through setListener in show and not kept in the arguments, so an instance the
     * system rebuilds from its arguments has no listener and a click only dismisses.
     */
    protected TaskCountDownRemindActionListener listener;

    /**
     * @param manager    fragment manager
     * @param title      标题
     * @param remindStep 任务进行到第几步
     * @param countDown  倒计时数值
     * @param unfinish   未完成任务数
     * @param button     按钮文字
     * @param listener   按钮回调
     */
    public static void show(FragmentManager manager, String title, int remindStep, int countDown, int unfinish, String button, TaskCountDownRemindActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{manager, title, new Integer(remindStep), new Integer(countDown), new Integer(unfinish), button, listener}, null, patchRedirect, true, "2f98ddc03e47d9524a0f2f156b9e3a1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, title, new Integer(remindStep), new Integer(countDown), new Integer(unfinish), button, listener}, null, patchRedirect, true, "2f98ddc03e47d9524a0f2f156b9e3a1b");
            return;
        }
        // If a fragment with this tag already exists the call returns early, dropping these
        // arguments and this listener rather than updating the visible dialog.
        Fragment fragment = manager.findFragmentByTag(remindTag);
        if (fragment != null) { // 弹框存在, 直接返回
            return;
        }
        TaskCountDownRemindFloatDialog floatDialog = new TaskCountDownRemindFloatDialog();
        Bundle b = new Bundle();
        b.putString(titleKey, title);
        b.putInt(remindStepKey, remindStep);
        b.putInt(remindCountDownKey, countDown);
        b.putInt(remindUnfinishKey, unfinish);
        b.putString(buttonKey, button);
        floatDialog.setArguments(b);
        floatDialog.setListener(listener);
        floatDialog.show(manager, TaskCountDownRemindFloatDialog.remindTag);
    }

    @Override
    public final View createContentView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c6e7c9f00ede9ccdb04200326bbbe01d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c6e7c9f00ede9ccdb04200326bbbe01d");
        }
        // Inflated without a parent, so the root's layout size attributes are ignored and
        // onDialogReady sets the window size; the layout id goes through PaladinResolver.resolve
        // first.
        return LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.retail_task_countdown_remind_dialog_layout), null);
    }

    @Override
    public final void initContentView(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b5c4845e728797a8bc0fb0a25e0a36b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b5c4845e728797a8bc0fb0a25e0a36b7");
            return;
        }
        super.initContentView(v);
        titleView = (TextView) v.findViewById(R.id.title);
        taskStepView = (TextView) v.findViewById(R.id.taskstep);
        countDown1View = (TextView) v.findViewById(R.id.countdown1);
        countDown2View = (TextView) v.findViewById(R.id.countdown2);
        unfinishTaskView = (TextView) v.findViewById(R.id.unfinishtask);
        buttonView = (TextView) v.findViewById(R.id.button);

        // Without arguments the text views keep whatever the layout sets, but the button still
        // gets its click listener below.
        Bundle b = getArguments();
        if (b != null) {
            titleView.setText(b.getString(titleKey));
            // getString formats the resource with the step number, for example remindStep 2 fills
            // the resource's placeholder with 2.
            taskStepView.setText(getString(R.string.retail_task_center_task_step_desc, b.getInt(remindStepKey)));
            // The countdown is shown in two single-character slots. Exactly 10 becomes 1 and 0,
            // and any other value goes whole into the second slot after a leading 0, so 7 shows as
            // 0 and 7.
            if (b.getInt(remindCountDownKey) == 10) {
                countDown1View.setText("1");
                countDown2View.setText("0");
            } else {
                countDown1View.setText("0");
                countDown2View.setText("" + b.getInt(remindCountDownKey));
            }
            unfinishTaskView.setText(getString(R.string.retail_task_center_task_unfinish_desc, b.getInt(remindUnfinishKey)));
            buttonView.setText(b.getString(buttonKey));
        }
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e36f2a096abb018aae4698537139029d", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e36f2a096abb018aae4698537139029d");
                    return;
                }
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing. dismissAllowingStateLoss avoids the exception plain dismiss
                // throws after state is saved.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onAction(v);
                }
            }
        });
    }

    @Override
    public final void onDialogReady(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "e5c2868663dac1bb3d2629952bc5d703", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "e5c2868663dac1bb3d2629952bc5d703");
            return;
        }
        super.onDialogReady(dialog);
        // The width is 300 passed through DensityUtils2.dp2px, the height wraps the content, and
        // the gravity centers the window. The edited attributes only apply once they are set back
        // with setAttributes.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils2.dp2px(300.0F);
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
    }

    private void setListener(TaskCountDownRemindActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the single button; it receives the clicked view after dismissal has been
     * requested.
     */
    public interface TaskCountDownRemindActionListener {
        abstract void onAction(View v);
    }
}
