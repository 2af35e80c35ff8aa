/*
 * Fills VideoTotalActivity's header and pager fields from a view hierarchy and clears them again
 * on unbind. The two-argument constructor looks up each id and assigns it; the private one passes
 * the window's decor view to it. Once unbind has nulled the activity reference, a second unbind
 * throws.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class VideoTotalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoTotalActivity activity;

    static {
        Paladin.record(-9217752444149976882L);
    }

    @UiThread
    private VideoTotalActivity_ViewBinding(VideoTotalActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        // The patch check can only follow the delegating this(...) call, so the lookups have
        // already run by the time it is reached.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2e49839f25c5626c03182580a7734fae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2e49839f25c5626c03182580a7734fae");
        }
    }

    @UiThread
    public VideoTotalActivity_ViewBinding(VideoTotalActivity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, this, changeQuickRedirect, false, "611513a59a3f7ebbb3dc63cb990b1d32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, this, changeQuickRedirect, false, "611513a59a3f7ebbb3dc63cb990b1d32");
            return;
        }
        this.activity = activity;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
        // so a layout without these views stops binding here.
        activity.mVideoHeader = Utils.findRequiredViewAsType(view, R.id.video_header, "field 'mVideoHeader'", PageTab.class);
        activity.mVideoVp = Utils.findRequiredViewAsType(view, R.id.video_vp, "field 'mVideoVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTotalActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing activity first makes a repeated unbind reach the exception above.
            this.activity = null;
            activity.mVideoHeader = null;
            activity.mVideoVp = null;
        }
    }
}
