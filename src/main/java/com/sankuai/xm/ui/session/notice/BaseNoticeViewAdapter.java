/*
 * Base adapter for a notice view, which builds the view at most once per instance and keeps it for
 * reuse. getNoticeView asks the subclass's newNoticeView for a view only while none is cached.
 * refresh first makes sure that view exists and then hands the data to bindNoticeView, so
 * subclasses can rely on their view being built before binding.
 */
package com.sankuai.xm.ui.session.notice;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public abstract class BaseNoticeViewAdapter implements INoticeViewAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached notice view, null until the first getNoticeView or refresh call creates it.
     */
    private View mConvertView;

    public BaseNoticeViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd3a89e3fde5b345d3fa066d6750651", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd3a89e3fde5b345d3fa066d6750651", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.ui.session.notice.INoticeViewAdapter
    public abstract void bindNoticeView(Context context, Object obj);

    @Override // com.sankuai.xm.ui.session.notice.INoticeViewAdapter
    public abstract View newNoticeView(Context context);

    public final View getNoticeView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // When changeQuickRedirect holds a replacement for this method, PatchProxy runs it and
        // returns its view, and the cache below is bypassed.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "39943115d9fcc69b1c63bbc978d55fa8", 6917529027641081856L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "39943115d9fcc69b1c63bbc978d55fa8", new Class[]{Context.class}, View.class);
        }
        // newNoticeView runs only once, so later calls return the same view even if a different
        // context is passed.
        if (this.mConvertView == null) {
            this.mConvertView = newNoticeView(context);
        }
        return this.mConvertView;
    }

    public final void refresh(Context context, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, obj}, this, changeQuickRedirect, false, "bb60dbe56843a1ca5afccd645b9f50a0", 6917529027641081856L, new Class[]{Context.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, obj}, this, changeQuickRedirect, false, "bb60dbe56843a1ca5afccd645b9f50a0", new Class[]{Context.class, Object.class}, Void.TYPE);
            return;
        }
        // Creating the view first means any fields the subclass sets in newNoticeView exist before
        // bindNoticeView reads them.
        if (this.mConvertView == null) {
            this.mConvertView = getNoticeView(context);
        }
        bindNoticeView(context, obj);
    }

    /**
     * Returns true here; the method is not final, so a subclass may return false instead.
     */
    public boolean isOverlay() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }
}
