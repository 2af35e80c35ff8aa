/*
 * Binds and unbinds the RecyclerView of a MultiLabelSelectWidget for ButterKnife. The two-argument
 * constructor looks up the required view with id recycler inside the source and stores it in the
 * widget's recycler field. unbind nulls that field and the target, and it refuses a second call.
 * Each method first checks PatchProxy through patchRedirect; when a redirect is supported, it runs
 * PatchProxy.accessDispatch instead of its body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class MultiLabelSelectWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from the two-argument constructor until unbind; null marks the binding as cleared.
     */
    private MultiLabelSelectWidget target;

    @UiThread
    private MultiLabelSelectWidget_ViewBinding(MultiLabelSelectWidget multiLabelSelectWidget) {
        // Uses the widget itself as the source view, so the RecyclerView is found in the widget's
        // own children. The redirect check that follows runs after the binding is done.
        this(multiLabelSelectWidget, multiLabelSelectWidget);
        if (PatchProxy.isSupport(new Object[]{multiLabelSelectWidget}, this, patchRedirect, false, "8f3c2add0b586241a4721ef649f4a0bf", 6917529027641081856L, new Class[]{MultiLabelSelectWidget.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{multiLabelSelectWidget}, this, patchRedirect, false, "8f3c2add0b586241a4721ef649f4a0bf", new Class[]{MultiLabelSelectWidget.class}, Void.TYPE);
        }
    }

    @UiThread
    public MultiLabelSelectWidget_ViewBinding(MultiLabelSelectWidget multiLabelSelectWidget, View source) {
        if (PatchProxy.isSupport(new Object[]{multiLabelSelectWidget, source}, this, patchRedirect, false, "ba9b97d9d88c002162459d88bc103016", 6917529027641081856L, new Class[]{MultiLabelSelectWidget.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{multiLabelSelectWidget, source}, this, patchRedirect, false, "ba9b97d9d88c002162459d88bc103016", new Class[]{MultiLabelSelectWidget.class, View.class}, Void.TYPE);
            return;
        }
        this.target = multiLabelSelectWidget;
        // Fails if the source has no view with id recycler or it is not a RecyclerView; the quoted
        // field name appears in that failure.
        multiLabelSelectWidget.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5a913df84cfa5f917061dcd2305c22fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5a913df84cfa5f917061dcd2305c22fc", new Class[0], Void.TYPE);
            return;
        }
        MultiLabelSelectWidget multiLabelSelectWidget = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (multiLabelSelectWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        multiLabelSelectWidget.recycler = null;
    }
}
