/*
 * Defines an abstract dialog content view on top of GestureControlFrameLayout. It carries the
 * TMatrixMessage being shown and the DialogController that drives it, and both are set from
 * outside through plain setters or the public fields. Subclasses render alert data in bindAlert,
 * which receives the AlertInfo together with an AlertListener.
 */
package com.sankuai.waimai.touchmatrix.rebuild.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.touchmatrix.data.AlertInfo;
import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;
import com.sankuai.waimai.touchmatrix.dialog.AlertListener;
import com.sankuai.waimai.touchmatrix.dialog.gesture.GestureControlFrameLayout;
import com.sankuai.waimai.touchmatrix.dialog.DialogController;

public abstract class DialogContentViewNew extends GestureControlFrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and unchecked, so it stays null until setMessage or a direct assignment supplies it.
     */
    public TMatrixMessage message;
    public DialogController controler;

    public TMatrixMessage getMessage() {
        return message;
    }

    public void setMessage(TMatrixMessage message) {
        this.message = message;
    }

    public DialogController getControler() {
        return controler;
    }

    public void setControler(DialogController controler) {
        this.controler = controler;
    }

    public DialogContentViewNew(@NonNull Context context) {
        // Passes null attributes so both constructors reach the same superclass setup.
        this(context, null);
    }

    public DialogContentViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用于页面绑定弹框数据
     */
    public abstract void bindAlert(AlertInfo alertInfoNew, AlertListener alertListener);
}
