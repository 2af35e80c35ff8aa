/*
 * Bottom drawer popup that offers two image sources plus cancel and reports the choice as an
 * integer state to a StateChangeListener. Both constructors build the three actions through
 * initButtons. attachView stores the listener and then shows the drawer at the bottom of the given
 * view, so the listener is in place before any button can reach it. The local upload action
 * reports 2, online creation reports 1, and cancel reports 4 and then closes the drawer.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.view.listener.StateChangeListener;
import com.sankuai.meituan.retail.util.listener.DebouncedClickListener;
import com.sankuai.wme.baseui.dialog.DrawerPopupWindow;

public final class ImageSourceDialog extends DrawerPopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only by attachView; every button callback calls it without a null check.
     */
    public StateChangeListener listener;

    static {
        Paladin.record(-5128744977257320592L);
    }

    private ImageSourceDialog(Context context) {
        super(context);
        // The one-argument form treats the cancel action as present.
        initButtons(context, true);
    }

    private ImageSourceDialog(Context context, boolean hasCancelAction) {
        super(context, hasCancelAction);
        initButtons(context, hasCancelAction);
    }

    private void initButtons(Context context, boolean hasCancelAction) {
        Object[] objArr = {context, new Byte(hasCancelAction ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bfab17ef4b91709aa1e2c0a06a63b366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bfab17ef4b91709aa1e2c0a06a63b366");
            return;
        }
        // The two choice actions report their state but leave the drawer open; closing it is left
        // to the listener.
        setAction2("本地上传", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.util.listener.DebouncedClickListener
            public final void onDebouncedClick(View v) {
                ImageSourceDialog.this.listener.onStateChanged(2);
            }
        });
        setAction3("在线制作", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.util.listener.DebouncedClickListener
            public final void onDebouncedClick(View v) {
                ImageSourceDialog.this.listener.onStateChanged(1);
            }
        });
        // Cancel is registered whatever hasCancelAction says; the flag only reaches the superclass
        // constructor and the PatchProxy arguments.
        setCancelAction("取消", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.util.listener.DebouncedClickListener
            public final void onDebouncedClick(View v) {
                ImageSourceDialog.this.listener.onStateChanged(4);
                ImageSourceDialog.this.dismiss();
            }
        });
    }

    private DrawerPopupWindow attachView(View attachView, StateChangeListener listener2) {
        Object[] objArr = {attachView, listener2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b08a8f9cef0ec44aedd8076dde9fdd7", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b08a8f9cef0ec44aedd8076dde9fdd7");
        }
        this.listener = listener2;
        // Returns whatever showAtBottom returns, so callers can keep working with the shown popup.
        return super.showAtBottom(attachView);
    }
}
