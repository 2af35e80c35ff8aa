/*
 * ButterKnife binding that finds the chart row's title text, count text and progress bar inside
 * the item view and stores them on the view holder, then clears them in unbind. The constructor
 * must run first. unbind works only once: it nulls target, and a second call finds null and throws
 * IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CommentStatisticsFragment$CommentChartAdapter$CommentChartViewHolder_ViewBinding<T extends CommentStatisticsFragment.CommentChartAdapter.CommentChartViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public CommentStatisticsFragment$CommentChartAdapter$CommentChartViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = new Object[]{t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If a patch takes over the constructor, target and the holder's view fields are left to
        // that patch and are not set below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9408f1c32e4a2736e271905dec03fca5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9408f1c32e4a2736e271905dec03fca5");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws when the id is absent or the view has another class, and
        // the quoted field name goes into that error message.
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        t.pbChart = Utils.findRequiredViewAsType(view, R.id.pb_chart, "field 'pbChart'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "596065b508db52ca36432d9ee01315e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "596065b508db52ca36432d9ee01315e3");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.tvCount = null;
        t.pbChart = null;
        // target is cleared last, after the holder's fields, so the null check above catches a
        // repeat call.
        this.target = null;
    }
}
