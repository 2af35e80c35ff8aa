/*
 * Extends Controller with a link to an InputPanel.EditView. attach stores the view and then calls
 * onAttached, so a subclass overrides onAttached to hook into the view and can rely on getEditView
 * returning it there.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * info: 输入面板编辑控制器基类
 */
public abstract class EditController extends Controller {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until attach runs, so getEditView returns null before then.
     */
    private InputPanel.EditView mEditView;

    /**
     * 构造方法
     *
     * @param context
     */
    public EditController(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c91c270cf47839a2ffd7039d654c7fbc", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c91c270cf47839a2ffd7039d654c7fbc", new Class[]{Context.class}, void.class);
            return;
        }
    }

    /**
     * 控制器附加到编辑面板
     *
     * @param editView
     */
    public void attach(InputPanel.EditView editView) {
        if (PatchProxy.isSupport(new Object[]{editView}, this, changeQuickRedirect, false, "62743d85b50621b4c124130638a77c3d", 6917529027641081856L, new Class[]{InputPanel.EditView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{editView}, this, changeQuickRedirect, false, "62743d85b50621b4c124130638a77c3d", new Class[]{InputPanel.EditView.class}, void.class);
            return;
        }
        // The view is stored before onAttached is called, so the hook sees it. Calling attach
        // again replaces the view and runs the hook again.
        mEditView = editView;
        onAttached();
    }

    public InputPanel.EditView getEditView() {
        return mEditView;
    }

    /**
     * 控制器绑定到输入面板事件
     */
    public void onAttached() {
    }
}
