/*
 * Shows a dialog where the user chooses between deleting the current category item and the other
 * delete option, then reports the choice to a listener. The constructor inflates the layout once
 * and wires both buttons. getDialog lazily wraps that view in a Dialog three quarters of the
 * screen wide and caches it, so callers show the dialog it returns. Each button first dismisses
 * the cached dialog and then calls the listener. Confirm picks the callback from whether the
 * current-item radio button is checked.
 */
package com.sankuai.meituan.retail.modules.exfood.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @description: 分类多选删除方式选择弹窗
 */
public final class CategoryMultiDeleteDialog {
    /**
     * Fraction of the default display width used for the dialog; a 1080 px wide display gives an
     * 810 px dialog.
     */
    public static final float widthRatio = 0.75f; // 弹窗宽度占屏幕宽度的比例
    public Activity activity;
    public Dialog dialog;
    public LayoutInflater inflater;
    public View contentView;
    public RadioButton deleteCurrentRadio; // 删除当前分类
    public RadioButton deleteAllRadio; // 删除全部
    public TextView cancelButton; // 取消按钮
    public TextView confirmButton; // 确认按钮
    /**
     * May be null; each callback checks it before calling.
     */
    public DeleteActionListener listener;

    static {
        Paladin.record(-5259841991008066799L);
    }

    @SuppressLint("InflateParams")
    public CategoryMultiDeleteDialog(@NonNull Activity activity, DeleteActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(this.activity);
        // Inflated without a parent because Dialog.setContentView attaches it later; the one
        // cached dialog reuses this view.
        contentView = inflater.inflate(Paladin.trace(R.layout.retail_food_shop_category_multi_delete_dialog), null);
        deleteCurrentRadio = contentView.findViewById(R.id.rbDeleteCurrent);
        deleteAllRadio = contentView.findViewById(R.id.rbDeleteAll);
        cancelButton = contentView.findViewById(R.id.tvNeg);
        confirmButton = contentView.findViewById(R.id.tvPos);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a listener is set.
                dismiss();
                if (CategoryMultiDeleteDialog.this.listener != null) {
                    CategoryMultiDeleteDialog.this.listener.onDeleteCancel();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (CategoryMultiDeleteDialog.this.listener != null && deleteCurrentRadio != null) {
                    // If neither radio is checked, this is false and the choice falls to
                    // onSpDeleteTypeClick.
                    if (isCurrentItemChecked()) {
                        CategoryMultiDeleteDialog.this.listener.onCurrentItemDeleteTypeClick();
                    } else {
                        CategoryMultiDeleteDialog.this.listener.onSpDeleteTypeClick();
                    }
                }
            }
        });
    }

    /**
     * Creates the dialog on the first call only. If the activity is null, it returns null and
     * leaves the field null, so a later call tries again.
     */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = createDialog();
        }
        return dialog;
    }

    private boolean isCurrentItemChecked() {
        if (deleteCurrentRadio != null) {
            return deleteCurrentRadio.isChecked();
        }
        return false;
    }

    private Dialog createDialog() {
        if (activity == null) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.wmAlertDialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // The width comes from the default display, not from the activity window's current size.
        Display wm = activity.getWindowManager().getDefaultDisplay();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                // For example, a 720 px display gives 720 * 0.75 = 540 px.
                lp.width = (int) (wm.getWidth() * widthRatio);
                dialogWindow.setAttributes(lp);
            }
        }
        // The back key closes the dialog, but a tap outside does not. Closing this way calls no
        // listener method, because only the cancel button triggers onDeleteCancel.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Does nothing if getDialog was never called or the dialog is not showing.
     */
    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int getColor(int resId) {
        if (activity == null) {
            return android.R.color.transparent;
        }
        return ContextCompat.getColor(activity, resId);
    }

    /**
     * At confirm, onCurrentItemDeleteTypeClick fires when the current-item radio is checked and
     * onSpDeleteTypeClick fires otherwise. onDeleteCancel comes only from the cancel button.
     */
    public interface DeleteActionListener {
        void onCurrentItemDeleteTypeClick();

        void onSpDeleteTypeClick();

        void onDeleteCancel();
    }
}
