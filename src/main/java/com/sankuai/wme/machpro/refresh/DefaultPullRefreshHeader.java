/*
 * Pull-to-refresh header view that inflates a layout with a progress bar and a text label and
 * updates them through RefreshListener callbacks. Every public constructor, and the private API 21
 * one, calls initView, so both widgets are set before any callback arrives. onStateChanged first
 * offers the call to PatchProxy and returns early when a patch handles it; otherwise it maps
 * integer states 1 to 5 to label text and spinner visibility. onOffsetChanged is empty, so drag
 * distance changes nothing on screen.
 */
package com.sankuai.wme.machpro.refresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.foundation.utils.DisplayUtils;
import com.sankuai.wme.machpro.refresh.ptr.RefreshListener;
import com.sankuai.wme.machpro.refresh.ptr.RefreshTarget;

public class DefaultPullRefreshHeader extends FrameLayout implements RefreshListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4765128872651763256L);
  }

  /**
   * Both widgets are assigned in initView from the inflated layout and stay null if an id is
   * missing from it.
   */
  public ProgressBar progressBar;
  public TextView textView;

  public DefaultPullRefreshHeader(@NonNull Context context) {
    super(context);
    initView(context);

  }

  public DefaultPullRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);

  }

  public DefaultPullRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);

  }

  @TargetApi(21)
  private DefaultPullRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // The 44dp top padding is set before inflating, so the inflated content sits below that gap
    // inside the header.
    setPadding(0, DisplayUtils.dpToPx(context, 44), 0, 0);
    View view = LayoutInflater.from(context).inflate(
        Paladin.trace(R.layout.wm_common_ptr_layout_header), this, true);
    progressBar = view.findViewById(R.id.pull_to_refresh_progress);
    textView = view.findViewById(R.id.pull_to_refresh_text);
  }

  public boolean refreshing = false;

  @Override
  public final void onStateChanged(@NonNull RefreshTarget target, int newState, int oldState) {
    Object[] args = {target, new Integer(newState), new Integer(oldState)};
    ChangeQuickRedirect changeQuickRedirect = DefaultPullRefreshHeader.changeQuickRedirect;
    // When isSupport reports a patch for this method, accessDispatch runs it and the built-in
    // state handling is skipped.
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
        "651e882886c3723a425cc5e7680c8256", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "651e882886c3723a425cc5e7680c8256");
      return;
    }
    // oldState is ignored; for example a change from 2 to 3 shows the refreshing label and the
    // spinner. The spinner is hidden again only by state 5, and states 1, 2 and 4 change only the
    // label.
    if (newState == 1) {
      // 显示下拉提示
      textView.setText(R.string.wm_pull_to_refresh_pull_label);
    } else if (newState == 2) {
      // 显示松开提示
      textView.setText(R.string.wm_pull_to_refresh_release_label);
    } else if (newState == 3) {
      //正在刷新
      textView.setText(R.string.wm_pull_to_refresh_refreshing_label);
      progressBar.setVisibility(VISIBLE);
    } else if (newState == 4) {
      // 恢复下拉提示
      textView.setText(R.string.wm_pull_to_refresh_pull_label);
    } else if (newState == 5) {
      // State 5 hides the spinner but leaves whatever label was last set.
      progressBar.setVisibility(GONE);
    }

  }

  @Override
  public final void onOffsetChanged(@NonNull RefreshTarget target, int fraction, int offset,
      int max) {
  }
}
