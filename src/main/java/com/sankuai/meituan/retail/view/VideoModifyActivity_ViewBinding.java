/*
 * Binds the views of a VideoModifyActivity layout into its fields and clears them again, as a
 * ButterKnife Unbinder. The public constructor looks up each required view by id in a given root
 * view and writes it straight into the activity's fields. unbind later nulls those same fields and
 * drops the activity reference, so each binding can be unbound only once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailVideoView;

public class VideoModifyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    public VideoModifyActivity target;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6268380657070443744L);
    }

    @UiThread
    private VideoModifyActivity_ViewBinding(VideoModifyActivity target) {
	// Binds against the window's decor view, so the whole activity content is searched. The
	// binding is complete before the patch check below runs.
	this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = VideoModifyActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbac608bff81a66d25e3541973b8b322", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbac608bff81a66d25e3541973b8b322");
        }
    }

    @UiThread
    public VideoModifyActivity_ViewBinding(VideoModifyActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = this.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is dispatched there
        // and no view is looked up, leaving target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96911ef304ff34cf70bd5aa32cdd5dcc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96911ef304ff34cf70bd5aa32cdd5dcc");
            return;
        }
        this.target = target;
        // Each findRequired call fails if the id is missing from source, and the AsType variants
        // also check the view's class. The layout must therefore hold every id below with a
        // matching widget type. The quoted strings only name the field in that failure.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", RetailVideoView.class);
        target.mBindLayout = Utils.findRequiredView(source, R.id.bindLayout, "field 'mBindLayout'");
        target.mProductDivLineView = Utils.findRequiredView(source, R.id.product_divide_line, "field 'mProductDivLineView'");
        target.mBindProductTV = Utils.findRequiredViewAsType(source, R.id.bindProductTV, "field 'mBindProductTV'", TextView.class);

        target.mVideoName = Utils.findRequiredViewAsType(source, R.id.videoName, "field 'mVideoName'", EditText.class);

        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveBtn'", Button.class);
        target.mTipView = Utils.findRequiredView(source, R.id.errorTip, "field 'mTipView'");
        target.mTipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'mTipText'", TextView.class);
        target.mProductTitles = Utils.findRequiredViewAsType(source, R.id.bindProductTitles, "field 'mProductTitles'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoModifyActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the same nine fields the constructor set, so the bound views can be released
        // together with the activity.
        target.mVideoView = null;
        target.mBindLayout = null;
        target.mProductDivLineView = null;
        target.mBindProductTV = null;
        target.mVideoName = null;
        target.mSaveBtn = null;
        target.mTipView = null;
        target.mTipText = null;
        target.mProductTitles = null;
    }

}
