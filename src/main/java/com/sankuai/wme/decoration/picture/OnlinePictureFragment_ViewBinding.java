/*
 * Binds OnlinePictureFragment's view fields from its inflated layout and routes clicks on the
 * search view to skipTosearch. unbind later nulls those fields and removes the click listener, and
 * it may run only once per binding.
 */
package com.sankuai.wme.decoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class OnlinePictureFragment_ViewBinding implements Unbinder {
  public OnlinePictureFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  public View pictureSearchView;

  static {
    Paladin.record(-469279988342171575L);
  }

  @UiThread
  public OnlinePictureFragment_ViewBinding(final OnlinePictureFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.picture_search, "field 'mPictureSearch' and method 'skipTosearch'");
    target.mPictureSearch = Utils.castView(view, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
    pictureSearchView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipTosearch();
      }
    });
    target.mOnlineGV = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mOnlineGV'", GridView.class);
    target.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
    target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePictureFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureSearch = null;
    target.mOnlineGV = null;
    target.mPullRecycle = null;
    target.mSearchHint = null;
    target.mNoResultEmptyView = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    pictureSearchView.setOnClickListener(null);
    pictureSearchView = null;
  }
}
