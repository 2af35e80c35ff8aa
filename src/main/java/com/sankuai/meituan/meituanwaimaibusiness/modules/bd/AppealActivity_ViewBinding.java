/*
 * Connects AppealActivity's annotated fields and its submit handler to views in a given root view,
 * and can later undo that. The constructor fills the three view fields and attaches a debounced
 * click listener that calls save. unbind clears the fields and the listener, and it may be called
 * only once per instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;

public class AppealActivity_ViewBinding<T extends AppealActivity> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.register("ec9d8a50a90dcd594397ef87fb66d6d1");
    }

    /**
     * Holds the bound activity until unbind sets it to null; unbind uses that null to detect a
     * second call.
     */
    protected T target;

    private View submitView;

    @UiThread
    public AppealActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "06893b90723818121e205591863884d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "06893b90723818121e205591863884d0");
            return;
        }
        this.target = target;
        // Each lookup throws if the view id is missing or has another type; the quoted description
        // names the field in that error.
        target.et_appealContent = Utils.findRequiredViewAsType(source, R.id.appeal_content_edit, "field 'et_appealContent'", EditText.class);
        target.tv_appealContentLegth = Utils.findRequiredViewAsType(source, R.id.appeal_content_text_length, "field 'tv_appealContentLegth'", TextView.class);
        target.mGalleryLayout = Utils.findRequiredViewAsType(source, R.id.id_appeal_pic, "field 'mGalleryLayout'", GalleryUploadView.class);
        // The view is kept in submitView so that unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.id_appeal_bd_submit, "method 'save'");
        submitView = view;
        // DebouncingOnClickListener drops taps that come right after an accepted one, so a quick
        // double tap calls save only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8612c86acae9a8ad7a8b79b233d5a5d7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8612c86acae9a8ad7a8b79b233d5a5d7");
                    return;
                }
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a1638617e032c56bf54779af5716309", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a1638617e032c56bf54779af5716309");
            return;
        }
        T target = this.target;
        // A second unbind fails here instead of hitting the already-null submitView below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.et_appealContent = null;
        target.tv_appealContentLegth = null;
        target.mGalleryLayout = null;
        // Removing the listener lets the button stop holding a reference to the target activity.
        submitView.setOnClickListener(null);
        submitView = null;
        this.target = null;
    }
}
