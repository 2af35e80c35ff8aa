/*
 * Wires the views of a MyFoodVideoFragment's layout into its fields and clears them again. The
 * constructor stores the fragment as target and fills four fields from the given root view by id,
 * each lookup required. unbind later nulls the target and the same four fields. Construction must
 * come before unbind, and unbind works once per binding, because a second call finds no target and
 * throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class MyFoodVideoFragment_ViewBinding implements Unbinder {
    /**
     * Static hook read by both PatchProxy.isSupport checks in this class; when it reports a patch,
     * PatchProxy.accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyFoodVideoFragment target;

    @UiThread
    public MyFoodVideoFragment_ViewBinding(MyFoodVideoFragment myFoodVideoFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{myFoodVideoFragment, view}, this, changeQuickRedirect, false, "ff8bf2a695c6798e90efe941108c0b0c", 6917529027641081856L, new Class[]{MyFoodVideoFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{myFoodVideoFragment, view}, this, changeQuickRedirect, false, "ff8bf2a695c6798e90efe941108c0b0c", new Class[]{MyFoodVideoFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = myFoodVideoFragment;
        // Each lookup is required, so a view missing from the layout makes the ButterKnife helper
        // fail instead of leaving the field null. The quoted field name is what that failure
        // reports.
        myFoodVideoFragment.lvMyVideo = Utils.findRequiredViewAsType(view, R.id.lv_my_video, "field 'lvMyVideo'", ListView.class);
        myFoodVideoFragment.tvVideoSpaceDesc = Utils.findRequiredViewAsType(view, R.id.tv_video_space_desc, "field 'tvVideoSpaceDesc'", TextView.class);
        myFoodVideoFragment.emptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'emptyView'");
        myFoodVideoFragment.refreshView = Utils.findRequiredViewAsType(view, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee717aeb453dc63560f5db887f6ceb18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee717aeb453dc63560f5db887f6ceb18", new Class[0], Void.TYPE);
            return;
        }
        MyFoodVideoFragment myFoodVideoFragment = this.target;
        if (myFoodVideoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind hits the null check above
        // instead of touching the fragment again.
        this.target = null;
        myFoodVideoFragment.lvMyVideo = null;
        myFoodVideoFragment.tvVideoSpaceDesc = null;
        myFoodVideoFragment.emptyView = null;
        myFoodVideoFragment.refreshView = null;
    }
}
