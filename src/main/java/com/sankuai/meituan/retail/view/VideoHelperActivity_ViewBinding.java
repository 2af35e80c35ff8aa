/*
 * Connects the activity's content layout and button to views found under a root view, and clears
 * those fields again in unbind. unbind works once per binder: after the first call the stored
 * activity is null, so a second call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoHelperActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoHelperActivity activity;

    static {
        Paladin.record(1377050631273249105L);
    }

    /**
     * Uses the window's decor view as the root. It delegates to the two-argument constructor
     * first, so the fields are already bound when the patch check here runs.
     */
    @UiThread
    private VideoHelperActivity_ViewBinding(VideoHelperActivity videoHelperActivity) {
        this(videoHelperActivity, videoHelperActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{videoHelperActivity}, this, changeQuickRedirect, false, "96622c32843e3b3b3ec88ce57ab45ef4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{videoHelperActivity}, this, changeQuickRedirect, false, "96622c32843e3b3b3ec88ce57ab45ef4");
            return;
        }
    }

    @UiThread
    public VideoHelperActivity_ViewBinding(VideoHelperActivity videoHelperActivity, View view) {
        Object[] objArr = {videoHelperActivity, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b49133f6e6b624c37837c2a82ddf7387", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b49133f6e6b624c37837c2a82ddf7387");
            return;
        }
        this.activity = videoHelperActivity;
        // findRequiredViewAsType throws rather than returning null when the id is missing or has
        // the wrong type, so both fields are non-null after this constructor finishes.
        videoHelperActivity.mContentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
        videoHelperActivity.mBtn = Utils.findRequiredViewAsType(view, R.id.jumpButton, "field 'mBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoHelperActivity videoHelperActivity = this.activity;
        if (videoHelperActivity != null) {
            // The stored activity is cleared before the view fields, which is what makes a
            // repeated unbind fall through to the exception.
            this.activity = null;
            videoHelperActivity.mContentLayout = null;
            videoHelperActivity.mBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
