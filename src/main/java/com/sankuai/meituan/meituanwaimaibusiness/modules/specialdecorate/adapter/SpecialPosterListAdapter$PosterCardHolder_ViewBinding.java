/*
 * Looks up nine views in a PosterCardHolder's item view by id and stores them in the holder's
 * fields, and clears those fields again in unbind. No listeners are attached here; the holder
 * installs its own click handling when it binds data. unbind needs a completed constructor, since
 * it uses target to tell that the binding is live and throws on a second call. Both methods first
 * let PatchProxy take the call through changeQuickRedirect and skip their own body when it does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

public class SpecialPosterListAdapter$PosterCardHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields this binding fills; set by the constructor and set to null by unbind.
     */
    private SpecialPosterListAdapter.PosterCardHolder target;

    @UiThread
    public SpecialPosterListAdapter$PosterCardHolder_ViewBinding(SpecialPosterListAdapter.PosterCardHolder target, View source) {
        // When this branch is taken, no field is assigned and target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "bc85ef2fcd29fafd79c2eb3f6b74b80e", 6917529027641081856L, new Class[]{SpecialPosterListAdapter.PosterCardHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "bc85ef2fcd29fafd79c2eb3f6b74b80e", new Class[]{SpecialPosterListAdapter.PosterCardHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if the id is absent or, for the typed lookups, if the view has
        // another class, so a layout mismatch fails at bind time instead of at first use.
        target.mPosterTemplateIv = Utils.findRequiredViewAsType(source, R.id.poster_template_iv, "field 'mPosterTemplateIv'", ResizeImageView.class);
        target.mMoveDownBtn = Utils.findRequiredViewAsType(source, R.id.move_down_btn, "field 'mMoveDownBtn'", TextView.class);
        // Looked up without a type because mMoveUpBtn is declared as a plain View, while every
        // other field needs a TextView, CheckedTextView, FrameLayout or ResizeImageView.
        target.mMoveUpBtn = Utils.findRequiredView(source, R.id.move_up_btn, "field 'mMoveUpBtn'");
        target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
        target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheckBtn'", CheckedTextView.class);
        target.mPosterStatus = Utils.findRequiredViewAsType(source, R.id.poster_status, "field 'mPosterStatus'", TextView.class);
        target.mRejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
        target.mFlReject = Utils.findRequiredViewAsType(source, R.id.fl_reject, "field 'mFlReject'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "865641d48be1be25be4817a4e1bbdec6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "865641d48be1be25be4817a4e1bbdec6", new Class[0], Void.TYPE);
            return;
        }
        SpecialPosterListAdapter.PosterCardHolder posterCardHolder = this.target;
        // A null target means unbind already ran, so a repeat call throws rather than doing
        // nothing.
        if (posterCardHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here, so the holder keeps no view
        // references from this binding.
        posterCardHolder.mPosterTemplateIv = null;
        posterCardHolder.mMoveDownBtn = null;
        posterCardHolder.mMoveUpBtn = null;
        posterCardHolder.mEditBtn = null;
        posterCardHolder.mDeleteBtn = null;
        posterCardHolder.mCheckBtn = null;
        posterCardHolder.mPosterStatus = null;
        posterCardHolder.mRejectReason = null;
        posterCardHolder.mFlReject = null;
    }
}
