/*
 * A FrameLayout that inflates the record pop-up layout into itself and offers show, hide and
 * isShowing on top of the view's visibility. Each constructor calls init unless a patch replaces
 * it, so the layout is there whichever constructor is used. Visibility is the only state it keeps:
 * show sets VISIBLE, hide sets GONE, and isShowing tests for VISIBLE.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;

public class RecordPopWindow extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecordPopWindow(Context context) {
        super(context);
        // When a patch is dispatched, init is skipped and the layout is not inflated by this
        // constructor; the other two constructors follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2a51712f9d68099f79d07f8810d19777", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2a51712f9d68099f79d07f8810d19777", new Class[]{Context.class}, Void.TYPE);
        } else {
            init();
        }
    }


    public RecordPopWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d041cfed012b92e1306d4035fcd01bd9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d041cfed012b92e1306d4035fcd01bd9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init();
        }
    }

    public RecordPopWindow(Context context, AttributeSet attrs ) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "57e00bfc7cab995b7a221f52dfd7f214", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "57e00bfc7cab995b7a221f52dfd7f214", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init();
        }
    }


    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "effeecdc9b566c23c9cd4e910db52c7e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "effeecdc9b566c23c9cd4e910db52c7e", new Class[0], Void.TYPE);
            return;
        }
        // Only a VISIBLE view is hidden; an INVISIBLE one is left INVISIBLE, not made GONE.
        if (isShowing()) {
            setVisibility(GONE);
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86a65fd6c00646e0e6586210b6cb699f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86a65fd6c00646e0e6586210b6cb699f", new Class[0], Void.TYPE);
            return;
        }
        // INVISIBLE counts as not showing, so show turns it VISIBLE; calling show when the view is
        // already visible changes nothing.
        if (!isShowing()) {
            setVisibility(VISIBLE);
        }
    }

    public boolean isShowing() {
        // This is true only for VISIBLE, so both INVISIBLE and GONE read as hidden.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75e022d713b515dc5a4346351232b42d", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75e022d713b515dc5a4346351232b42d", new Class[0], Boolean.TYPE)).booleanValue() : getVisibility() == VISIBLE;
    }

    // 加载布局
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d506585e1da46ffc5fe8b03cfca4834e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d506585e1da46ffc5fe8b03cfca4834e", new Class[0], Void.TYPE);
            return;
        }
        // With attachToRoot set, the inflated content becomes a child of this view, so no caller
        // has to add it.
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_record_pop_window, this, true);
    }



}
