/*
 * Shows a single notice float dialog with a title, a text label and one button. The static show
 * skips the call when a fragment tagged TASK_NOTICE already exists; otherwise it puts the three
 * strings into the arguments Bundle, stores the listener in a field and adds the fragment under
 * that tag. createContentView inflates the layout, initContentView fills the views from the
 * arguments and wires the button to dismiss and then call the listener, and onDialogReady gives
 * the window a fixed width, wrapped height and center gravity.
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

public class TaskNoticeFloatDialog extends FloatDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    static {
        PaladinResolver.register("37606377ea72de350a7b1f8f98d4a65a");
    }

    /**
     * Tag used both for the lookup and for adding the dialog, so a second show while one is
     * present does nothing.
     */
    private static final String remindTag = "TASK_NOTICE";
    /**
     * Argument keys are written by show and read back in initContentView; a key changed on one
     * side only leaves that view's text null.
     */
    private static final String titleKey = "title";
    private static final String labelKey = "label";
    private static final String buttonKey = "button";

    private TextView titleView;
    private TextView labelView;
    private TextView buttonView;
    /**
     * Set only through setListener in show and not kept in the arguments, so a system-rebuilt
     * instance has no listener and its button just dismisses.
     */
    protected TaskNoticeActionListener listener;


    /**
     * @param manager  fragment manager
     * @param title    标题
     * @param label    文案
     * @param button   按钮文字
     * @param listener 按钮回调
     */
    public static void show(FragmentManager manager, String title, String label, String button, TaskNoticeActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{manager, title, label, button, listener}, null, patchRedirect, true, "61c3ad77295a7917e410f3477690d69a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, title, label, button, listener}, null, patchRedirect, true, "61c3ad77295a7917e410f3477690d69a");
            return;
        }
        // An existing dialog with this tag wins: the new title, label, button text and listener
        // are discarded, not applied to it.
        Fragment fragment = manager.findFragmentByTag(remindTag);
        if (fragment != null) {
            return;
        }
        TaskNoticeFloatDialog floatDialog = new TaskNoticeFloatDialog();
        Bundle b = new Bundle();
        b.putString(titleKey, title);
        b.putString(labelKey, label);
        b.putString(buttonKey, button);
        floatDialog.setArguments(b);
        floatDialog.setListener(listener);
        floatDialog.show(manager, TaskNoticeFloatDialog.remindTag);
    }

    @Override
    public final View createContentView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "301341325bc9f69285dbfbc6138f8f1a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "301341325bc9f69285dbfbc6138f8f1a");
        }
        // Inflated with no parent, so root layout size attributes are dropped and the window size
        // comes from onDialogReady; the layout id is passed through PaladinResolver.resolve first.
        return LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.retail_task_notice_dialog_layout), null);
    }

    @Override
    public final void initContentView(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c4e86c3aaebd8190d99f687b60847fdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c4e86c3aaebd8190d99f687b60847fdf");
            return;
        }
        super.initContentView(v);
        titleView = (TextView) v.findViewById(R.id.title);
        labelView = (TextView) v.findViewById(R.id.label);
        buttonView = (TextView) v.findViewById(R.id.button);

        // Without arguments the views keep the layout's own text, while the click listener is
        // still attached.
        Bundle b = getArguments();
        if (b != null) {
            titleView.setText(b.getString(titleKey));
            labelView.setText(b.getString(labelKey));
            buttonView.setText(b.getString(buttonKey));
        }
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "8e0e9723591efc94d41cc7986c3585b6", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "8e0e9723591efc94d41cc7986c3585b6");
                    return;
                }
                // Dismissal is requested before the callback so the listener runs with the dialog
                // already closing; dismissAllowingStateLoss does not throw after the host has
                // saved state.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onAction(v);
                }
            }
        });
    }

    @Override
    public final void onDialogReady(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "ed869c0f7130248ca1f28d5f90f264a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "ed869c0f7130248ca1f28d5f90f264a4");
            return;
        }
        super.onDialogReady(dialog);
        // The width is 300 through DensityUtils2.dp2px, the height wraps the content and the
        // window is centered. None of it applies until setAttributes writes the params back.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils2.dp2px(300.0F);
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
    }

    private void setListener(TaskNoticeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Button callback, given the clicked view after dismissal has been requested.
     */
    public interface TaskNoticeActionListener {
        abstract void onAction(View v);
    }
}
