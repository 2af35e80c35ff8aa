/*
 * Binds IMQuickReplyListTab's reply list, empty view and add button into its fields, and routes
 * clicks on the add button to onAddQuickMsg. Unbind undoes both the field assignments and the
 * listener, and it may run only once per binding.
 */
package com.sankuai.wme.im.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class IMQuickReplyListTab_ViewBinding<T extends IMQuickReplyListTab> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;
    /**
     * Kept apart from the target's field so unbind can still reach the view after nulling
     * tvAddQuickMsg, and clear its listener.
     */
    public View addQuickMsgView;

    static {
        Paladin.record(-7556025588250758435L);
    }

    @UiThread
    public IMQuickReplyListTab_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b3fa4a64db599a31c605f5245d9a64b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b3fa4a64db599a31c605f5245d9a64b");
            return;
        }
        this.target = t;
        // Each lookup throws if the id is absent from view or the view is not of the requested
        // class.
        t.mLvReplyList = Utils.findRequiredViewAsType(view, R.id.rv_quick_reply_list, "field 'mLvReplyList'", ListView.class);
        t.mEmptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        // One lookup serves two uses: castView assigns the same view to tvAddQuickMsg as a
        // TextView, and the untyped reference receives the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_quick_msg, "field 'tvAddQuickMsg' and method 'onAddQuickMsg'");
        t.tvAddQuickMsg = Utils.castView(findRequiredView, R.id.tv_add_quick_msg, "field 'tvAddQuickMsg'", TextView.class);
        this.addQuickMsgView = findRequiredView;
        // Debounced, so a quick double tap calls onAddQuickMsg once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                t.onAddQuickMsg();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3360242ed7d8678751c3013dca9cd884", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3360242ed7d8678751c3013dca9cd884");
            return;
        }
        T t = this.target;
        if (t != null) {
            // The fields are nulled so the tab stops holding its layout's views. Listener removal
            // goes through addQuickMsgView because tvAddQuickMsg has just been cleared.
            t.mLvReplyList = null;
            t.mEmptyView = null;
            t.tvAddQuickMsg = null;
            this.addQuickMsgView.setOnClickListener(null);
            this.addQuickMsgView = null;
            this.target = null;
            return;
        }
        // A second unbind lands here, since target was set to null by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
