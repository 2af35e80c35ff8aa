/*
 * Binds a CategorySelectFragment to its title, its two category lists and its cancel and submit
 * buttons, and releases them in unbind. The constructor first offers its arguments to a patch
 * dispatcher. If the dispatcher handles the call, none of the binding runs. Otherwise the
 * constructor fills the fragment's fields, keeps the two clickable views here, and attaches
 * debounced listeners that call clickCancel and clickSubmit.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategorySelectFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategorySelectFragment target;
    public View viewCancel;
    public View viewSubmit;

    static {
        Paladin.record(-2352684352137334533L);
    }

    @UiThread
    public CategorySelectFragment_ViewBinding(final CategorySelectFragment categorySelectFragment, View view) {
        Object[] objArr = {categorySelectFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If isSupport reports a handler for this constructor, accessDispatch runs it with the
        // same arguments and the constructor returns early. Every field of this object, target
        // included, then stays null, so a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab70787793afcd233aebc65602a639bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab70787793afcd233aebc65602a639bd");
            return;
        }
        // Set before any lookup; unbind relies on it being non-null to know that bindings exist.
        this.target = categorySelectFragment;
        categorySelectFragment.mTextViewTitle = Utils.findRequiredViewAsType(view, R.id.tv_batch_category, "field 'mTextViewTitle'", TextView.class);
        categorySelectFragment.mRecyclerViewFirstLevel = Utils.findRequiredViewAsType(view, R.id.rv_first_level, "field 'mRecyclerViewFirstLevel'", RecyclerView.class);
        categorySelectFragment.mRecyclerViewSecondLevel = Utils.findRequiredViewAsType(view, R.id.rv_second_level, "field 'mRecyclerViewSecondLevel'", RecyclerView.class);
        // Cancel and submit have no fragment fields here; they are looked up only to attach their
        // handlers. A missing id throws, naming the quoted method.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'clickCancel'");
        this.viewCancel = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                categorySelectFragment.clickCancel();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_submit, "method 'clickSubmit'");
        this.viewSubmit = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                categorySelectFragment.clickSubmit();
            }
        });
    }

    /**
     * Throws on a second call because target is cleared first. It then nulls the three view fields
     * and detaches both listeners, so the views no longer reach the fragment through the captured
     * constructor parameter.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CategorySelectFragment categorySelectFragment = this.target;
        if (categorySelectFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        categorySelectFragment.mTextViewTitle = null;
        categorySelectFragment.mRecyclerViewFirstLevel = null;
        categorySelectFragment.mRecyclerViewSecondLevel = null;
        // Detached before the field is nulled, since the field is the only handle this object
        // keeps to the cancel view.
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
    }
}
