/*
 * ButterKnife binding for MyFoodVideoFragment: the constructor finds four views in the inflated
 * layout and assigns them to the fragment's public fields, and unbind sets them back to null.
 */
package com.sankuai.wme.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class MyFoodVideoFragment_ViewBinding implements Unbinder {
  public MyFoodVideoFragment target;

  @UiThread
  public MyFoodVideoFragment_ViewBinding(MyFoodVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the message names
    // the field.
    target.lvMyVideo = Utils.findRequiredViewAsType(source, R.id.lv_my_video, "field 'lvMyVideo'", ListView.class);
    target.tvVideoSpaceDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_space_desc, "field 'tvVideoSpaceDesc'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFoodVideoFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyVideo = null;
    target.tvVideoSpaceDesc = null;
    target.emptyView = null;
    target.refreshView = null;
  }
}
