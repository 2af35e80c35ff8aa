/*
 * Adds to the base stock-screen binding a click listener on tvSubmit that calls
 * CorrectErrorActivity.onClickSubmit, and removes that listener on unbind. super runs first, so
 * the base binding's views are bound before this listener is attached. DebouncingOnClickListener
 * ignores repeat clicks until it re-enables itself on the main thread, so a quick double tap sends
 * one submit.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockActivity_ViewBinding;

public class CorrectErrorActivity_ViewBinding extends BaseStockActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5321762096896531322L);
    }

    /**
     * This is the subclass's own reference to the activity, kept apart from the base binding's.
     * Non-null means the submit listener is still attached.
     */
    public CorrectErrorActivity target2;
    public View submitView;

    @UiThread
    private CorrectErrorActivity_ViewBinding(CorrectErrorActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdcf3bfc94c680f3ee54a4f09c40b0ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdcf3bfc94c680f3ee54a4f09c40b0ef");
        }
    }

    @UiThread
    public CorrectErrorActivity_ViewBinding(final CorrectErrorActivity target, View source) {
        super(target, source);
        Object[] objArr = {target, source};
        ChangeQuickRedirect classRedirect = changeQuickRedirect;
        // With a redirect in place the body is replaced and no listener is attached, although
        // super has already bound the base views.
        if (PatchProxy.isSupport(objArr, this, classRedirect, false, "6584d9090dc7530d637b5241fc703081", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, classRedirect, false, "6584d9090dc7530d637b5241fc703081");
            return;
        }
        this.target2 = target;
        // The description string names the target method and is used in the exception thrown when
        // the layout lacks tvSubmit.
        View view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClickSubmit'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        if (this.target2 != null) {
            this.target2 = null;
            // The anonymous listener captures target, so the view would keep the activity
            // reachable until the listener is removed. The subclass fields are cleared before
            // super.unbind, and a repeated call throws because target2 is already null.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
