/*
 * Plain holder for one dialog's settings: texts for the title, message and both buttons, their
 * click listeners, a callback that reports checkbox state, text gravities and two cancel flags.
 * Both cancel flags start true and both gravities start centered, and nothing in the class reads
 * or checks the values.
 */
package com.sankuai.meituan.meituanwaimaibusiness.phf;

import android.content.DialogInterface;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * PHF 弹框参数 DTO
 */
public final class DialogParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
    public PhfDialogCallback callback;
    public int titleGravity = Gravity.CENTER;
    public int messageGravity = Gravity.CENTER;
    public boolean canceledOnTouchOutside = true;

    static {
        Paladin.record(-6118764095504868600L);
    }

    /**
     * 点击回调
     */
    public interface PhfDialogCallback {
        /**
         * checkBoxChecked carries the checkbox state at the moment the button was clicked.
         */
        void onPositive(DialogInterface dialog, boolean checkBoxChecked);
        void onNegative(DialogInterface dialog, boolean checkBoxChecked);
    }
}
