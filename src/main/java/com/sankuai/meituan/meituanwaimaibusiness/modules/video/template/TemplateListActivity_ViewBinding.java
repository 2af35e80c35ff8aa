/*
 * Connects TemplateListActivity to its layout: it finds the step list and the preview button under
 * a root view, stores them in the activity's public fields, and routes button clicks to preview().
 * It keeps the activity and the button until unbind, which clears the fields and the click
 * listener; a second unbind throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class TemplateListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TemplateListActivity target;
    private View previewBtnView;

    @UiThread
    private TemplateListActivity_ViewBinding(TemplateListActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "60bb63b2c85170e6b85ce1cc4c47292c", 6917529027641081856L, new Class[]{TemplateListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "60bb63b2c85170e6b85ce1cc4c47292c", new Class[]{TemplateListActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public TemplateListActivity_ViewBinding(final TemplateListActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4b1c27ca1b2b2d983db2e065b751b45b", 6917529027641081856L, new Class[]{TemplateListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4b1c27ca1b2b2d983db2e065b751b45b", new Class[]{TemplateListActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
        // the wrong type, and the quoted field names appear only in that error message.
        target.mVideoTemplateList = Utils.findRequiredViewAsType(source, R.id.video_template_list, "field 'mVideoTemplateList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.video_template_preview_btn, "field 'mVideoTemplatePreviewBtn' and method 'preview'");
        target.mVideoTemplatePreviewBtn = Utils.castView(view, R.id.video_template_preview_btn, "field 'mVideoTemplatePreviewBtn'", Button.class);
        // The raw view is kept so unbind can detach the click listener from it.
        this.previewBtnView = view;
        // The debouncing listener drops clicks that arrive right after one is handled, so a double
        // tap does not start preview twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f661b6ea4c2f2628acb0d990fc15731c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f661b6ea4c2f2628acb0d990fc15731c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.preview();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de98d2e88ab0b6233b8185456f87f80a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de98d2e88ab0b6233b8185456f87f80a", new Class[0], Void.TYPE);
            return;
        }
        TemplateListActivity target = this.target;
        if (target != null) {
            // Clearing target first makes a repeat unbind reach the exception below; nulling the
            // fields and the listener stops the views and the listener, which captures the
            // activity, from keeping it referenced after unbind.
            this.target = null;
            target.mVideoTemplateList = null;
            target.mVideoTemplatePreviewBtn = null;
            this.previewBtnView.setOnClickListener(null);
            this.previewBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
