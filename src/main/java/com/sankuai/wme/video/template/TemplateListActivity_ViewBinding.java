/*
 * Binds TemplateListActivity's list and preview button into its fields and wires the button's
 * clicks to preview, then undoes both on unbind. The two-argument constructor looks both views up
 * in the given source view, so a missing view or one of the wrong type fails there. The button
 * view is kept so unbind can remove its click listener.
 */
package com.sankuai.wme.video.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TemplateListActivity_ViewBinding implements Unbinder {
    /**
     * Redirect passed to PatchProxy.isSupport by this class's constructors; when supported, the
     * constructor body is skipped after dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6232095378704207881L);
    }

    public TemplateListActivity target;

    /**
     * Kept only so unbind can detach the click listener and drop the reference.
     */
    public View previewView;

    /**
     * Binds against the activity's decor view; the redirect check here runs only after the chained
     * constructor has already done all the binding.
     */
    @UiThread
    private TemplateListActivity_ViewBinding(TemplateListActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = TemplateListActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "53e9574bad8c0acad3a957fc534e928b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "53e9574bad8c0acad3a957fc534e928b");
            return;
        }
    }

    @UiThread
    public TemplateListActivity_ViewBinding(final TemplateListActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = TemplateListActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d003464daad5884d5db05846d89c8de8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d003464daad5884d5db05846d89c8de8");
            return;
        }
        this.target = target;

        target.mVideoTemplateList = Utils.findRequiredViewAsType(source, R.id.video_template_list, "field 'mVideoTemplateList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.video_template_preview_btn, "field 'mVideoTemplatePreviewBtn' and method 'preview'");
        target.mVideoTemplatePreviewBtn = Utils.castView(view, R.id.video_template_preview_btn, "field 'mVideoTemplatePreviewBtn'", Button.class);
        previewView = view;
        // DebouncingOnClickListener forwards each accepted click to preview and filters rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.preview();
            }
        });
    }

    /**
     * Works once: a second call finds target null and throws. It nulls the activity's bound fields
     * and removes the click listener, so this binding no longer reaches the activity or its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        TemplateListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVideoTemplateList = null;
        target.mVideoTemplatePreviewBtn = null;

        previewView.setOnClickListener(null);
        previewView = null;
    }
}
