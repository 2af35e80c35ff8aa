/*
 * Binds a ComplaintBusinessManageActivity to its inflated layout for Butter Knife. The constructor
 * looks up each required view under the given root and stores it in the activity's fields. It also
 * attaches debounced click listeners that forward to the activity's onClickChangeTargetName and
 * onClickSubmit. The binder keeps its own references to the two clickable views so unbind can
 * detach their listeners. unbind clears every field the constructor set and the stored target, so
 * it can run only once per binding; a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;

public class ComplaintBusinessManageActivity_ViewBinding<T extends ComplaintBusinessManageActivity> implements Unbinder {
    /**
     * Static hook checked through PatchProxy at the start of each method below; when it supports a
     * call, PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    private View changeTargetNameView;
    private View submitView;

    static {
        Paladin.record("5760ef0e81b654ee8a80f045b2c23b8f");
    }

    @UiThread
    public ComplaintBusinessManageActivity_ViewBinding(final T target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect handles this call, none of the views are bound and this.target stays
        // null.
        if (PatchProxy.isSupport(args, this, redirect, false, "883abeb06102de639dd2b4c1ee9bfaa0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "883abeb06102de639dd2b4c1ee9bfaa0");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails if the id is absent from the layout or the view is not of
        // the given class; the quoted description names the field in that error.
        target.mGalleryLayout = Utils.findRequiredViewAsType(view, R.id.id_complain_business_manage_pic, "field 'mGalleryLayout'", GalleryUploadView.class);
        target.tv_targetName = Utils.findRequiredViewAsType(view, R.id.complain_target_name, "field 'tv_targetName'", TextView.class);
        target.rv_complainContentList = Utils.findRequiredViewAsType(view, R.id.complain_content_list, "field 'rv_complainContentList'", RecyclerView.class);
        target.et_complainContent = Utils.findRequiredViewAsType(view, R.id.complain_content_edit, "field 'et_complainContent'", EditText.class);
        target.tv_ComplainContentTextLength = Utils.findRequiredViewAsType(view, R.id.complain_content_text_length, "field 'tv_ComplainContentTextLength'", TextView.class);
        // This view is both a bound field and a click source, so it is looked up once untyped and
        // then cast, and the same View is kept for listener removal.
        View changeTargetName = Utils.findRequiredView(view, R.id.complain_change_target_name, "field 'tv_changeTargetName' and method 'onClickChangeTargetName'");
        target.tv_changeTargetName = Utils.castView(changeTargetName, R.id.complain_change_target_name, "field 'tv_changeTargetName'", TextView.class);
        this.changeTargetNameView = changeTargetName;
        // DebouncingOnClickListener drops extra clicks that arrive in the same main-thread cycle
        // as an accepted one, so a fast double tap calls onClickChangeTargetName once.
        changeTargetName.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clicked) {
                Object[] clickArgs = {clicked};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "5322af6dbcd0bd6104d1a29dc6c929b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "5322af6dbcd0bd6104d1a29dc6c929b6");
                    return;
                }
                target.onClickChangeTargetName();
            }
        });
        // The submit view is not stored in any activity field, so this binder holds the only
        // reference to it.
        View submit = Utils.findRequiredView(view, R.id.complain_submit, "method 'onClickSubmit'");
        this.submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clicked) {
                Object[] clickArgs = {clicked};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "859fe8753c2cc9e6667a0f114c414fbc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "859fe8753c2cc9e6667a0f114c414fbc");
                    return;
                }
                target.onClickSubmit();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2277885f1bc5df9edabc4fd11e745288", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2277885f1bc5df9edabc4fd11e745288");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran or binding was skipped, so a repeat call fails
        // fast instead of touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mGalleryLayout = null;
        target.tv_targetName = null;
        target.rv_complainContentList = null;
        target.et_complainContent = null;
        target.tv_ComplainContentTextLength = null;
        target.tv_changeTargetName = null;
        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep it reachable from the views.
        this.changeTargetNameView.setOnClickListener(null);
        this.changeTargetNameView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        // Cleared last; this null is what the guard above checks on any later call.
        this.target = null;
    }
}
