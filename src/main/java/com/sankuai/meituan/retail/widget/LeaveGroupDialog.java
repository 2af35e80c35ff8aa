/*
 * Shows a full-width dialog pinned to the bottom of the screen with a confirm and a cancel button.
 * Cancel dismisses it. Confirm only hands the underlying dialog and the clicked view to the public
 * listener field, leaving any dismissal to that listener. Dismissal goes through DialogDismissUtil
 * with the hosting activity instead of closing the dialog directly.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.util.DialogDismissUtil;

public final class LeaveGroupDialog extends SimpleViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView confirmButton;
    public TextView cancelButton;

    static {
        Paladin.record(-4211353941351121225L);
    }

    public OnViewCreatedListener listener;

    public LeaveGroupDialog(Context context) {
        super(context);
        // Sets the window background to transparent, so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(Paladin.trace(R.layout.retail_im_leave_group_dialog_layout), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        confirmButton = (TextView) contentView.findViewById(R.id.confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.cancelText);
        cancelButton.setClickable(true);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                // With no listener set, confirm clicks are ignored and the dialog stays open.
                if (listener != null) {
                    listener.onClick(getDialog(), v);
                }
            }
        });
    }

    @Override
    public final synchronized void show() {
        super.show();
    }

    @Override
    public final synchronized void dismiss() {
        // The content view's context is cast to Activity, so it must come from an Activity; any
        // other context throws ClassCastException.
        DialogDismissUtil.dismissIfWindowAlive(getDialog(), (Activity) contentView.getContext());
    }

    private void setListener(OnViewCreatedListener listener) {
        this.listener = listener;
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog slides in with the top-bottom animation style and sits at the bottom edge at
        // full width.
        layoutParams.windowAnimations = R.style.retail_dialog_top_bottom_anim;
        layoutParams.gravity = Gravity.BOTTOM;

        return layoutParams;
    }
}
