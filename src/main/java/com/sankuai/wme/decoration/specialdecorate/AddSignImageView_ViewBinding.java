/*
 * Connects the six child views of an AddSignImageView to its fields and later clears them. The
 * public constructor looks up each view by id inside source, casts it to the field type and keeps
 * target so unbind can null every field. findRequiredViewAsType throws when an id is missing, so
 * binding has to run only after the layout is inflated.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddSignImageView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public AddSignImageView target;

    static {
        Paladin.record(-9199849786467719781L);
    }

    @UiThread
    private AddSignImageView_ViewBinding(AddSignImageView target) {
        // Uses the view itself as the search root for its own children.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "787e90ca01ca53bdfe9b1f3c73c07f19", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "787e90ca01ca53bdfe9b1f3c73c07f19");
            return;
        }
    }

    @UiThread
    public AddSignImageView_ViewBinding(AddSignImageView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "be0cb6b179d0e412aa3a0a6ccdb7226b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "be0cb6b179d0e412aa3a0a6ccdb7226b");
            return;
        }
        this.target = target;
        // The quoted field name goes into the exception message when the id is not found in
        // source.
        target.mLlStatusEmpty = Utils.findRequiredViewAsType(source, R.id.ll_status_empty, "field 'mLlStatusEmpty'", LinearLayout.class);
        target.mLlStatusUpload = Utils.findRequiredViewAsType(source, R.id.ll_status_upload, "field 'mLlStatusUpload'", LinearLayout.class);
        target.mTvUploadType = Utils.findRequiredViewAsType(source, R.id.tv_upload_type, "field 'mTvUploadType'", TextView.class);
        target.mTvUploadProgress = Utils.findRequiredViewAsType(source, R.id.iv_upload_progress, "field 'mTvUploadProgress'", TextView.class);
        target.mSignImg = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mSignImg'", ImageView.class);
        target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'mPlayImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSignImageView target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so the binding no longer points at the view.
        this.target = null;

        // After this, any AddSignImageView setter that touches these fields would hit null.
        target.mLlStatusEmpty = null;
        target.mLlStatusUpload = null;
        target.mTvUploadType = null;
        target.mTvUploadProgress = null;
        target.mSignImg = null;
        target.mPlayImg = null;
    }
}
