/*
 * Bottom drawer offering local upload, online creation and cancel, each reporting a fixed status
 * code to the OnStatusChangeListener stored by attachAndShow. The actions are wired at
 * construction, but the listener is read only at click time, so attachAndShow must run before any
 * button can be pressed.
 */
package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.util.listener.DebouncedClickListener;
import com.sankuai.meituan.retail.view.listener.OnStatusChangeListener;
import com.sankuai.wme.baseui.dialog.DrawerPopupWindow;

/**
 * @description 上传方式选择框
 */
public final class UploadChoiceDialog extends DrawerPopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OnStatusChangeListener listener;

    static {
        Paladin.record(-7054973976155618985L);
    }

    private UploadChoiceDialog(Context context) {
        super(context);
        initButtons(context, true);
    }

    private UploadChoiceDialog(Context context, boolean isSystemAlertWindow) {
        super(context, isSystemAlertWindow);
        initButtons(context, isSystemAlertWindow);
    }

    /**
     * The labels read local upload, make online and cancel; clicks pass through
     * DebouncedClickListener, which delivers them via onDebouncedClick.
     */
    private void initButtons(Context context, boolean isSystemAlertWindow) {

        // 本地上传
        setAction2("本地上传", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                // Local upload sends status 2 and leaves the drawer open for the listener to
                // handle.
                listener.onStatusChanged(2);
            }
        });

        // 在线制作
        setAction3("在线制作", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                // Online creation sends 1 and, like local upload, does not dismiss the drawer.
                listener.onStatusChanged(1);
            }
        });

        setCancelAction("取消", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                // Cancel is the only action that closes the drawer itself, after it reports 4.
                listener.onStatusChanged(4);
                dismiss();
            }
        });
    }

    private DrawerPopupWindow attachAndShow(View anchor, OnStatusChangeListener listener) {
        Object[] objArr = {anchor, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9cd52f8ebc4ec4b6f4244bd0b4ef220", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "c9cd52f8ebc4ec4b6f4244bd0b4ef220");
        }
        // The listener is stored before the drawer is shown, so it is in place by the time a
        // button can be clicked; showAtBottom anchors the drawer to the given view, and its result
        // is returned.
        this.listener = listener;
        return showAtBottom(anchor);
    }
}
